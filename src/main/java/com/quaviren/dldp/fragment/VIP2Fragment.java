/*
 * Shows the membership benefit header and a list of member products, and lets the user pick one
 * product to open or share. The header is a ListView header view, so list positions are one ahead
 * of productsBeanList indexes. The row tap subtracts that offset; the adapter's button callback
 * uses its position as given. One apply_vip request fills the header texts, the rule text and the
 * product list, and clears the current choice. The bottom button's label and action depend on
 * Constant.is_member.
 */
package com.quaviren.dldp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.OpenVipAdap;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.GiftController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.OpenVip;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通会员 tab ("equity" / "membersDetails.php" when is_gift is 1 or storeType is 2): the page
 * OpenVIPActivity shows, as a tab. Benefit image, name and rule from apply_vip, and the member
 * products; choosing one and tapping "立即开通" opens it (members share it instead).
 */
public class VIP2Fragment extends BaseFragment2 {

    private ImageView ivVipInfo;
    private TextView tvName;
    private TextView tvSubTitle;
    private ListView lvGiftPro;
    private GiftController controller;
    private OpenVipAdap adap;
    /**
     * Passed to the adapter and refilled in place on each load.
     */
    private List<ProductListBean> productsBeanList;
    /** The chosen member product; null until one is chosen. */
    private ProductListBean selectProduct;
    /**
     * Rule text from the last successful load. Until then it is null, and the rule button shows a
     * toast instead.
     */
    private String rule;

    @Override
    public int getMianLayout() {
        return R.layout.fragment_vip2;
    }

    @Override
    public void initView() {
        lvGiftPro = mainView.findViewById(R.id.lv_vip2_products);
        // Inflated with the list as parent but not attached; addHeaderView attaches it below.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.fragment_vip2_header, lvGiftPro, false);
        ivVipInfo = header.findViewById(R.id.iv_vip2_info);
        tvName = header.findViewById(R.id.tv_vip2_name);
        tvSubTitle = header.findViewById(R.id.tv_vip2_sub_title);
        lvGiftPro.addHeaderView(header);

        TextView btnOpenNow = mainView.findViewById(R.id.btn_vip2_open_now);
        btnOpenNow.setBackgroundColor(Constant.getMaincolor());
        // The label is chosen once here. The tap handler reads is_member again, so the label and
        // the action can differ if membership changes while this view exists.
        btnOpenNow.setText(Constant.is_member == 1 ? "立即分享" : "立即开通");

        controller = new GiftController();
        productsBeanList = new ArrayList<>();
        adap = new OpenVipAdap(getContext(), productsBeanList);
        adap.setList(productsBeanList);
        lvGiftPro.setAdapter(adap);
        adap.setBtnClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // A button press in a row only records the choice; nothing opens until the bottom
                // button is tapped.
                selectProduct = productsBeanList.get(position);
            }
        });
        lvGiftPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with one header, a tap at list position 3 opens productsBeanList[2],
                // and a tap on the header gives -1 and is ignored.
                int index = position - lvGiftPro.getHeaderViewsCount();
                if (index >= 0 && index < productsBeanList.size()) {
                    display.goProDetail(productsBeanList.get(index).getProduct_id(), productsBeanList.get(index).getName(), "");
                }
            }
        });

        header.findViewById(R.id.btn_vip2_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null rule and an empty rule both count as having no rule.
                if (rule == null || rule.equals("")) {
                    ToastTools.showShort("规则内容为空");
                    return;
                }
                display.goTextActivity("规则说明", rule, null);
            }
        });
        btnOpenNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectProduct == null) {
                    ToastTools.showShort("请选择一件会员商品");
                    return;
                }
                if (Constant.is_member == 1) {
                    // Members get a share poster for the chosen product; apart from its image,
                    // name and price, the arguments are fixed.
                    display.goSharePoster(selectProduct.getImage(), selectProduct.getName(), selectProduct.getPrice(), "pages/index/index", "", "product", "");
                } else {
                    display.goProDetail(selectProduct.getProduct_id(), selectProduct.getName(), "");
                }
            }
        });

        getOpenVip();
    }

    private void getOpenVip() {
        controller.getOpenVip(new IServiece.IOpenVip() {
            @Override
            public void onSuccess(OpenVip openVip) {
                // A null reply leaves the screen and the current choice unchanged.
                if (openVip == null) {
                    return;
                }
                OpenVip.InfoBean info = openVip.getInfo();
                if (info != null) {
                    if (info.getQuanyi_img() != null) {
                        Glide.with(VIP2Fragment.this).load(info.getQuanyi_img()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivVipInfo);
                    }
                    if (info.getZdy_name() != null) {
                        tvName.setText(info.getZdy_name());
                    }
                    if (info.getSub_title() != null) {
                        tvSubTitle.setText(info.getSub_title());
                    }
                    // Overwritten even with null, so a reply with no rule text makes the rule
                    // button show the empty-rule toast.
                    rule = info.getRule_show();
                }
                productsBeanList.clear();
                if (openVip.getProducts() != null) {
                    productsBeanList.addAll(openVip.getProducts());
                }
                // The choice is cleared because the earlier object may not be in the new list, so
                // the user must choose again.
                selectProduct = null;
                adap.setList(productsBeanList);
            }

            @Override
            public void onFailure(String msg) {
                // On failure, the products and header from any earlier load stay as they were.
                ToastTools.showShort(msg);
            }
        });
    }
}
