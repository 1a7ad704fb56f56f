/*
 * Lists the cart rows from the server, keeps a running total of the checked rows, and turns the
 * checked rows into an order. The cart reloads on every onResume and whenever the EventBus string
 * EVENT_CART_CHANGED arrives. Each reload refills cartList in place, redraws the list, switches
 * between the filled and empty views, and recomputes the total. The adapter gets this fragment as
 * its SetStatue listener, and setStatueFun recomputes the total. Checkout sends the ids of the
 * checked rows and opens the order screen with the returned order number.
 */
package com.quaviren.dldp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.OrderForGoodsActivity;
import com.quaviren.dldp.adapter.ShoppingCartAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.ShoppingCartListVo;
import com.quaviren.dldp.entity.ShoppingCartVo;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 tab ("shoppingCat/index"): the cart rows of the current store, as ShoppingCartActivity
 * lists them, with the total of the checked rows and checkout. "编辑" opens ShoppingCartActivity,
 * which edits quantities and deletes rows.
 */
public class ShoppingCartFragment extends BaseFragment2 implements ShoppingCartAdapter.SetStatue {
    private static final String TAG = "ShoppingCartFragment";
    /** Posted by every add-to-cart path. */
    private static final String EVENT_CART_CHANGED = "ShoppingCartActivity";

    private View viewCartHas;
    private View viewCartNull;
    private View viewCartBottom;
    private TextView tvStoreName;
    private TextView tvTotalPrice;
    private TextView btnSubmit;
    private ProductController controller;
    private ShoppingCartAdapter adapter;
    /**
     * Passed to the adapter at creation. Reloads clear and refill this same list object instead of
     * assigning a new one.
     */
    private List<ShoppingCartListVo> cartList;

    @Override
    public int getMianLayout() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void initView() {
        viewCartHas = mainView.findViewById(R.id.ll_cart_has);
        viewCartNull = mainView.findViewById(R.id.ll_cart_null);
        viewCartBottom = mainView.findViewById(R.id.ll_cart_bottom);
        tvStoreName = mainView.findViewById(R.id.tv_cart_store_name);
        tvTotalPrice = mainView.findViewById(R.id.tv_cart_total_price);
        btnSubmit = mainView.findViewById(R.id.btn_cart_submit);
        ListView lvCart = mainView.findViewById(R.id.lv_cart);

        // The price text and the checkout button take the store's main color.
        tvTotalPrice.setTextColor(Constant.getMaincolor());
        btnSubmit.setBackgroundColor(Constant.getMaincolor());

        controller = new ProductController();
        cartList = new ArrayList<>();
        adapter = new ShoppingCartAdapter(getActivity(), cartList, this);
        lvCart.setAdapter(adapter);
        lvCart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions at or past the end of cartList are ignored.
                if (position < cartList.size()) {
                    display.goProDetail(cartList.get(position).getProduct_id(), cartList.get(position).getName(), "");
                }
            }
        });

        mainView.findViewById(R.id.tv_cart_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goShoppingCart();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payShopCart();
            }
        });
        mainView.findViewById(R.id.btn_cart_go_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.sendEvent("gohome");
            }
        });

        // Registered here and unregistered in onDestroyView, so cart events are handled only while
        // the view exists.
        EventBusUtil.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up the edits made in ShoppingCartActivity when the user
        // comes back from it.
        getShopCartList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartEvent(String event) {
        // Other strings on the bus, such as "gohome", are ignored.
        if (EVENT_CART_CHANGED.equals(event) && mainView != null) {
            getShopCartList();
        }
    }

    @Override
    public void setStatueFun() {
        calculatePrice();
    }

    private void getShopCartList() {
        controller.getShopCartList(new IServiece.IShoppingCart() {
            @Override
            public void onSuccess(ShoppingCartVo shoppingCartVo) {
                cartList.clear();
                // The adapter's quantityList is cleared together with cartList so its entries do
                // not outlive the rows.
                adapter.quantityList.clear();
                // A null reply, a null list and an empty list all end in an empty cart with the
                // empty view shown. In those cases the store name keeps its previous text.
                if (shoppingCartVo != null && shoppingCartVo.getCart_list() != null && shoppingCartVo.getCart_list().size() > 0) {
                    cartList.addAll(shoppingCartVo.getCart_list());
                    tvStoreName.setText("店铺: " + (shoppingCartVo.getStore_name() == null ? "" : shoppingCartVo.getStore_name()));
                }
                adapter.notifyDataSetChanged();
                showCart(cartList.size() > 0);
                calculatePrice();
            }

            @Override
            public void onFailure(String error_msg) {
                // A failure is only logged; the previous rows and total stay on screen.
                Logs.e(TAG, "购物车: " + error_msg);
            }
        });
    }

    private void showCart(boolean has) {
        viewCartHas.setVisibility(has ? View.VISIBLE : View.GONE);
        viewCartBottom.setVisibility(has ? View.VISIBLE : View.GONE);
        viewCartNull.setVisibility(has ? View.GONE : View.VISIBLE);
    }

    /** Rows whose state is "0" are checked for checkout. */
    private List<ShoppingCartListVo> selectedRows() {
        List<ShoppingCartListVo> selected = new ArrayList<>();
        for (ShoppingCartListVo vo : cartList) {
            // The constant comes first, so a row with a null state counts as unchecked.
            if ("0".equals(vo.getChooseStatue())) {
                selected.add(vo);
            }
        }
        return selected;
    }

    /**
     * Example: checked rows priced "12.5" × 2 and "3" × 1 give a total of 28.0 and a button
     * reading 结算(3). A price that is null or does not parse adds nothing to the total, but its
     * quantity still counts in num.
     */
    private void calculatePrice() {
        float totalPrice = 0;
        int num = 0;
        for (ShoppingCartListVo vo : selectedRows()) {
            try {
                totalPrice += Float.parseFloat(vo.getPro_price()) * vo.getPro_num();
            } catch (Exception e) {
                Logs.e(TAG, "价格格式错误: " + vo.getPro_price());
            }
            num += vo.getPro_num();
        }
        tvTotalPrice.setText("合计：" + Util.formatMoney(String.valueOf(totalPrice)) + "元");
        btnSubmit.setText("结算(" + num + ")");
    }

    /**
     * 在购物车中付款：posts the checked cart ids and opens the order screen with the order number
     * the reply carries. A failure (cart emptied, store changed, ...) reloads the cart.
     */
    private void payShopCart() {
        // Checked rows are read again at tap time, so the ids sent match what is checked at that
        // moment.
        final List<ShoppingCartListVo> selected = selectedRows();
        if (selected.size() == 0) {
            ToastTools.showShort("请选择商品");
            return;
        }
        List<String> cartIds = new ArrayList<>();
        for (ShoppingCartListVo vo : selected) {
            // Ids follow the order of cartList, one for each checked row.
            cartIds.add(vo.getQuaviren_id());
        }
        showProgressDialog();
        controller.payShopCart(cartIds, new IServiece.IString() {
            @Override
            public void success(String orderNo) {
                hideProgressDialog();
                Intent intent = new Intent(getActivity(), OrderForGoodsActivity.class);
                intent.putExtra("ORDER_NO", orderNo);
                intent.putExtra("STATUS", "0");
                startActivity(intent);
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
                getShopCartList();
            }
        });
    }
}
