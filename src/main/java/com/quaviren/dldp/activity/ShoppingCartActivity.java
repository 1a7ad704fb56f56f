/*
 * Shows the cart for the current store. The user can pick rows to check out or, in edit mode, rows
 * to delete, and those choices and any changed quantities are sent to the server.
 * getGetShopCartList fills three lists: the current store's rows, which drive selection and the
 * total, and two display-only lists of rows from other stores and rows that cannot be bought. Each
 * row holds a choose status string ("0" chosen for checkout, "1" not chosen, "2" marked for
 * deletion) that edit, checkAll and setStatueFun change, after which calculatePrice rebuilds the
 * selection and the bottom bar. The delete, quantity and pay requests read the same
 * err_code/err_msg reply, where code 30001 swaps Constant.StoreId and can resend the request.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.Shopping3RvAdap;
import com.quaviren.dldp.adapter.ShoppingCartAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.ShoppingCartListVo;
import com.quaviren.dldp.entity.ShoppingCartVo;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.alert.MyDialog;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity passes itself to ShoppingCartAdapter as its SetStatue listener, so row changes made
 * inside the adapter come back through setStatueFun. checkStatus mirrors the select-all icon at
 * the bottom and is kept in step with the rows' statuses by edit, checkAll, setStatueFun and
 * onResume.
 */
public class ShoppingCartActivity extends BABaseActivity implements ShoppingCartAdapter.SetStatue {

    private static final String TAG = "ShoppingCartActivity";
    @BindView(R.id.activity_shopping_card_bottom_check)
    ImageView activityShoppingCardBottomCheck;
    @BindView(R.id.activity_shopping_card_bottom_submitOrDel)
    Button activityShoppingCardBottomSubmitOrDel;
    @BindView(R.id.activity_shopping_card_totalPrice)
    TextView activityShoppingCardTotalPrice;
    @BindView(R.id.activity_shopping_card_bottom)
    RelativeLayout activityShoppingCardBottom;

    @BindView(R.id.view_shop_cart_null)
    LinearLayout viewShopCartNull;
    @BindView(R.id.view_shop_cart_has)
    LinearLayout viewShopCartHas;
    @BindView(R.id.activity_shopping_card_listView)
    ListView activityShoppingCardListView;
    @BindView(R.id.view_shop_cart_null_gogogo)
    TextView viewShopCartNullGogogo;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    /**
     * Which values are in play depends on the adapter's editing flag: outside edit mode checkAll
     * toggles between 0 and 1, inside it between 1 and 2.
     */
    private int checkStatus = 0;//0:全部选中结算，1:未全选，2:编辑时全部选中删除
    private ShoppingCartAdapter shoppingCartAdapter;
    private ProductController controller;
    /**
     * Rows of the current store. This same list instance is handed to ShoppingCartAdapter, so it
     * is only cleared and refilled, and notifyDataSetChanged has to follow each change.
     */
    private List<ShoppingCartListVo> shoppingCartList;
    @BindView(R.id.activity_shopping_card_edit)
    TextView activityShoppingCardEdit;

    /**
     * Rows whose status is "0". calculatePrice rebuilds this list and payShopCart reads it to
     * build the cart_id fields.
     */
    private List<ShoppingCartListVo> shoppingCartListSelectVos;
    @BindView(R.id.activity_shopping_card_dpmc)
    TextView activityShoppingCardDpmc;
    /**
     * Adapter quantities for the rows in shoppingCartListSelectVos, index for index. It stays
     * empty while the adapter's quantityList is empty.
     */
    private List<Integer> quantityListSelect;

    @BindView(R.id.tv_other_store)
    TextView tvOtherStore;
    @BindView(R.id.lv_shopping_cart_other_store)
    MyRecyclerView rvShoppingCartOtherStore;
    @BindView(R.id.tv_cant_buy)
    TextView tvCantBuy;
    @BindView(R.id.lv_shopping_cart_unable)
    MyRecyclerView rvShoppingCartUnable;
    @BindView(R.id.btn_change_store)
    TextView btnChangeStore;
    /**
     * Rows from other stores and rows that cannot be bought. They are only displayed through
     * Shopping3RvAdap and take no part in selection, totals or requests.
     */
    private List<ShoppingCartListVo> otherList;
    private List<ShoppingCartListVo> cantList;
    private Shopping3RvAdap otherAdap;
    private Shopping3RvAdap cantAdap;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initGui() {
        // Binds the @BindView fields and must run before any of them is touched, including the
        // colour, background and title set just below.
        ButterKnife.bind(this);
        tvQuanxuan.setTextColor(Constant.getMaincolor());
        activityShoppingCardTotalPrice.setTextColor(Constant.getMaincolor());
        activityShoppingCardBottomSubmitOrDel.setBackground(SizeUtil.getRoundDrawable(activityShoppingCardBottomSubmitOrDel, 10));
        webviewTitleText.setText(getResString(R.string.title_gouwuche));
    }

    @Override
    protected void initAction() {
        // The lists are created before the adapters because each adapter receives its list
        // instance, and the load callback later refills these same instances.
        controller = new ProductController();
        quantityListSelect = new ArrayList<>();
        shoppingCartList = new ArrayList<>();
        shoppingCartListSelectVos = new ArrayList<>();

        // Passing this registers the activity as the adapter's SetStatue callback.
        shoppingCartAdapter = new ShoppingCartAdapter(activity, shoppingCartList, this);
        activityShoppingCardListView.setAdapter(shoppingCartAdapter);
        activityShoppingCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The guard stops a tap from reaching get(position) while the list is empty during
                // a reload. position is used directly as an index into shoppingCartList.
                if (shoppingCartList != null && shoppingCartList.size() > 0) {
                    display.goProDetail(shoppingCartList.get(position).getProduct_id(), shoppingCartList.get(position).getName(), "");
                }
            }
        });


        otherList = new ArrayList<>();
        otherAdap = new Shopping3RvAdap(activity, otherList);
        rvShoppingCartOtherStore.setLayoutManager(new LinearLayoutManager(activity));
        rvShoppingCartOtherStore.setAdapter(otherAdap);


        cantList = new ArrayList<>();
        cantAdap = new Shopping3RvAdap(activity, cantList);
        rvShoppingCartUnable.setLayoutManager(new LinearLayoutManager(activity));
        rvShoppingCartUnable.setAdapter(cantAdap);
    }

    @Override
    protected void initData() {
        // First load of the cart. onResume loads it again each time the screen comes to the front.
        getGetShopCartList();
    }

    /**
     * Returning to the screen resets checkout mode (status 0, check icon, total shown) and reloads
     * the cart. Once the load succeeds, earlier choices and quantities held in the adapter give
     * way to the server's data. The null check skips the view reset while no adapter exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkStatus = 0;
        if (shoppingCartAdapter != null) {
            shoppingCartAdapter.setEditing(false);
            activityShoppingCardEdit.setText("编辑");
            activityShoppingCardTotalPrice.setVisibility(View.VISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
        }
        getGetShopCartList();
    }

    /**
     * Recomputes checkStatus and the select-all icon from the rows after the adapter changes one.
     * A row at "1" means not everything is chosen, so the loop stops there with status 1. If no
     * row is "1", the last pass leaves 2 in edit mode or 0 outside it. Example in edit mode:
     * statuses ["2","1"] give 2 at i=0, then 1 at i=1 and a break. An empty list skips the loop
     * and keeps the previous status and icon.
     */
    @Override
    public void setStatueFun() {
        if (shoppingCartAdapter.isEditing()) {
            for (int i = 0; i < shoppingCartList.size(); i++) {
                if (shoppingCartList.get(i).getChooseStatue().equals("1")) {
                    checkStatus = 1;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                    break;
                } else {
                    checkStatus = 2;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_minus);
                }
            }
        } else {
            for (int i = 0; i < shoppingCartList.size(); i++) {
                if (shoppingCartList.get(i).getChooseStatue().equals("1")) {
                    checkStatus = 1;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                    break;
                } else {
                    checkStatus = 0;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
                }
            }
        }
        // Total and button label are redone after the icon so that all three reflect the same
        // statuses.
        calculatePrice();
    }

    public void getGetShopCartList() {
        // The progress dialog is hidden in both callbacks, on success and on failure.
        showProgressDialog();
        controller.getShopCartList(new IServiece.IShoppingCart() {
            @Override
            public void onSuccess(ShoppingCartVo shoppingCartVo) {
                hideProgressDialog();
                if (shoppingCartVo != null) {
                    // The rows and the adapter's quantities are cleared together, so old
                    // quantities are never paired by index with new rows in calculatePrice.
                    shoppingCartList.clear();
                    shoppingCartAdapter.quantityList.clear();
                    // Whether the current store section is shown depends on
                    // now_physical_product_list, while the rows put into the list come from
                    // cart_list.
                    if (shoppingCartVo.getNow_physical_product_list() != null && shoppingCartVo.getNow_physical_product_list().size() > 0) {
                        viewShopCartHas.setVisibility(View.VISIBLE);
                        activityShoppingCardBottom.setVisibility(View.VISIBLE);
                        viewShopCartNull.setVisibility(View.GONE);
                        activityShoppingCardDpmc.setText("店铺: " + shoppingCartVo.getStore_name());
                        shoppingCartList.addAll(shoppingCartVo.getCart_list());
                        shoppingCartAdapter.notifyDataSetChanged();
                        // Called after notifyDataSetChanged so the list view's height is worked
                        // out from the new rows.
                        ListviewHelper.getTotalHeightofListView(activityShoppingCardListView);
                        //计算总价
                        calculatePrice();
                    } else {
                        viewShopCartHas.setVisibility(View.GONE);
                        activityShoppingCardBottom.setVisibility(View.GONE);
                        viewShopCartNull.setVisibility(View.VISIBLE);
                    }

                    // A non-empty other-store list replaces otherList and is handed to its adapter
                    // through setList. When the list is empty, only the section is hidden and the
                    // adapter is not touched.
                    if (shoppingCartVo.getOther_physical_product_list() != null && shoppingCartVo.getOther_physical_product_list().size() > 0) {
                        tvOtherStore.setVisibility(View.VISIBLE);
                        rvShoppingCartOtherStore.setVisibility(View.VISIBLE);
                        otherList = shoppingCartVo.getOther_physical_product_list();
                        otherAdap.setList(otherList);
                    } else {
                        tvOtherStore.setVisibility(View.GONE);
                        rvShoppingCartOtherStore.setVisibility(View.GONE);
                    }

                    // Same handling as the other-store section, for rows of this store that cannot
                    // be bought.
                    if (shoppingCartVo.getNow_physical_unable_list() != null && shoppingCartVo.getNow_physical_unable_list().size() > 0) {
                        tvCantBuy.setVisibility(View.VISIBLE);
                        rvShoppingCartUnable.setVisibility(View.VISIBLE);
                        cantList = shoppingCartVo.getNow_physical_unable_list();
                        cantAdap.setList(cantList);
                    } else {
                        tvCantBuy.setVisibility(View.GONE);
                        rvShoppingCartUnable.setVisibility(View.GONE);
                    }


                } else {
                    // A null reply is treated like an empty cart.
                    viewShopCartHas.setVisibility(View.GONE);
                    activityShoppingCardBottom.setVisibility(View.GONE);
                    viewShopCartNull.setVisibility(View.VISIBLE);
                }
            }

            // The controller's message is shown as a toast, and the lists and views stay as they
            // were.
            @Override
            public void onFailure(String error_msg) {
                hideProgressDialog();
                ToastTools.showShort(error_msg);
            }
        });
    }


    /**
     * 在购物车中删除商品
     */
    private void delProduct(final List<String> detList) {
        // Posts the store id plus one cart_id[] field per id, so the server receives the ids as an
        // array.
        APPRestClient client = new APPRestClient();
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        for (int i = 0; i < detList.size(); i++) {
            params.addBodyParameter("cart_id[]", detList.get(i));
        }
        client.getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.DELETE_PRODUCT,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> arg0) {
                        Log.e(TAG, "删除购物车: " + arg0.result);
                        // Replies without err_code are ignored. err_code is compared through
                        // toString, which for a Gson JsonPrimitive returns its JSON text, so these
                        // checks match a numeric 0 or 30001 but not the quoted string "0".
                        if (arg0.result.contains("err_code")) {
                            JsonObject result = new JsonParser()
                                    .parse(arg0.result).getAsJsonObject();
                            if (result.has("err_code")
                                    && result.get("err_code").toString().equals("0")) {
                                Logs.e("TAG", detList.toString() + ">>>删除成功");
                                // subOrDel already removed the rows locally, so on success only
                                // the list view height is recalculated.
                                ListviewHelper.getTotalHeightofListView(ShoppingCartActivity.this.activityShoppingCardListView);
                            } else if (result.has("err_code")
                                    && result.get("err_code").toString().equals("30001")) {
                                // For code 30001, err_dom "2" opens MainActivity with err_msg as
                                // SHOP_ID, and err_dom "1" stores err_msg in Constant.StoreId and
                                // resends the same ids. Any other err_dom value does nothing.
                                if (result.get("err_dom").getAsString().equals("2")) {
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID", result.get("err_msg").getAsString());
                                    startActivity(intent);
                                } else if (result.get("err_dom").getAsString().equals("1")) {
                                    Constant.StoreId = result.get("err_msg").getAsString();
                                    delProduct(detList);
                                }
                            } else {
                                // For any other code, err_msg is only logged and the rows removed
                                // locally stay removed.
                                if (result.has("err_msg")) {
                                    Logs.e("TAG", result.get("err_msg").toString());
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException arg0,
                                          String arg1) {
                        ToastTools.showShort(arg1);
                        getGetShopCartList();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }
                });
    }


    /**
     * 修改购物车数量
     */
    private void changeShopCartNumber(final String cartId, final String skuID, final String productId, final int shopNum) {
        // Sends one row's new quantity together with its cart, sku and product ids. The number
        // goes as its decimal string, e.g. 3 becomes "3".
        APPRestClient client = new APPRestClient();
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("cart_id", cartId);
        params.addBodyParameter("sku_id", skuID);
        params.addBodyParameter("product_id", productId);
        params.addBodyParameter("number", String.valueOf(shopNum));
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CHANGE_SHOP_CART_NUMBER,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        if (arg0.result.contains("err_code")) {
                            JsonObject result = new JsonParser()
                                    .parse(arg0.result).getAsJsonObject();
                            if (result.has("err_code")
                                    && result.get("err_code").toString().equals("0")) {
                                Log.e("TAG", ">>>数量更改成功");
                                // On success, every local row whose Quaviren_id equals cartId gets
                                // the sent number as pro_num. Later edit passes then see no
                                // difference for that row and do not resend it.
                                for (ShoppingCartListVo row : shoppingCartList) {
                                    if (row.getQuaviren_id().equals(cartId)) {
                                        row.setPro_num(shopNum);
                                    }
                                }
                            } else if (result.has("err_code")
                                    && result.get("err_code").toString().equals("30001")) {
                                // Unlike delete and pay, this branch ignores err_dom: err_msg
                                // becomes the store id and the call repeats with the same four
                                // arguments.
                                Constant.StoreId = result.get("err_msg").getAsString();
                                changeShopCartNumber(cartId, skuID, productId, shopNum);
                            } else if (result.has("err_msg")) {
                                ToastTools.showShort(result.get("err_msg").getAsString());
                                Logs.e("TAG", result.get("err_msg").toString());
                            }
                        }
                    }

                    // Network failures are dropped here, and the row keeps its old pro_num.
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }
                });
    }

    /**
     * 在购物车中付款
     */
    private void payShopCart() {
        APPRestClient client = new APPRestClient();
        RequestParams params = APPRestClient.getRequestParams();
        // The selection comes from shoppingCartListSelectVos, so calculatePrice must have run
        // since the last status change. With nothing selected, a toast asks the user to pick items
        // and no request is made.
        if (shoppingCartListSelectVos != null && shoppingCartListSelectVos.size() > 0) {
            for (int i = 0; i < shoppingCartListSelectVos.size(); i++) {
                // Ids are sent with explicit indexes, cart_id[0], cart_id[1] and so on, unlike the
                // unindexed cart_id[] used for deletion.
                params.addBodyParameter("cart_id[" + i + "]", shoppingCartListSelectVos.get(i).getQuaviren_id());
            }
            params.addBodyParameter("store_id", Constant.StoreId);
            client.getHttpClient().send(HttpRequest.HttpMethod.POST,
                    ServiceUrlManager.PAY_SHOP_CART,
                    params, new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(
                                ResponseInfo<String> arg0) {
                            if (arg0.result.contains("err_code")) {
                                JsonObject result = new JsonParser()
                                        .parse(arg0.result).getAsJsonObject();
                                if (result.has("err_code")
                                        && result.get("err_code").toString().equals("0")) {
                                    if (result.has("err_msg")) {
                                        // err_msg holds the order number. toString keeps the JSON
                                        // quotes and substring strips them: a 4-character text
                                        // such as "A1" with its quotes gives substring(1, 3) = A1.
                                        String quotedOrderNo = result.get("err_msg").toString();
                                        String orderNo = quotedOrderNo.substring(1, quotedOrderNo.length() - 1);
                                        Intent intent = new Intent(ShoppingCartActivity.this, OrderForGoodsActivity.class);
                                        intent.putExtra("ORDER_NO", orderNo);
                                        intent.putExtra("STATUS", "0");
                                        // The order page opens with STATUS "0" and this activity
                                        // finishes, so going back does not land on the cart.
                                        startActivity(intent);
                                        ShoppingCartActivity.this.finish();
                                    }
                                } else if (result.has("err_code")
                                        && result.get("err_code").toString().equals("1002")) {
                                    // Code 1002 opens the clearNoData dialog, where OK reloads the
                                    // cart.
                                    clearNoData();
                                } else if (result.has("err_code")
                                        && result.get("err_code").toString().equals("1000")) {
                                    if (result.has("err_msg")) {
                                        ToastTools.showShort(result.get("err_msg").getAsString());
                                    }
                                } else if (result.has("err_code")
                                        && result.get("err_code").toString().equals("30001")) {
                                    // Handled like 30001 in delProduct. The retry sends the
                                    // current selection again under the new store id.
                                    if (result.get("err_dom").getAsString().equals("2")) {
                                        Intent intent = new Intent(activity, MainActivity.class);
                                        intent.putExtra("SHOP_ID", result.get("err_msg").getAsString());
                                        startActivity(intent);
                                    } else if (result.get("err_dom").getAsString().equals("1")) {
                                        Constant.StoreId = result.get("err_msg").getAsString();
                                        payShopCart();
                                    }
                                } else {
                                    if (result.has("err_msg")) {
                                        Logs.e("TAG", result.get("err_msg").toString());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(HttpException arg0, String arg1) {
                            ToastTools.showShort(arg1);
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {
                        }
                    });
        } else {
            ToastTools.showShort("请选择商品");
            return;
        }

    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user has to press one of its
     * two buttons. OK reloads the cart from the server and Cancel only closes the dialog.
     */
    private void clearNoData() {
        final MyDialog mDialog = new MyDialog(this, R.style.MyDialog);
        mDialog.setTextTitle(getString(R.string.dialog_wenxintishi));
        mDialog.setTextContent(getString(R.string.msg_titile_clearshopcart));
        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
            @Override
            public void Ok() {
                ShoppingCartActivity.this.getGetShopCartList();
                mDialog.dismiss();
            }

            @Override
            public void Cancel() {
                mDialog.dismiss();
            }
        });
        mDialog.setCancelable(false);
        mDialog.show();
    }

    //计算总价
    private void calculatePrice() {
        // Rows with status "0" form the selection. While the adapter holds quantities, each chosen
        // row's quantity is taken from quantityList at the same index i, which needs quantityList
        // to line up with shoppingCartList. Otherwise only the row is added and its pro_num is
        // used later.
        shoppingCartListSelectVos.clear();
        quantityListSelect.clear();
        float totalPrice = 0;
        for (int i = 0; i < shoppingCartList.size(); i++) {
            if (shoppingCartList.get(i).getChooseStatue().equals("0") && shoppingCartAdapter.quantityList.size() > 0) {
                shoppingCartListSelectVos.add(shoppingCartList.get(i));
                quantityListSelect.add(shoppingCartAdapter.quantityList.get(i));
            } else if (shoppingCartList.get(i).getChooseStatue().equals("0")) {
                shoppingCartListSelectVos.add(shoppingCartList.get(i));
            }
        }
        if (shoppingCartListSelectVos != null && shoppingCartListSelectVos.size() > 0) {
            for (int i = 0; i < shoppingCartListSelectVos.size(); i++) {
                float price;
                int number;
                // quantityListSelect grows in step with the selection, so index i refers to the
                // same row in both lists. Example: chosen rows priced "12.5" with quantity 2 and
                // "3" with quantity 1 give 12.5*2 + 3*1 = 28.0, which is formatted by
                // Util.formatMoney.
                if (shoppingCartListSelectVos.get(i).getChooseStatue().equals("0") && quantityListSelect.size() > 0) {
                    price = Float.parseFloat(shoppingCartListSelectVos.get(i).getPro_price());
                    number = quantityListSelect.get(i);
                } else {
                    price = Float.parseFloat(shoppingCartListSelectVos.get(i).getPro_price());
                    number = shoppingCartListSelectVos.get(i).getPro_num();
                }
                totalPrice = totalPrice + price * number;
            }
        }
        activityShoppingCardTotalPrice.setText("合计：" + Util.formatMoney(String.valueOf(totalPrice)) + "元");

        // In edit mode the button only reads 删除. Otherwise the count is the sum of
        // quantityListSelect, e.g. quantities 2 and 1 give 结算(3).
        if (shoppingCartAdapter.isEditing()) {
            activityShoppingCardBottomSubmitOrDel.setText("删除");
        } else {
            int num = 0;
            for (int i : quantityListSelect) {
                num = num + i;
            }
            activityShoppingCardBottomSubmitOrDel.setText("结算(" + num + ")");
        }
    }

    //编辑
    private void edit() {
        // Leaving edit mode resets every row to "0", so all rows are chosen for checkout again,
        // and then saves the quantities changed in the adapter.
        if (shoppingCartAdapter.isEditing()) {
            shoppingCartAdapter.setEditing(false);
            activityShoppingCardEdit.setText("编辑");
            activityShoppingCardBottomSubmitOrDel.setText("结算");
            activityShoppingCardTotalPrice.setVisibility(View.VISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);

            checkStatus = 0;
            for (int i = 0; i < shoppingCartList.size(); i++) {
                shoppingCartList.get(i).setChooseStatue("0");
            }

            //将改变了数量的商品, 提交到服务器
            for (int j = 0; j < shoppingCartList.size(); j++) {
                if (shoppingCartList.get(j).getPro_num() != shoppingCartAdapter.quantityList.get(j)) {
                    changeShopCartNumber(shoppingCartList.get(j).getQuaviren_id(), shoppingCartList.get(j).getSku_id(), shoppingCartList.get(j).getProduct_id(), shoppingCartAdapter.quantityList.get(j));
                }
            }

        } else {
            // Entering edit mode sets every row to "1" and hides the total, so nothing is marked
            // for deletion until the user picks rows.
            shoppingCartAdapter.setEditing(true);
            activityShoppingCardEdit.setText("完成");
            activityShoppingCardBottomSubmitOrDel.setText("删除");
            activityShoppingCardTotalPrice.setVisibility(View.INVISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);

            checkStatus = 1;
            for (int i = 0; i < shoppingCartList.size(); i++) {
                shoppingCartList.get(i).setChooseStatue("1");
            }
        }
        // The list is redrawn before calculatePrice, which then overwrites the button text set
        // above with its own label.
        shoppingCartAdapter.notifyDataSetChanged();
        calculatePrice();
    }

    //选择全选
    private void checkAll() {
        // In edit mode the icon toggles between none marked (1, rows "1") and all marked for
        // deletion (2, rows "2"). Outside edit mode it toggles between none chosen (1) and all
        // chosen for checkout (0, rows "0"). Any other combination leaves the rows as they are and
        // only recalculates.
        if (shoppingCartAdapter.isEditing()) {
            if (checkStatus == 1) {
                checkStatus = 2;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_minus);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("2");
                }
            } else if (checkStatus == 2) {
                checkStatus = 1;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("1");
                }
            }
        } else {
            if (checkStatus == 0) {
                checkStatus = 1;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("1");
                }
            } else if (checkStatus == 1) {
                checkStatus = 0;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("0");
                }
            }
        }
        shoppingCartAdapter.notifyDataSetChanged();
        calculatePrice();
    }

    //结算或删除
    private void subOrDel() {
        // In edit mode, rows with status "2" are collected by cart id and removed locally. Outside
        // edit mode, the button pays for the current selection.
        if (shoppingCartAdapter.isEditing()) {
            List<String> det = new ArrayList<>();
            for (int i = 0; i < shoppingCartList.size(); i++) {
                if (shoppingCartList.get(i).getChooseStatue().equals("2")) {
                    det.add(shoppingCartList.get(i).getQuaviren_id());
                    // The row is removed before the server answers; if the request fails,
                    // delProduct reloads the cart, which brings the row back.
                    shoppingCartList.remove(i);
                    // Stepping i back makes the loop check the row that slides into the freed
                    // slot. Example: A("2"), B("2"), C("1"). A is removed at i=0, i drops to -1
                    // and returns to 0, so B is checked and removed next, leaving only C.
                    i--;
                }
            }
            // No request is sent when no row was marked.
            if (det.size() > 0) {
                delProduct(det);
            }
            // The views are switched from the rows left locally without waiting for the server.
            // With none left, the empty-cart view shows and calculatePrice is skipped.
            if (shoppingCartList.size() > 0) {
                viewShopCartHas.setVisibility(View.VISIBLE);
                activityShoppingCardBottom.setVisibility(View.VISIBLE);
                viewShopCartNull.setVisibility(View.GONE);
                shoppingCartAdapter.notifyDataSetChanged();
                calculatePrice();
            } else {
                viewShopCartHas.setVisibility(View.GONE);
                activityShoppingCardBottom.setVisibility(View.GONE);
                viewShopCartNull.setVisibility(View.VISIBLE);
            }
        } else {
            payShopCart();
        }
    }


    /**
     * One ButterKnife click handler for four bound views, dispatched on view id. The empty-cart
     * link sends the "gohome" event through EventBusUtil rather than starting an activity here.
     */
    @OnClick({R.id.activity_shopping_card_bottom_check,
            R.id.activity_shopping_card_bottom_submitOrDel,
            R.id.view_shop_cart_null_gogogo,
            R.id.activity_shopping_card_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_shopping_card_edit:
                edit();
                break;
            case R.id.activity_shopping_card_bottom_check:
                checkAll();
                break;
            case R.id.activity_shopping_card_bottom_submitOrDel:
                subOrDel();
                break;
            case R.id.view_shop_cart_null_gogogo:
                EventBusUtil.sendEvent("gohome");
                break;
        }
    }
}
