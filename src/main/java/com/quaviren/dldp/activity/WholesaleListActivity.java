/*
 * Shows one wholesale store's header and a paged two-column grid of its products, fetched through
 * ProductController with the store id taken from the launching Intent. initGui binds views and
 * colours, initAction builds the list, adapter and listeners, and initData requests page 1 with
 * the default sort. Each response either replaces the list (page 1) or appends to it, and updates
 * hasNextPage, which turns the load-more footer on or off. The sort buttons and load-more share
 * the sort and page fields: a sort change resets page to 1 before refetching, load-more increments
 * it, and a failed later page rolls it back.
 */
package com.quaviren.dldp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.WholesaleRvAdap;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.entity.WholesaleListBean;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.glide.GlideRoundTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WholesaleListActivity extends BABaseActivity {

@BindView(R.id.webview_title_text)
TextView webviewTitleText;
@BindView(R.id.iv_store_icon)
ImageView ivStoreIcon;
@BindView(R.id.tv_store_name)
TextView tvStoreName;
@BindView(R.id.tv_store_tel)
TextView tvStoreTel;
@BindView(R.id.tv_store_desc)
TextView tvStoreDesc;
@BindView(R.id.btn_moren)
TextView btnMoren;
@BindView(R.id.btn_xiaoliang)
TextView btnXiaoliang;
@BindView(R.id.btn_jiage)
LinearLayout btnJiage;
@BindView(R.id.rv_whole)
RecyclerView rvWhole;
@BindView(R.id.tv_empty)
LinearLayout tvEmpty;
@BindView(R.id.rl_top_bg)
RelativeLayout rlTopBg;
@BindView(R.id.tv_btn2)
TextView tvBtn2;
@BindView(R.id.tv_btn3)
TextView tvBtn3;
@BindView(R.id.tv_btn4)
TextView tvBtn4;
@BindView(R.id.smart_refresh)
SmartRefreshLayout smartRefresh;
private ProductController controller;//请求控制器
private List<ProductListBean> productList;
private WholesaleRvAdap adap;
/**
 * Intent extra key under which the caller passes the store id read in initAction.
 */
public static String wholesale_store_id_TAG = "wholesale_store_id_TAG";
private String wholesale_store_id;//代表批发商id
/**
 * Sort key sent with each request: "" for default, "sales", "price_desc" or "price_asc"; setClick
 * maps each value to the buttons it highlights.
 */
private String sort = "";//排序
/**
 * One-based number of the last requested page.
 */
private int page = 1;
/**
 * Set from each successful response; it is false until the first one arrives, so load-more shows
 * the no-more toast before then.
 */
private boolean hasNextPage = false;
/**
 * Every label recoloured by setClick; the price labels are tvBtn2 to tvBtn4.
 */
private TextView[] btns;


@Override
protected int getContentLayout() {
    return R.layout.activity_wholesale_list;
}

@Override
protected void initGui() {
    ButterKnife.bind(this);
    rvWhole.setNestedScrollingEnabled(false);
    rlTopBg.setBackgroundColor(Constant.getMaincolor());
    // The default sort starts highlighted, matching the initial empty sort value.
    btnMoren.setTextColor(Constant.getMaincolor());
    btns = new TextView[]{btnMoren, btnXiaoliang, tvBtn2, tvBtn3, tvBtn4};
    // Pull-to-refresh is off; only the load-more footer is used, and each response enables or
    // disables it.
    smartRefresh.setEnableRefresh(false);
    smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
}

@Override
protected void initAction() {
    // The adapter is given this same list instance, and getList changes it in place.
    productList = new ArrayList<>();
    adap = new WholesaleRvAdap(activity, productList);
    rvWhole.setLayoutManager(new GridLayoutManager(activity, 2));
    rvWhole.setAdapter(adap);
    controller = new ProductController();
    // getStringExtra returns null if the extra is absent; the value is passed unchanged to every
    // request.
    wholesale_store_id = getIntent().getStringExtra(wholesale_store_id_TAG);
    adap.setItemClickLitener(new ItemClick() {
        @Override
        public void itemClick(View view, int position) {
            // The position is used as an index into productList, so clicks are ignored while the
            // list is empty.
            if (productList != null && productList.size() > 0) {
                display.goProDetail(productList.get(position).getProduct_id(), productList.get(position).getName(), "");
            }
        }
    });

    smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // hasNextPage reflects the last response; for example, after page 2 reports next_page
            // true, this requests page 3.
            if (hasNextPage) {
                page++;
                getList(sort, page);
            } else {
                ToastTools.showShort("没有更多了");
                // The footer is finished here because no request is made that would finish it.
                smartRefresh.finishLoadMore();
            }
        }
    });
}

@Override
protected void initData() {
    getList(sort, page);
}

/**
 * The parameter page shadows the field, so each callback handles its reply as the page that was
 * requested.
 */
private void getList(String types, int page) {
    showProgressDialog();
    controller.getPresaleDetail(wholesale_store_id, types, page, new IServiece.IWholeList() {
        @Override
        public void onSuccess(WholesaleListBean bean) {
            hideProgressDialog();
            if (bean != null) {
                // Page 1 replaces the list (first load or new sort); later pages append and end
                // the footer's loading state.
                if (page == 1) {
                    productList.clear();
                } else {
                    smartRefresh.finishLoadMore();
                }
                if (bean.getWholesale_store() != null) {
                    //给店铺的信息赋值
                    WholesaleListBean.WholesaleStoreBean data = bean.getWholesale_store();
                    Glide.with(activity).load(data.getLogo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).transform(new GlideRoundTransform(activity, 10)).into(ivStoreIcon);
                    webviewTitleText.setText(data.getName() != null ? data.getName() : "");
                    tvStoreName.setText(data.getName() != null ? data.getName() : "");
                    // The phone and intro lines are left blank rather than prefixed when the value
                    // is null or empty.
                    tvStoreTel.setText(data.getTel() != null && !TextUtils.isEmpty(data.getTel()) ? "客服电话：" + data.getTel() : "");
                    tvStoreDesc.setText(data.getIntro() != null && !TextUtils.isEmpty(data.getIntro()) ? "店铺简介：" + data.getIntro() : "");
                }
                //商品列表
                if (bean.getProduct_list() != null && bean.getProduct_list().size() > 0) {
                    productList.addAll(bean.getProduct_list());
                }
                // Load-more is enabled only when the server reports another page, so the footer is
                // disabled on the last page.
                hasNextPage = bean.isNext_page();
                adap.setList(productList);
                smartRefresh.setEnableLoadMore(hasNextPage);
                // The empty view shows only when no products remain after merging, for example a
                // page-1 reply with no product_list.
                tvEmpty.setVisibility(productList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onFailure(String msg) {
            hideProgressDialog();
            // A failed later page is undone: if page 3 fails, the field goes back to 2, so the
            // next load-more asks for page 3 again. A failed page 1 leaves the list and the field
            // as they were.
            if (page > 1) {
                smartRefresh.finishLoadMore();
                WholesaleListActivity.this.page = page - 1;
            }
            ToastTools.showShort(msg);
        }
    });
}


/**
 * Each tap sets sort and refetches from page 1 through setClick, even when the same sort is tapped
 * again.
 */
@OnClick({R.id.btn_moren, R.id.btn_xiaoliang, R.id.btn_jiage})
public void onViewClicked(View view) {
    switch (view.getId()) {
        case R.id.btn_moren:
            //默认排序
            sort = "";
            setClick();
            break;
        case R.id.btn_xiaoliang:
            //销售量排序
            sort = "sales";
            setClick();
            break;
        case R.id.btn_jiage:
            //价格排序
            if (sort.equals("price_desc")) {
                sort = "price_asc";
            } else {
                sort = "price_desc";
            }
            setClick();
            break;
    }
}

private void setClick() {
    // Every highlight is cleared first, so only the buttons for the current sort end up in the
    // main colour.
    for (TextView btn : btns) {
        btn.setTextColor(getResources().getColor(R.color.black));
    }
    switch (sort) {
        case "sales":
            btnXiaoliang.setTextColor(Constant.getMaincolor());
            break;
        case "":
            btnMoren.setTextColor(Constant.getMaincolor());
            break;
        // A price sort highlights tvBtn2 together with tvBtn3 for price_desc or tvBtn4 for
        // price_asc.
        case "price_desc":
            tvBtn2.setTextColor(Constant.getMaincolor());
            tvBtn3.setTextColor(Constant.getMaincolor());
            break;
        case "price_asc":
            tvBtn2.setTextColor(Constant.getMaincolor());
            tvBtn4.setTextColor(Constant.getMaincolor());
            break;
    }
    // Back to the first page, so onSuccess clears the old list instead of appending results in the
    // new order.
    page = 1;
    getList(sort, page);
}

}
