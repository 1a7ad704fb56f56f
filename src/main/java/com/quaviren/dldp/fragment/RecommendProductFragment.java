/*
 * Lists recommended products in a two-column grid with pull-to-refresh and load-more, and opens a
 * product's detail page when an item or its button is tapped. initView, an override from
 * BaseFragment2, hides the title's left part, sets the title, builds an adapter over a list it
 * owns and requests page 1, while getMianLayout supplies the layout. Each reply goes through
 * getRecommendList, whose isClean flag decides whether the list is cleared first and which
 * animation ends. The pagee field holds the last page requested, and has_next, taken from each
 * non-null reply, gates load-more.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.RecommendProListRvAdap;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.ProList;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.RvItemClick;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendProductFragment extends BaseFragment2  {
    private static final String TAG = "RecProFragment";
    @BindView(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    private ProductController controller;
    @BindView(R.id.rv)
    RecyclerView rvRecommendList;
    private RecommendProListRvAdap adap;
    private List<ProductListBean> recommend_list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefresh;

    private boolean has_next=true;
    /**
     * The pagee parameter of getRecommendList shadows this field. Load-more increments the field
     * before sending the request, and a successful refresh sets it back to 1.
     */
    private int pagee=1;

    @Override
    public void initView() {
        webviewTitleLeftLin.setVisibility(View.GONE);
        webviewTitleText.setText("推荐商品");
        controller=new ProductController();
        recommend_list=new ArrayList<>();
        adap=new RecommendProListRvAdap(getContext(),recommend_list);
        rvRecommendList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvRecommendList.setAdapter(adap);
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecommendList(1,true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(has_next){
                    // The field moves forward before the request: with pagee at 1, the first
                    // load-more asks for page 2.
                    getRecommendList(++pagee,false);
                }else{
                    ToastTools.showShort("没有更多了");
                    smartRefresh.finishLoadMore();
                }
            }
        });
        adap.setItemClickLitener(new RvItemClick() {
            @Override
            public void itemClick(View view, int position) {
                if(recommend_list!=null&&recommend_list.size()>0){
                    // The item tap and its button both open the same detail page, using the
                    // product id and name of the row at this position.
                    display.goProDetail(recommend_list.get(position).getProduct_id(),recommend_list.get(position).getName(),"");
                }
            }

            @Override
            public void btn1Click(View view, int position) {
                if(recommend_list!=null&&recommend_list.size()>0){
                    display.goProDetail(recommend_list.get(position).getProduct_id(),recommend_list.get(position).getName(),"");

                }
            }
        });
        getRecommendList(1,true);
    }

    private void getRecommendList(int pagee, final boolean isClean){
        controller.getRecommendList(pagee, new IServiece.IProList() {
            @Override
            public void onSuccess(ProList obj) {
                // A refresh reply resets the page counter, clears the list and pushes the empty
                // list to the adapter before any new rows are added. The grid therefore empties
                // even when the new first page has no products.
                if(isClean){
                    RecommendProductFragment.this.pagee=1;
                    recommend_list.clear();
                    adap.setList(recommend_list);
                    smartRefresh.finishRefresh();
                }else{
                    smartRefresh.finishLoadMore();
                }

                if(obj!=null){
                    // has_next follows every non-null reply, even one with an empty product list,
                    // and directly enables or disables the load-more footer.
                    has_next=obj.isNext_page();
                    smartRefresh.setEnableLoadMore(has_next);
                    if(obj.getProduct_list()!=null&&obj.getProduct_list().size()>0){
                        recommend_list.addAll(obj.getProduct_list());
                        adap.setList(recommend_list);
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(msg);
                // On failure only the matching animation is ended, and the list keeps its current
                // rows.
                if(isClean){
                    smartRefresh.finishRefresh();
                }else{
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    public int getMianLayout() {
        return R.layout.fragment_recommend_prolist;
    }

    /**
     * Bound by a raw resource id rather than an R constant. A click on that view asks display to
     * open the product list.
     */
    @OnClick(2131297044)
    public void onViewClicked() {
        display.goProlist();
    }
}
