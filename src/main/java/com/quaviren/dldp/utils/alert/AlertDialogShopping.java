/*
 * Shows a purchase dialog where the user picks a product variant from up to three property rows,
 * sets a quantity and fills custom fields before submitting. Each row is a GridView whose cells
 * are drawn from a parallel list of AlertDialogShoppingVo states: 1 selectable, 2 unavailable, 3
 * chosen. A tap in one row recomputes the other rows' states by matching "pid:vid" text inside the
 * ";"-joined SKU properties strings, and changePrice shows the matched SKU's price and stock.
 * Custom fields are written back into their objects by TextWatchers or a date picker. A submit
 * resolves the SKU, checks stock with quantityRefused, then calls the OnResultListener or posts
 * the order in addOrderMsg, which routes on the server's err_code.
 */
package com.quaviren.dldp.utils.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.LiveWatchActivity;
import com.quaviren.dldp.activity.LoginActivity;
import com.quaviren.dldp.activity.MainActivity;
import com.quaviren.dldp.activity.OrderForGoodsActivity;
import com.quaviren.dldp.activity.OrderForGoodsYuyueActivity;
import com.quaviren.dldp.activity.RegisterActivity;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.Display;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.entity.AlertDialogShoppingVo;
import com.quaviren.dldp.entity.OpenGroupBuyingCustomFieldListVo;
import com.quaviren.dldp.entity.OpenGroupBuyingPropertyListVo;
import com.quaviren.dldp.entity.PropertyModal;
import com.quaviren.dldp.entity.SkuListBean;
import com.quaviren.dldp.livedialog.LiveUtils;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.timeselector.dialog.SelectDateAndTimeDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Holds all selection state for one showing of the dialog. The three clickPosition fields and the
 * three state lists describe the variant choice. chooseSkuId and chooseSkuNumber hold the SKU
 * resolved at submit, and the custom-field objects hold the user's entries. The dialog is the
 * click listener for the six buttons bound in init, so onClick tells them apart by view id.
 */
public class AlertDialogShopping extends Dialog implements View.OnClickListener, View.OnTouchListener {
    /**
     * Holds the Activity passed to the constructor. addOrderMsg casts it to BABaseActivity to show
     * and hide its progress dialog, so order submission needs a BABaseActivity host. onClick and
     * the response handler also test it for LiveWatchActivity before leaving the screen.
     */
    private Context context;
    private static final String TAG = "AlertDialogShopping";
    private TextView alert_dialog_shopping_addCard;
    private TextView alert_dialog_shopping_buy;
    private EditText alert_dialog_shopping_number;
    private TextView alert_dialog_shopping_add;
    private TextView alert_dialog_shopping_minus;
    private TextView alert_dialog_shopping_type_01_name;
    private ImageView alert_dialog_shopping_pic;
    private TextView alert_dialog_shopping_name;
    private TextView alert_dialog_shopping_price;
    private TextView alert_dialog_shopping_original_price;
    private TextView alert_dialog_shopping_quantity;
    private ListView alert_dialog_shopping_listView;
    private LinearLayout alert_dialog_shopping_type_01;
    private TextView alert_dialog_shopping_type_02_name;
    private LinearLayout alert_dialog_shopping_type_02;
    private TextView alert_dialog_shopping_type_03_name;
    private LinearLayout alert_dialog_shopping_type_03;
    private GridView alert_dialog_shopping_type_01_grid;
    private TypeDetailsAdapter01 typeDetailsAdapter01;
    private GridView alert_dialog_shopping_type_02_grid;
    private TypeDetailsAdapter02 typeDetailsAdapter02;
    private GridView alert_dialog_shopping_type_03_grid;
    private TypeDetailsAdapter03 typeDetailsAdapter03;
    /**
     * Receives Cancel and addShoppingCart. onClick calls it without a null check on the
     * outside-area tap and on every submit that passes its checks, so setOnResultListener has to
     * be called before the dialog is used.
     */
    private OnResultListener mListener;
    private RelativeLayout btn_rl_go_pro_detail;
    private View alert_dialog_shopping_view;
    /**
     * Counts resubmissions made when the server answers err_code 30001 with err_dom 1. Nothing in
     * this class resets it, so one dialog instance resubmits at most three times. Counts 1, 2 and
     * 3 resubmit; count 4 shows the 30001 error instead.
     */
    int retrycount = 0;
    /**
     * Last value confirmed in the date picker, as "yyyy-MM-dd HH:mm". The same text is also
     * written into the tapped field and into its custom-field object.
     */
    private String dateTime;

    /**
     * Label for the addCard button. An empty string hides that button. Otherwise onClick picks its
     * branch by comparing the shown label with the fixed texts 加入购物车, 下一步, 立即购买 and 预约, and
     * addOrderMsg tests for 预约 again when building the request and when choosing the next screen.
     */
    private String btnText;
    private String picUrl;
    private String original_price;
    /**
     * Base stock text. It is shown as 库存：<quantity> at start, and changePrice shows it again
     * whenever a visible row is left unchosen.
     */
    private String quantity;
    private List<OpenGroupBuyingPropertyListVo> openGroupBuyingPropertyListVos;
    private List<SkuListBean> openGroupBuyingSkuListVos;
    private String name;
    /**
     * Base price text. changePrice restores it whenever a visible row is unchosen.
     */
    private String price;


    /**
     * Callbacks to the host. Cancel is called on the outside-area tap and just before each
     * accepted submission. addShoppingCart receives the resolved SKU id, which is "" for products
     * with no property rows. It also receives the raw quantity text and the same custom-field list
     * the dialog edits.
     */
    public interface OnResultListener {
        void Cancel();

        void addShoppingCart(String skuId, String quantity,List<OpenGroupBuyingCustomFieldListVo> list);
    }

    public void setOnResultListener(OnResultListener mListener) {
        this.mListener = mListener;
    }


    /**
     * @param productId                        产品id
     * @param btnText                          按钮文字
     * @param picUrl                           图片地址
     * @param name                             名称
     * @param price                            价格
     * @param original_price                   原价
     * @param quantity                         库存
     * @param openGroupBuyingPropertyListVos   具体选项
     * @param openGroupBuyingSkuListVos        具体sku数据
     * @param openGroupBuyingCustomFieldListVos  自定义字段
     */

    public AlertDialogShopping(Activity context, int theme, boolean isSwitch, boolean isPt, String btnText, String picUrl, String name, String price, String original_price, String quantity, List<OpenGroupBuyingPropertyListVo> openGroupBuyingPropertyListVos, List<SkuListBean> openGroupBuyingSkuListVos, String chooseSkuNumber,List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVos,String productId,String live_id) {
        super(context, theme);
        this.context = context;
        this.btnText = btnText;
        this.picUrl = picUrl;
        this.original_price = original_price;
        this.quantity = quantity;
        this.name = name;
        this.price = price;
        this.openGroupBuyingPropertyListVos = openGroupBuyingPropertyListVos;
        // The caller's stock count is used only for products without SKUs. With SKUs,
        // chooseSkuNumber stays null until a submit button resolves a SKU. null turns off every
        // stock comparison in onClick; a stock of "0" is compared like any other.
        if (openGroupBuyingSkuListVos == null || openGroupBuyingSkuListVos.size() == 0) {
            this.chooseSkuNumber = chooseSkuNumber;
        }

        this.openGroupBuyingSkuListVos = openGroupBuyingSkuListVos;
        this.openGroupBuyingCustomFieldListVos=openGroupBuyingCustomFieldListVos;
        // init runs before productId, live_id and display are assigned, so it may read only the
        // fields set above. Any use of those three inside init would see null.
        init(isSwitch, isPt);
        this.productId=productId;
        this.live_id=live_id;
        // Used only by the product-detail button in onClick, to open the detail page for productId
        // and live_id.
        display = new Display(context);

    }

    /**
     * One list per property row, parallel to that property's values list. Entry i carries the pid,
     * the vid and the state used to draw grid cell i. They are created only in init and only when
     * property rows exist; the grid click handlers and changePrice rely on that.
     */
    private List<AlertDialogShoppingVo> alertDialogShoppingVos01;
    private List<AlertDialogShoppingVo> alertDialogShoppingVos02;
    private List<AlertDialogShoppingVo> alertDialogShoppingVos03;
    /**
     * Index of the chosen value in each row, or -1 when nothing is chosen. The grid handlers set
     * and clear these. changePrice and the submit buttons build the SKU key from them in row
     * order.
     */
    private int clickPosition01 = -1;
    private int clickPosition02 = -1;
    private int clickPosition03 = -1;
    /**
     * The "pid:vid" of the value tapped last, in any row. Each grid handler overwrites it before
     * filtering SKUs, so its value means something only within one tap.
     */
    private String chooseCurrString = "";
    /**
     * Stays "" until a submit resolves a SKU whose properties equal the chosen key. Its value is
     * then sent as sku_id or passed to addShoppingCart. If a later submit finds no equal SKU, the
     * earlier value is kept.
     */
    private String chooseSkuId = "";
    /**
     * null skips every stock comparison. A SKU's quantity string replaces it only when a submit
     * button resolves that SKU.
     */
    private String chooseSkuNumber;
    /**
     * Passed as store_id to addOrderMsg by the submit buttons. When it is null, addOrderMsg sends
     * Constant.StoreId.
     */
    private String storeId;
    private String productId;
    private Display display;
    private String live_id;

    /**
     * Shows the price and stock of the SKU that matches the current choice. When every visible row
     * has a choice, it builds a key from the chosen values in row order, each as pid:vid and
     * joined with ";". It then takes the first SKU whose properties string equals that key. For
     * example, row 1 pid 1 vid 10 with row 2 pid 2 vid 20 gives "1:10;2:20". If no SKU equals the
     * key, the labels keep their previous text. With more than three properties, nothing changes.
     */
    private void changePrice() {
        // Only grid taps call this method, and grids are filled only when the property list is
        // non-empty, so the list is non-null here.
        if (openGroupBuyingPropertyListVos.size() == 1) {
            if (clickPosition01 != -1) {
                String s = alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid();
                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(s)) {
                        alert_dialog_shopping_price.setText("¥ " + openGroupBuyingSkuListVos.get(i).getPrice());
                        alert_dialog_shopping_quantity.setText("库存：" + openGroupBuyingSkuListVos.get(i).getQuantity());
                        break;
                    }
                }
            } else {
                // The whole price string is shown here, without the "-" split that init applies to
                // products with no property rows.
                alert_dialog_shopping_price.setText("¥ " + price);
                alert_dialog_shopping_quantity.setText("库存：" + quantity);
            }
        } else if (openGroupBuyingPropertyListVos.size() == 2) {
            if (clickPosition01 != -1 && clickPosition02 != -1) {
                String s = alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid();

                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(s)) {
                        alert_dialog_shopping_price.setText("¥ " + openGroupBuyingSkuListVos.get(i).getPrice());
                        alert_dialog_shopping_quantity.setText("库存：" + openGroupBuyingSkuListVos.get(i).getQuantity());
                        break;
                    }
                }
            } else {
                alert_dialog_shopping_price.setText("¥ " + price);
                alert_dialog_shopping_quantity.setText("库存：" + quantity);
            }
        } else if (openGroupBuyingPropertyListVos.size() == 3) {
            if (clickPosition01 != -1 && clickPosition02 != -1 && clickPosition03 != -1) {
                String s = alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" +
                        alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" +
                        alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid();
                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(s)) {
                        alert_dialog_shopping_price.setText("¥ " + openGroupBuyingSkuListVos.get(i).getPrice());
                        alert_dialog_shopping_quantity.setText("库存：" + openGroupBuyingSkuListVos.get(i).getQuantity());
                        break;
                    }
                }
            } else {
                alert_dialog_shopping_price.setText("¥ " + price);
                alert_dialog_shopping_quantity.setText("库存：" + quantity);
            }
        }
    }

    private List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVos;

    /**
     * Keeps at most one watcher on each field. The current watcher is stored in the field's keyed
     * tag R.id.adapter_tip_edit. That slot is separate from the plain tag where TipAdapter keeps
     * the row position, so both can live on the same view. Without the removal, every tap would
     * add another watcher and each keystroke would run all of them. When a row view is reused, the
     * older watchers would keep writing into the custom-field objects of earlier positions.
     */
    private void replaceWatcher(EditText editText, TextWatcher watcher) {
        Object old = editText.getTag(R.id.adapter_tip_edit);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setTag(R.id.adapter_tip_edit, watcher);
        editText.addTextChangedListener(watcher);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Asks the listener to cancel on every touch event it receives, so one gesture can call
        // Cancel several times. Returning false lets the touched view handle the event as well.
        mListener.Cancel();
        return false;
    }

    /**
     * Builds the whole dialog. It inflates the layout and binds the views, then styles and labels
     * the buttons from isSwitch, isPt and btnText and shows the product info. It also sets up the
     * custom-field list. When property rows exist, it fills the row grids with their initial
     * states and attaches their tap handlers. It reads the property, SKU and custom-field lists,
     * so the constructor assigns those first.
     */
    private void init(boolean isSwitch, boolean isPt) {
        setContentView(R.layout.alert_dialog_shopping);
        btn_rl_go_pro_detail = findViewById(R.id.btn_rl_go_pro_detail);
        alert_dialog_shopping_view = findViewById(R.id.alert_dialog_shopping_view);
        alert_dialog_shopping_minus = findViewById(R.id.alert_dialog_shopping_minus);
        alert_dialog_shopping_add = findViewById(R.id.alert_dialog_shopping_add);
        alert_dialog_shopping_number = findViewById(R.id.alert_dialog_shopping_number);
        alert_dialog_shopping_pic = findViewById(R.id.alert_dialog_shopping_pic);
        alert_dialog_shopping_name = findViewById(R.id.alert_dialog_shopping_name);
        alert_dialog_shopping_price = findViewById(R.id.alert_dialog_shopping_price);
        alert_dialog_shopping_price.setTextColor(Constant.getMaincolor());
        alert_dialog_shopping_addCard = findViewById(R.id.alert_dialog_shopping_addCard);
        alert_dialog_shopping_buy = findViewById(R.id.alert_dialog_shopping_buy);
        alert_dialog_shopping_original_price = findViewById(R.id.alert_dialog_shopping_original_price);
        alert_dialog_shopping_quantity = findViewById(R.id.alert_dialog_shopping_quantity);
        alert_dialog_shopping_type_01 = findViewById(R.id.alert_dialog_shopping_type_01);
        alert_dialog_shopping_type_01_name = findViewById(R.id.alert_dialog_shopping_type_01_name);
        alert_dialog_shopping_type_01_grid = findViewById(R.id.alert_dialog_shopping_type_01_grid);

        alert_dialog_shopping_type_02 = findViewById(R.id.alert_dialog_shopping_type_02);
        alert_dialog_shopping_type_02_name = findViewById(R.id.alert_dialog_shopping_type_02_name);
        alert_dialog_shopping_type_02_grid = findViewById(R.id.alert_dialog_shopping_type_02_grid);

        alert_dialog_shopping_type_03 = findViewById(R.id.alert_dialog_shopping_type_03);
        alert_dialog_shopping_type_03_name = findViewById(R.id.alert_dialog_shopping_type_03_name);
        alert_dialog_shopping_type_03_grid = findViewById(R.id.alert_dialog_shopping_type_03_grid);

        alert_dialog_shopping_listView = findViewById(R.id.alert_dialog_shopping_listView);


        alert_dialog_shopping_minus.setBackground(SizeUtil.getStrokDrawable(SizeUtil.dip2px(context, 26), alert_dialog_shopping_minus, new int[]{0, 0, 0, 0}));
        alert_dialog_shopping_minus.setTextColor(Constant.getMaincolor());
        alert_dialog_shopping_add.setBackground(SizeUtil.getRoundDrawable(SizeUtil.dip2px(context, 26), alert_dialog_shopping_add, new int[]{0, 0, 0, 0}));
        // The isPt block runs after this isSwitch block and overrides part of it. With isPt true,
        // the buy button shows and both buttons get the paired backgrounds. With isPt false, the
        // addCard button is hidden, buy gets the single background, and buy's visibility stays as
        // isSwitch left it. For example, isSwitch false with isPt true still shows buy, because
        // the second block sets it VISIBLE again.
        if (isSwitch) {
            alert_dialog_shopping_buy.setVisibility(View.VISIBLE);
            alert_dialog_shopping_addCard.setBackground(SizeUtil.getRoundDrawable(context, context.getResources().getColor(R.color.gray_bg), new int[]{20, 0, 0, 20}));
            alert_dialog_shopping_buy.setBackground(SizeUtil.getRoundDrawable(context, Constant.getMaincolor(), new int[]{0, 20, 20, 0}));
        } else {
            alert_dialog_shopping_buy.setVisibility(View.GONE);
            alert_dialog_shopping_addCard.setBackground(SizeUtil.getRoundDrawable(context, Constant.getMaincolor(), new int[]{20, 20, 20, 20}));
        }
        if (isPt) {
            alert_dialog_shopping_buy.setVisibility(View.VISIBLE);
            alert_dialog_shopping_addCard.setBackground(SizeUtil.getRoundDrawable(context, context.getResources().getColor(R.color.gray_bg), new int[]{20, 0, 0, 20}));
            alert_dialog_shopping_buy.setBackground(SizeUtil.getRoundDrawable(context, Constant.getMaincolor(), new int[]{0, 20, 20, 0}));
        } else {
            alert_dialog_shopping_addCard.setVisibility(View.GONE);
            alert_dialog_shopping_buy.setBackground(SizeUtil.getRoundDrawable(context, Constant.getMaincolor(), new int[]{20, 20, 20, 20}));
        }

        btn_rl_go_pro_detail.setOnClickListener(this);
        alert_dialog_shopping_view.setOnClickListener(this);
        alert_dialog_shopping_minus.setOnClickListener(this);
        alert_dialog_shopping_add.setOnClickListener(this);
        alert_dialog_shopping_addCard.setOnClickListener(this);
        alert_dialog_shopping_buy.setOnClickListener(this);

        // The quantity starts at 1, and the cursor is placed after the text so that typing appends
        // to it.
        alert_dialog_shopping_number.setText("1");
        alert_dialog_shopping_number.setSelection(alert_dialog_shopping_number.getText().toString().length());
        ImageLoader.getInstance().displayImage(picUrl, alert_dialog_shopping_pic);
        alert_dialog_shopping_original_price.setText(original_price);
        AutoLineTextView.addLine(alert_dialog_shopping_original_price);
        // equals is called on original_price, so it must not be null. The exact text "0" hides
        // this view, and any other value shows it.
        alert_dialog_shopping_original_price.setVisibility(original_price.equals("0") ? View.GONE : View.VISIBLE);
        alert_dialog_shopping_quantity.setText("库存：" + quantity);
        alert_dialog_shopping_name.setText(name);

        // The label set here decides what onClick does with addCard. A label other than the four
        // texts onClick compares leaves that button with no action.
        if ("".equals(btnText)) {
            alert_dialog_shopping_addCard.setVisibility(View.GONE);
        } else {
            alert_dialog_shopping_addCard.setText(btnText);
        }

        // Each callback below either attaches a TextWatcher or opens a date picker, and copies the
        // user's entry into the custom-field object at the tapped position. The view passed in is
        // the EditText itself, because TipAdapter sets its touch listener on the EditText.
        // findViewById returns a view itself when that view's own id matches.
        TipAdapter tipAdapter = new TipAdapter(context, openGroupBuyingCustomFieldListVos, new OnItemEvent() {
            @Override
            public void OnTextClick(View view, final int position) {
                Log.e("--OnTextClick-", "--" + position);
                final EditText editText = view.findViewById(R.id.adapter_tip_edit);
                // This callback runs on every tap of the field, so the watcher is replaced rather
                // than added.
                replaceWatcher(editText, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each change stores the field's whole current text, so the object always
                        // holds the latest full entry, including "" after the field is cleared.
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());
                    }
                });
            }

            @Override
            public void OnNumberClick(View view, final int position) {
                Log.e("--OnNumberClick-", "--" + position);
                final EditText editText = view.findViewById(R.id.adapter_tip_edit);
                // Works like the text field. The numeric input type was already set in
                // TipAdapter.onTouch before this callback runs.
                replaceWatcher(editText, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());
                    }
                });

            }

            @Override
            public void OnEmailClick(View view, final int position) {
                Log.e("--OnEmailClick-", "--" + position);
                final EditText editText = view.findViewById(R.id.adapter_tip_edit);
                // The text is stored without any format check on the email address.
                replaceWatcher(editText, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());
                    }
                });
            }

            @Override
            public void OnIdNoClick(View view, final int position) {
                Log.e("--OnIdNoClick-", "--" + position);
                final EditText editText = view.findViewById(R.id.adapter_tip_edit);
                replaceWatcher(editText, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Text is stored only when Util.isIdCard accepts it; otherwise a toast is
                        // shown. This runs on every keystroke, so the toast repeats while the
                        // number is still partial. The object keeps the last accepted value.
                        if (Util.isIdCard(editText.getText().toString())) {
                            openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());
                        } else {
                            ToastTools.showShort("请输入正确的身份证号");
                        }
                    }
                });
            }

            @Override
            public void OnTimeClick(final View view, final int position) {
                // Opens a date-and-time picker for a date field. On confirm, the date comes from
                // timeInMillis formatted as yyyy-MM-dd, and the time comes from hourOfDay and
                // minute padded to two digits. For example, hour 9 and minute 5 give "09:05";
                // seconds are dropped. The text goes into the tapped view, which is the EditText
                // cast to TextView, and into the custom-field object.
                SelectDateAndTimeDialog selectDateAndTimeDialog = new SelectDateAndTimeDialog(context);
                selectDateAndTimeDialog.setOnClickListener(new SelectDateAndTimeDialog.OnClickListener() {

                    @Override
                    public boolean onSure(int year, int month, int dayOfMonth, long timeInMillis, int hourOfDay, int minute, int second) {
                        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                        String nt = String.format("%02d:%02d", hourOfDay, minute);
                        dateTime = dateformat.format(timeInMillis) + " " + nt;
                        ((TextView) view).setText(dateTime);
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(((TextView) view).getText().toString());
                        return false;
                    }

                    @Override
                    public boolean onCancel() {
                        return false;
                    }

                });
                // The picker opens at the current date and time. Each part is read from its own
                // Calendar.getInstance() call.
                selectDateAndTimeDialog.show(Calendar.getInstance().get(Calendar.YEAR),
                        Calendar.getInstance().get(Calendar.MONTH),
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                        Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                        Calendar.getInstance().get(Calendar.MINUTE),
                        1);
                Log.e("OnTimeClick", "--" + position);
            }
        });
        alert_dialog_shopping_listView.setAdapter(tipAdapter);


        // Products with property rows show the full price text. Products without them show only
        // split[0], so "12-30" appears as ¥ 12, and a price with no "-" is shown whole.
        if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
            alert_dialog_shopping_price.setText("¥ " + price);
        } else {
            String[] split = price.split("-");
            alert_dialog_shopping_price.setText("¥ " + split[0]);
        }


        // Row visibility follows the property count: one row, two rows, or all three when there
        // are three or more. Only the first three properties get a grid, so any further property
        // is ignored here and in changePrice.
        if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
            if (openGroupBuyingPropertyListVos.size() == 1) {
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.GONE);
                alert_dialog_shopping_type_03.setVisibility(View.GONE);
            } else if (openGroupBuyingPropertyListVos.size() == 2) {
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_03.setVisibility(View.GONE);
            } else {
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_03.setVisibility(View.VISIBLE);
            }

            // Recreated as empty lists here. The loops below fill each one in the order of that
            // property's values, which is the order its grid adapter draws the cells.
            alertDialogShoppingVos01 = new ArrayList<>();
            alertDialogShoppingVos02 = new ArrayList<>();
            alertDialogShoppingVos03 = new ArrayList<>();
            // skuProperties joins all SKU properties strings, each wrapped in ";". A value starts
            // in state 1 when its "pid:vid" text occurs in skuProperties as a whole item between
            // ";" delimiters, and in state 2 otherwise. For example, pid 1 with vid 10 looks for
            // ";1:10;", which "1:100" does not match.
            String skuProperties = "";
            // This loop needs a non-null SKU list whenever property rows exist.
            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                skuProperties = skuProperties + ";" + openGroupBuyingSkuListVos.get(i).getProperties() + ";";
            }
            if (openGroupBuyingPropertyListVos.size() > 0) {
                alert_dialog_shopping_type_01_name.setText(openGroupBuyingPropertyListVos.get(0).getName());
                typeDetailsAdapter01 = new TypeDetailsAdapter01(openGroupBuyingPropertyListVos.get(0).getValues());
                alert_dialog_shopping_type_01_grid.setAdapter(typeDetailsAdapter01);
                // Initial states ignore stock. A value that appears in any SKU string starts as
                // selectable, even if that SKU's quantity is "0".
                for (int i = 0; i < openGroupBuyingPropertyListVos.get(0).getValues().size(); i++) {
                    String pidVid = openGroupBuyingPropertyListVos.get(0).getPid() + ":" + openGroupBuyingPropertyListVos.get(0).getValues().get(i).getVid();

                    if (skuProperties.contains(";" + pidVid + ";")) {
                        alertDialogShoppingVos01.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(0).getPid(), openGroupBuyingPropertyListVos.get(0).getValues().get(i).getVid(), 1));
                    } else {
                        alertDialogShoppingVos01.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(0).getPid(), openGroupBuyingPropertyListVos.get(0).getValues().get(i).getVid(), 2));
                    }
                }
            }
            if (openGroupBuyingPropertyListVos.size() > 1) {
                alert_dialog_shopping_type_02_name.setText(openGroupBuyingPropertyListVos.get(1).getName());
                typeDetailsAdapter02 = new TypeDetailsAdapter02(openGroupBuyingPropertyListVos.get(1).getValues());
                alert_dialog_shopping_type_02_grid.setAdapter(typeDetailsAdapter02);
                for (int i = 0; i < openGroupBuyingPropertyListVos.get(1).getValues().size(); i++) {
                    String pidVid = openGroupBuyingPropertyListVos.get(1).getPid() + ":" + openGroupBuyingPropertyListVos.get(1).getValues().get(i).getVid();

                    if (skuProperties.contains(";" + pidVid + ";")) {
                        alertDialogShoppingVos02.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(1).getPid(), openGroupBuyingPropertyListVos.get(1).getValues().get(i).getVid(), 1));
                    } else {
                        alertDialogShoppingVos02.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(1).getPid(), openGroupBuyingPropertyListVos.get(1).getValues().get(i).getVid(), 2));
                    }
                }
            }
            if (openGroupBuyingPropertyListVos.size() > 2) {
                alert_dialog_shopping_type_03_name.setText(openGroupBuyingPropertyListVos.get(2).getName());
                typeDetailsAdapter03 = new TypeDetailsAdapter03(openGroupBuyingPropertyListVos.get(2).getValues());
                alert_dialog_shopping_type_03_grid.setAdapter(typeDetailsAdapter03);
                for (int i = 0; i < openGroupBuyingPropertyListVos.get(2).getValues().size(); i++) {
                    String pidVid = openGroupBuyingPropertyListVos.get(2).getPid() + ":" + openGroupBuyingPropertyListVos.get(2).getValues().get(i).getVid();

                    if (skuProperties.contains(";" + pidVid + ";")) {
                        alertDialogShoppingVos03.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(2).getPid(), openGroupBuyingPropertyListVos.get(2).getValues().get(i).getVid(), 1));
                    } else {
                        alertDialogShoppingVos03.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(2).getPid(), openGroupBuyingPropertyListVos.get(2).getValues().get(i).getVid(), 2));
                    }
                }
            }
        }
        // Handles row-1 taps. A value in state 1 becomes the choice and a value in state 3 is
        // unchosen. A value in state 2 does nothing, because neither branch matches it.
        alert_dialog_shopping_type_01_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (alertDialogShoppingVos01.get(position).getState() == 1) {
                    chooseCurrString = alertDialogShoppingVos01.get(position).getPid() + ":" + alertDialogShoppingVos01.get(position).getVid();
                    // row2Selectable collects row-2 entries (split[1]) and row3Selectable collects
                    // row-3 entries (split[2]) from SKUs that start with the chosen value. A row-3
                    // entry counts only if the SKU also carries the chosen row-2 value right after
                    // it. A row-2 entry counts only if the SKU ends with the chosen row-3 value.
                    // For example, choosing "1:10" with SKUs "1:10;2:20;3:30" and "1:10;2:21;3:31",
                    // while row 3 holds "3:31", leaves only "2:21" selectable in row 2. For two-row
                    // products, every matching SKU's second part is taken without further
                    // filtering.
                    List<String> row2Selectable = new ArrayList<>();
                    List<String> row3Selectable = new ArrayList<>();
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        // Appending ";" to both sides makes the prefix test match whole items
                        // only. For example, "1:10" does not match a SKU that starts with "1:100".
                        if ((openGroupBuyingSkuListVos.get(i).getProperties() + ";").startsWith(chooseCurrString + ";")) {
                            String s = openGroupBuyingSkuListVos.get(i).getProperties();
                            String[] split = s.split(";");
                            if (split.length == 2) {
                                row2Selectable.add(split[1]);
                            } else if (split.length == 3) {
                                if (clickPosition02 != -1) {
                                    if ((openGroupBuyingSkuListVos.get(i).getProperties() + ";").startsWith(chooseCurrString + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";")) {
                                        row3Selectable.add(split[2]);
                                    }
                                } else {
                                    row3Selectable.add(split[2]);
                                }
                                if (clickPosition03 != -1) {
                                    if ((openGroupBuyingSkuListVos.get(i).getProperties() + ";").startsWith(chooseCurrString + ";") && (";" + openGroupBuyingSkuListVos.get(i).getProperties()).endsWith(";" + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                        row2Selectable.add(split[1]);
                                    }
                                } else {
                                    row2Selectable.add(split[1]);
                                }
                            }
                        }
                    }
                    // Row 2 is rebuilt from the filtered list: values missing from it become 2 and
                    // present ones become 1. The chosen row-2 value is then set back to 3 even if
                    // it is missing, so a tap in another row never drops an existing choice.
                    for (int i = 0; i < alertDialogShoppingVos02.size(); i++) {
                        if (!row2Selectable.contains(alertDialogShoppingVos02.get(i).getPid() + ":" + alertDialogShoppingVos02.get(i).getVid())) {
                            alertDialogShoppingVos02.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos02.get(i).setState(1);
                        }
                    }
                    if (clickPosition02 != -1) {
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }


                    for (int i = 0; i < alertDialogShoppingVos03.size(); i++) {
                        if (!row3Selectable.contains(alertDialogShoppingVos03.get(i).getPid() + ":" + alertDialogShoppingVos03.get(i).getVid())) {
                            alertDialogShoppingVos03.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos03.get(i).setState(1);
                        }
                    }
                    if (clickPosition03 != -1) {
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }

                    // The new index is stored only after rows 2 and 3 are rebuilt. Those steps
                    // read clickPosition02 and clickPosition03, not this field.
                    clickPosition01 = position;

                    // Clearing any earlier 3 in this row to 1 keeps exactly one chosen value per
                    // row. The earlier choice returns to 1 without being checked again against
                    // rows 2 and 3.
                    for (int i = 0; i < alertDialogShoppingVos01.size(); i++) {
                        if (alertDialogShoppingVos01.get(i).getState() == 3) {
                            alertDialogShoppingVos01.get(i).setState(1);
                        }
                    }
                    alertDialogShoppingVos01.get(position).setState(3);
                    // The adapters read the state lists in each getView call, so all rows are
                    // refreshed after states change. The null checks cover rows whose adapters
                    // were never created.
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                } else if (alertDialogShoppingVos01.get(position).getState() == 3) {
                    List<String> row2Selectable = new ArrayList<>();
                    List<String> row3Selectable = new ArrayList<>();
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        String s = openGroupBuyingSkuListVos.get(i).getProperties();
                        String[] split = s.split(";");

                        if (split.length == 2) {
                            row2Selectable.add(split[1]);
                        } else if (split.length == 3) {
                            if (clickPosition02 != -1) {
                                // Here the row-2 choice may sit anywhere in the SKU string,
                                // because the test wraps both in ";" and uses contains.
                                if ((";" + openGroupBuyingSkuListVos.get(i).getProperties() + ";").contains(";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";")) {
                                    row3Selectable.add(split[2]);
                                }
                            } else {
                                row3Selectable.add(split[2]);
                            }
                            if (clickPosition03 != -1) {
                                // The leading ";" makes endsWith match a whole last item. For
                                // example, ";3:30" matches "1:10;2:20;3:30" but not a string
                                // ending in "13:30".
                                if ((";" + openGroupBuyingSkuListVos.get(i).getProperties()).endsWith(";" + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    row2Selectable.add(split[1]);
                                }
                            } else {
                                row2Selectable.add(split[1]);
                            }
                        }
                    }
                    for (int i = 0; i < alertDialogShoppingVos02.size(); i++) {
                        if (!row2Selectable.contains(alertDialogShoppingVos02.get(i).getPid() + ":" + alertDialogShoppingVos02.get(i).getVid())) {
                            alertDialogShoppingVos02.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos02.get(i).setState(1);
                        }
                    }

                    if (clickPosition02 != -1) {
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }

                    for (int i = 0; i < alertDialogShoppingVos03.size(); i++) {
                        if (!row3Selectable.contains(alertDialogShoppingVos03.get(i).getPid() + ":" + alertDialogShoppingVos03.get(i).getVid())) {
                            alertDialogShoppingVos03.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos03.get(i).setState(1);
                        }
                    }
                    if (clickPosition03 != -1) {
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }


                    clickPosition01 = -1;
                    alertDialogShoppingVos01.get(position).setState(1);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                }
            }
        });


        // Row 2 click, on the same scheme. row1Selectable feeds row 1 (split[0]) and row3Selectable
        // feeds row 3 (split[2]). The SKU match uses contains, so the chosen value may sit anywhere
        // in the properties string.
        alert_dialog_shopping_type_02_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For two-part SKUs, row1Selectable gets the first part of every SKU that holds
                // the chosen value. For three-part SKUs, row 3 is limited to SKUs that start with
                // the row-1 choice directly followed by this value. Row 1 is limited to SKUs that
                // end with this value followed by the row-3 choice.
                if (alertDialogShoppingVos02.get(position).getState() == 1) {
                    chooseCurrString = alertDialogShoppingVos02.get(position).getPid() + ":" + alertDialogShoppingVos02.get(position).getVid();
                    List<String> row1Selectable = new ArrayList<>();
                    List<String> row3Selectable = new ArrayList<>();
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        if ((";" + openGroupBuyingSkuListVos.get(i).getProperties() + ";").contains(";" + chooseCurrString + ";")) {
                            String s = openGroupBuyingSkuListVos.get(i).getProperties();
                            String[] split = s.split(";");
                            if (split.length == 2) {
                                row1Selectable.add(split[0]);
                            } else if (split.length == 3) {
                                if (clickPosition01 != -1) {
                                    if ((openGroupBuyingSkuListVos.get(i).getProperties() + ";").startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + chooseCurrString + ";")) {
                                        row3Selectable.add(split[2]);
                                    }
                                } else {
                                    row3Selectable.add(split[2]);
                                }
                                if (clickPosition03 != -1) {
                                    // For example, with row 3 holding "3:30" and "2:20" tapped,
                                    // SKU "1:10;2:20;3:30" ends with ";2:20;3:30", so "1:10" stays
                                    // selectable in row 1.
                                    if ((";" + openGroupBuyingSkuListVos.get(i).getProperties()).endsWith(";" + chooseCurrString + ";" + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                        row1Selectable.add(split[0]);
                                    }
                                } else {
                                    row1Selectable.add(split[0]);
                                }
                            }
                        }
                    }

                    for (int i = 0; i < alertDialogShoppingVos01.size(); i++) {
                        if (!row1Selectable.contains(alertDialogShoppingVos01.get(i).getPid() + ":" + alertDialogShoppingVos01.get(i).getVid())) {
                            alertDialogShoppingVos01.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos01.get(i).setState(1);
                        }
                    }
                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }

                    for (int i = 0; i < alertDialogShoppingVos03.size(); i++) {
                        if (!row3Selectable.contains(alertDialogShoppingVos03.get(i).getPid() + ":" + alertDialogShoppingVos03.get(i).getVid())) {
                            alertDialogShoppingVos03.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos03.get(i).setState(1);
                        }
                    }
                    if (clickPosition03 != -1) {
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }

                    // The index is stored after rows 1 and 3 are rebuilt. The rule of one chosen
                    // value per row is then applied to row 2, in the same way as for row 1.
                    clickPosition02 = position;
                    for (int i = 0; i < alertDialogShoppingVos02.size(); i++) {
                        if (alertDialogShoppingVos02.get(i).getState() == 3) {
                            alertDialogShoppingVos02.get(i).setState(1);
                        }
                    }
                    alertDialogShoppingVos02.get(position).setState(3);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                } else if (alertDialogShoppingVos02.get(position).getState() == 3) {
                    List<String> row1Selectable = new ArrayList<>();
                    List<String> row3Selectable = new ArrayList<>();
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        String s = openGroupBuyingSkuListVos.get(i).getProperties();
                        String[] split = s.split(";");

                        if (split.length == 2) {
                            row1Selectable.add(split[0]);
                        } else if (split.length == 3) {
                            if (clickPosition01 != -1) {
                                if ((openGroupBuyingSkuListVos.get(i).getProperties() + ";").startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";")) {
                                    row3Selectable.add(split[2]);
                                }
                            } else {
                                row3Selectable.add(split[2]);
                            }
                            if (clickPosition03 != -1) {
                                if ((";" + openGroupBuyingSkuListVos.get(i).getProperties()).endsWith(";" + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    row1Selectable.add(split[0]);
                                }
                            } else {
                                row1Selectable.add(split[0]);
                            }
                        }
                    }

                    for (int i = 0; i < alertDialogShoppingVos01.size(); i++) {
                        if (!row1Selectable.contains(alertDialogShoppingVos01.get(i).getPid() + ":" + alertDialogShoppingVos01.get(i).getVid())) {
                            alertDialogShoppingVos01.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos01.get(i).setState(1);
                        }
                    }

                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }

                    for (int i = 0; i < alertDialogShoppingVos03.size(); i++) {
                        if (!row3Selectable.contains(alertDialogShoppingVos03.get(i).getPid() + ":" + alertDialogShoppingVos03.get(i).getVid())) {
                            alertDialogShoppingVos03.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos03.get(i).setState(1);
                        }
                    }
                    if (clickPosition03 != -1) {
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }


                    clickPosition02 = -1;
                    alertDialogShoppingVos02.get(position).setState(1);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                }
            }
        });

        // Row 3 click. row1Selectable feeds row 1 (split[0]) and row2Selectable feeds row 2
        // (split[1]). There is no length check here, because a third row implies three parts in
        // each SKU string.
        alert_dialog_shopping_type_03_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (alertDialogShoppingVos03.get(position).getState() == 1) {
                    chooseCurrString = alertDialogShoppingVos03.get(position).getPid() + ":" + alertDialogShoppingVos03.get(position).getVid();
                    List<String> row1Selectable = new ArrayList<>();
                    List<String> row2Selectable = new ArrayList<>();
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        if ((";" + openGroupBuyingSkuListVos.get(i).getProperties() + ";").contains(";" + chooseCurrString + ";")) {
                            String s = openGroupBuyingSkuListVos.get(i).getProperties();
                            String[] split = s.split(";");
                            // Row-2 entries need a SKU that starts with the row-1 choice and ends
                            // with this value. With no row-1 choice, every SKU holding this value
                            // contributes. For example, row 1 "1:10" with "3:30" tapped accepts
                            // "1:10;2:20;3:30" and adds "2:20".
                            if (clickPosition01 != -1) {
                                if ((openGroupBuyingSkuListVos.get(i).getProperties() + ";").startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";")) {
                                    if ((";" + openGroupBuyingSkuListVos.get(i).getProperties()).endsWith(";" + chooseCurrString)) {
                                        row2Selectable.add(split[1]);
                                    }
                                }
                            } else {
                                row2Selectable.add(split[1]);
                            }
                            // Row-1 entries need a SKU that ends with the row-2 choice followed by
                            // this value, such as ";2:20;3:30".
                            if (clickPosition02 != -1) {
                                if ((";" + openGroupBuyingSkuListVos.get(i).getProperties()).endsWith(";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" + chooseCurrString)) {
                                    row1Selectable.add(split[0]);
                                }
                            } else {
                                row1Selectable.add(split[0]);
                            }
                        }
                    }

                    for (int i = 0; i < alertDialogShoppingVos01.size(); i++) {
                        if (!row1Selectable.contains(alertDialogShoppingVos01.get(i).getPid() + ":" + alertDialogShoppingVos01.get(i).getVid())) {
                            alertDialogShoppingVos01.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos01.get(i).setState(1);
                        }
                    }
                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }

                    for (int i = 0; i < alertDialogShoppingVos02.size(); i++) {
                        if (!row2Selectable.contains(alertDialogShoppingVos02.get(i).getPid() + ":" + alertDialogShoppingVos02.get(i).getVid())) {
                            alertDialogShoppingVos02.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos02.get(i).setState(1);
                        }
                    }
                    if (clickPosition02 != -1) {
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }

                    // Stored after rows 1 and 2 are rebuilt. Then the rule of one chosen value per
                    // row is applied to row 3.
                    clickPosition03 = position;
                    for (int i = 0; i < alertDialogShoppingVos03.size(); i++) {
                        if (alertDialogShoppingVos03.get(i).getState() == 3) {
                            alertDialogShoppingVos03.get(i).setState(1);
                        }
                    }
                    alertDialogShoppingVos03.get(position).setState(3);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                } else if (alertDialogShoppingVos03.get(position).getState() == 3) {
                    List<String> row1Selectable = new ArrayList<>();
                    List<String> row2Selectable = new ArrayList<>();
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        String s = openGroupBuyingSkuListVos.get(i).getProperties();
                        String[] split = s.split(";");
                        if (clickPosition01 != -1) {
                            if ((openGroupBuyingSkuListVos.get(i).getProperties() + ";").startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";")) {
                                row2Selectable.add(split[1]);
                            }
                        } else {
                            row2Selectable.add(split[1]);
                        }
                        if (clickPosition02 != -1) {
                            if ((";" + openGroupBuyingSkuListVos.get(i).getProperties() + ";").contains(";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";")) {
                                row1Selectable.add(split[0]);
                            }
                        } else {
                            row1Selectable.add(split[0]);
                        }
                    }

                    for (int i = 0; i < alertDialogShoppingVos01.size(); i++) {
                        if (!row1Selectable.contains(alertDialogShoppingVos01.get(i).getPid() + ":" + alertDialogShoppingVos01.get(i).getVid())) {
                            alertDialogShoppingVos01.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos01.get(i).setState(1);
                        }
                    }
                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }

                    for (int i = 0; i < alertDialogShoppingVos02.size(); i++) {
                        if (!row2Selectable.contains(alertDialogShoppingVos02.get(i).getPid() + ":" + alertDialogShoppingVos02.get(i).getVid())) {
                            alertDialogShoppingVos02.get(i).setState(2);
                        } else {
                            alertDialogShoppingVos02.get(i).setState(1);
                        }
                    }
                    if (clickPosition02 != -1) {
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }

                    clickPosition03 = -1;
                    alertDialogShoppingVos03.get(position).setState(1);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                }
            }
        });
    }


    /**
     * Draws the row-1 values. The text comes from listStr and the look from
     * alertDialogShoppingVos01 at the same position, so both lists need the same length and order,
     * as init builds them. getView inflates a fresh view on every call and ignores convertView, so
     * no state carries over between positions.
     */
    public class TypeDetailsAdapter01 extends BaseAdapter {
        private List<PropertyModal> listStr;

        public TypeDetailsAdapter01(List<PropertyModal> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return listStr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewholder = new ViewHolder();
            View localview = LayoutInflater.from(context).inflate(R.layout.alert_type_details_adapter, null);
            viewholder.alert_type_details_adapter_name = (TextView) localview.findViewById(R.id.alert_type_details_adapter_name);


            localview.setTag(viewholder);
            viewholder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());
            // States 1 and 2 share the gray background and differ only in text color. State 3 gets
            // a drawable from SizeUtil and white text. Any other state keeps the look of the
            // inflated layout.
            if (alertDialogShoppingVos01.get(position).getState() == 1) {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_666));
            } else if (alertDialogShoppingVos01.get(position).getState() == 2) {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_999));
            } else if (alertDialogShoppingVos01.get(position).getState() == 3) {
                viewholder.alert_type_details_adapter_name.setBackground(SizeUtil.getRoundDrawable(viewholder.alert_type_details_adapter_name, 10, new int[]{5, 10, 5, 10}));
                viewholder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }
            return localview;
        }

        public class ViewHolder {

            private TextView alert_type_details_adapter_name;
        }
    }


    /**
     * Draws row 2 in the same way as row 1, with states read from alertDialogShoppingVos02 at the
     * same position.
     */
    public class TypeDetailsAdapter02 extends BaseAdapter {
        private List<PropertyModal> listStr;

        public TypeDetailsAdapter02(List<PropertyModal> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return listStr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewholder = new ViewHolder();
            View localview = LayoutInflater.from(context).inflate(R.layout.alert_type_details_adapter, null);
            viewholder.alert_type_details_adapter_name = (TextView) localview.findViewById(R.id.alert_type_details_adapter_name);


            localview.setTag(viewholder);
            viewholder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());
            if (alertDialogShoppingVos02.get(position).getState() == 1) {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_666));
            } else if (alertDialogShoppingVos02.get(position).getState() == 2) {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_999));
            } else if (alertDialogShoppingVos02.get(position).getState() == 3) {
                viewholder.alert_type_details_adapter_name.setBackground(SizeUtil.getRoundDrawable(viewholder.alert_type_details_adapter_name, 10, new int[]{5, 10, 5, 10}));
                viewholder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }
            return localview;
        }

        public class ViewHolder {

            private TextView alert_type_details_adapter_name;
        }
    }


    /**
     * Draws row 3 in the same way as row 1, with states read from alertDialogShoppingVos03 at the
     * same position.
     */
    public class TypeDetailsAdapter03 extends BaseAdapter {
        private List<PropertyModal> listStr;

        public TypeDetailsAdapter03(List<PropertyModal> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return listStr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewholder = new ViewHolder();
            View localview = LayoutInflater.from(context).inflate(R.layout.alert_type_details_adapter, null);
            viewholder.alert_type_details_adapter_name = (TextView) localview.findViewById(R.id.alert_type_details_adapter_name);


            localview.setTag(viewholder);
            viewholder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());
            if (alertDialogShoppingVos03.get(position).getState() == 1) {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_666));
            } else if (alertDialogShoppingVos03.get(position).getState() == 2) {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_999));
            } else if (alertDialogShoppingVos03.get(position).getState() == 3) {
                viewholder.alert_type_details_adapter_name.setBackground(SizeUtil.getRoundDrawable(viewholder.alert_type_details_adapter_name, 10, new int[]{5, 10, 5, 10}));
                viewholder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }
            return localview;
        }

        public class ViewHolder {

            private TextView alert_type_details_adapter_name;
        }
    }


    /**
     * Routes each of the six buttons by view id. The submit paths share the same steps. Each
     * visible row must have a choice, checked in order. The first SKU whose properties equal the
     * chosen key gives chooseSkuId and chooseSkuNumber. quantityRefused then checks the quantity,
     * Cancel is called, and the SKU id, quantity text and custom fields are passed on.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Asks the listener to close the dialog; this case does not call dismiss itself.
            case R.id.alert_dialog_shopping_view:
                mListener.Cancel();
                break;
            // When the host is LiveWatchActivity, live playback is set up again from
            // LiveController's static values before leaving. The detail page then opens and the
            // dialog dismisses itself.
            case R.id.btn_rl_go_pro_detail:
                if (context instanceof LiveWatchActivity) {
                    LiveUtils.initLive(context, LiveController.pull_url,LiveController.liveid,LiveController.cover_img);
                }
                display.goProDetail(productId,name,live_id);
                dismiss();
                break;
            case R.id.alert_dialog_shopping_addCard:
                // The branch is chosen by the label text, which init took from btnText, so these
                // literals must match the text callers pass in.
                if (alert_dialog_shopping_addCard.getText().toString().equals("加入购物车")) {

                    // Each row must be chosen before a SKU is resolved, and a toast names the
                    // first unchosen row. If no SKU string equals the key, chooseSkuId and
                    // chooseSkuNumber keep their previous values ("" and null at first).
                    if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
                        if (openGroupBuyingPropertyListVos.size() == 1) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            } else {
                                // Equality, not a prefix test, is used here, so a one-row product
                                // needs a SKU string of exactly "pid:vid".
                                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                        chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                        // The SKU's quantity string replaces the stock.
                                        // quantityRefused and the + button later parse it as an
                                        // int.
                                        chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                        break;
                                    }
                                }
                            }
                        } else if (openGroupBuyingPropertyListVos.size() == 2) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        } else {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            if (clickPosition03 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(2).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" +
                                        alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" +
                                        alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        }
                    }
                    // For products with no property rows, none of the resolution above runs.
                    // chooseSkuId stays "", and chooseSkuNumber is the stock given to the
                    // constructor.
                    if (!quantityRefused()) {
                        mListener.Cancel();
                        mListener.addShoppingCart(chooseSkuId, alert_dialog_shopping_number.getText().toString(),openGroupBuyingCustomFieldListVos);
                    }
                } else if (alert_dialog_shopping_addCard.getText().toString().equals("下一步")||alert_dialog_shopping_addCard.getText().toString().equals("立即购买")) {
                    if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
                        if (openGroupBuyingPropertyListVos.size() == 1) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            } else {
                                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                        chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                        chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                        break;
                                    }
                                }
                            }
                        } else if (openGroupBuyingPropertyListVos.size() == 2) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        } else if (openGroupBuyingPropertyListVos.size() == 3) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            if (clickPosition03 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(2).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" +
                                        alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" +
                                        alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        }
                    }
                    // Cancel runs before the request starts, so the listener is told to close even
                    // if the order later fails.
                    if (!quantityRefused()) {
                        mListener.Cancel();
                        addOrderMsg(storeId, chooseSkuId, alert_dialog_shopping_number.getText().toString(),openGroupBuyingCustomFieldListVos);
                    }
                } else if (alert_dialog_shopping_addCard.getText().toString().equals("预约")) {
                    if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
                        if (openGroupBuyingPropertyListVos.size() == 1) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            } else {
                                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                        chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                        chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                        break;
                                    }
                                }
                            }
                        } else if (openGroupBuyingPropertyListVos.size() == 2) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        } else if (openGroupBuyingPropertyListVos.size() == 3) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            if (clickPosition03 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(2).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" +
                                        alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" +
                                        alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        }
                    }
                    if (!quantityRefused()) {
                        Log.e(TAG, "预约下一步");
                        // The field check runs after the quantity check, so a quantity problem is
                        // reported first. The first empty or null field stops the submission with
                        // 请填写信息.
                        if (openGroupBuyingCustomFieldListVos!=null&&openGroupBuyingCustomFieldListVos.size()>0){
                            for (int i=0;i<openGroupBuyingCustomFieldListVos.size();i++){
                                if (openGroupBuyingCustomFieldListVos.get(i).getEditContent()==null||"".equals(openGroupBuyingCustomFieldListVos.get(i).getEditContent())){
                                    ToastTools.showShort("请填写信息");
                                    return;
                                }
                            }
                        }
                        mListener.Cancel();
                        addOrderMsg(storeId, chooseSkuId, alert_dialog_shopping_number.getText().toString(),openGroupBuyingCustomFieldListVos);
                    }
                }
                break;
            case R.id.alert_dialog_shopping_add:
                // The upper bound applies only once chooseSkuNumber is known. With stock "5", "4"
                // becomes "5", while "5" stays and shows 库存不足. A typed "7" is left unchanged and
                // shows the same toast. An empty field becomes "1".
                if (alert_dialog_shopping_number.getText().toString().length() > 0) {
                    //判断用户选择购买的数量与库存数量的关系
                    if (chooseSkuNumber != null && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > Integer.parseInt(chooseSkuNumber)) {
                        ToastTools.showShort("库存不足");

                    } else if (chooseSkuNumber != null && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) == Integer.parseInt(chooseSkuNumber)) {
                        // Writing back the parsed value normalizes the text; for example, "05"
                        // becomes "5".
                        alert_dialog_shopping_number.setText(String.valueOf(Integer.parseInt(alert_dialog_shopping_number.getText().toString())));
                        ToastTools.showShort("库存不足");

                    } else {
                        alert_dialog_shopping_number.setText(String.valueOf((Integer.parseInt(alert_dialog_shopping_number.getText().toString()) + 1)));
                    }

                } else {
                    alert_dialog_shopping_number.setText("1");
                }
                // Every path ends with the cursor placed after the text.
                alert_dialog_shopping_number.setSelection(alert_dialog_shopping_number.getText().toString().length());

                break;
            case R.id.alert_dialog_shopping_minus:
                // The minimum is 1. "3" becomes "2", while "1", "0" or an empty field become "1".
                if (alert_dialog_shopping_number.getText().toString().length() > 0 && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > 1) {
                    alert_dialog_shopping_number.setText(String.valueOf(Integer.parseInt(alert_dialog_shopping_number.getText().toString()) - 1));
                } else {
                    alert_dialog_shopping_number.setText("1");
                }
                alert_dialog_shopping_number.setSelection(alert_dialog_shopping_number.getText().toString().length());
                break;
            // Unlike addCard, this button ignores every label. It always resolves the SKU and
            // posts an order through addOrderMsg.
            case R.id.alert_dialog_shopping_buy:
                Log.e(TAG, "onClick:  点击立即购买");
                if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
                    if (openGroupBuyingPropertyListVos.size() == 1) {
                        if (clickPosition01 == -1) {
                            ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                            return;
                        } else {
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        }
                    } else if (openGroupBuyingPropertyListVos.size() == 2) {
                        if (clickPosition01 == -1) {
                            ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                            return;
                        }
                        if (clickPosition02 == -1) {
                            ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                            return;
                        }
                        for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                            if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                break;
                            }
                        }
                    } else if (openGroupBuyingPropertyListVos.size() == 3) {
                        if (clickPosition01 == -1) {
                            ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                            return;
                        }
                        if (clickPosition02 == -1) {
                            ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                            return;
                        }
                        if (clickPosition03 == -1) {
                            ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(2).getName());
                            return;
                        }
                        for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                            if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" +
                                    alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" +
                                    alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                break;
                            }
                        }
                    }
                }
                if (!quantityRefused()) {
                    // The same order path as 立即购买 on addCard. addOrderMsg still reads the addCard
                    // label, so a 预约 label adds type=10 here too.
                    mListener.Cancel();
                    addOrderMsg(storeId, chooseSkuId, alert_dialog_shopping_number.getText().toString(),openGroupBuyingCustomFieldListVos);
                }
                break;
        }
    }

    /**
     * Shows why the typed quantity is refused and answers true, or answers false. A stock of null
     * skips this check. Otherwise an empty quantity field is refused, and other text must be a
     * whole number, since Integer.parseInt throws on non-numeric text. For example, stock "5" with
     * quantity "6" shows 库存不足 and nothing is sent.
     */
    private boolean quantityRefused() {
        if (chooseSkuNumber == null) {
            return false;
        }
        String quantity = alert_dialog_shopping_number.getText().toString();
        if (quantity.length() == 0) {
            ToastTools.showShort("请输入数量");
            return true;
        }
        // Equal values pass: stock "5" with quantity "5" returns false.
        if (Integer.parseInt(quantity) > Integer.parseInt(chooseSkuNumber)) {
            ToastTools.showShort("库存不足");
            return true;
        }
        return false;
    }

    /**
     * Lists the custom fields, one row per field, with its field_name as the label and an EditText
     * for the entry. Rows are reused through convertView and a ViewHolder. The EditText's plain
     * tag holds the row position. onTouch and onClick read that position to find the field and its
     * field_type before calling the matching OnItemEvent method.
     */
    public class TipAdapter extends BaseAdapter implements View.OnClickListener, View.OnTouchListener {
        private List<OpenGroupBuyingCustomFieldListVo> list;
        private Context context;
        private OnItemEvent itemEvent;

        /**
         * Without an OnItemEvent, onTouch and onClick do nothing, so no typed text is stored.
         */
        public TipAdapter(Context context, List<OpenGroupBuyingCustomFieldListVo> list) {
            this.context = context;
            this.list = list;
        }

        public TipAdapter(Context context, List<OpenGroupBuyingCustomFieldListVo> list, OnItemEvent itemEvent) {
            this.context = context;
            this.list = list;
            this.itemEvent = itemEvent;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView;
            ViewHolder holder;
            // A row is inflated only when no view is offered for reuse; otherwise the holder comes
            // from the reused row's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                itemView = LayoutInflater.from(context).inflate(R.layout.adapter_tip, null);
                holder.adapter_tip_text = itemView.findViewById(R.id.adapter_tip_text);
                holder.adapter_tip_edit = itemView.findViewById(R.id.adapter_tip_edit);
                itemView.setTag(holder);
            } else {
                itemView = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            // The listener and the position tag are set on every bind, not only when the row is
            // created, so a reused row reports the position it now shows.
            holder.adapter_tip_edit.setOnTouchListener(this);
            holder.adapter_tip_text.setText(list.get(position).getField_name());
            holder.adapter_tip_edit.setTag(position);
            return itemView;
        }




        public class ViewHolder {
            private TextView adapter_tip_text;
            private EditText adapter_tip_edit;

        }

        /**
         * This method handles text, number and date fields; email and id_no have no case here. A
         * date field is made unfocusable and disabled before the picker opens, so no keyboard
         * appears for it.
         */
        @Override
        public void onClick(View v) {
            if (itemEvent != null) {
                int position = (int) v.getTag();
                String field_type = list.get(position).getField_type();
                if ("text".equals(field_type)) {
                    itemEvent.OnTextClick(v, position);
                } else if ("number".equals(field_type)) {
                    itemEvent.OnNumberClick(v, position);
                } else if ("date".equals(field_type)) {
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(false);
                    v.setEnabled(false);
                    itemEvent.OnTimeClick(v, position);
                }
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (itemEvent != null) {
                int position = (int) v.getTag();
                // The cast unboxes the Integer that getView stored as this EditText's plain tag.
                String field_type = list.get(position).getField_type();
                // Only ACTION_DOWN dispatches, so one tap triggers one handler call. Returning
                // false lets the EditText still take focus and open its keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if ("text".equals(field_type)) {
                        itemEvent.OnTextClick(v, position);
                    } else if ("number".equals(field_type)) {
                        // v is the EditText, so findViewById returns v itself. The numeric input
                        // type is set before the callback installs its watcher.
                        EditText editText = v.findViewById(R.id.adapter_tip_edit);
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        itemEvent.OnNumberClick(v, position);
                    } else if ("email".equals(field_type)) {
                        itemEvent.OnEmailClick(v, position);
                    } else if ("id_no".equals(field_type))
                    {
                        itemEvent.OnIdNoClick(v, position);
                    } else if ("date".equals(field_type)) {
                        // Date fields are made unfocusable and disabled, so a tap does not raise
                        // the keyboard and the picker fills in the text instead. Android does not
                        // pass touch events to the touch listener of a disabled view, so later
                        // taps on this field do not reach this method.
                        v.setFocusable(false);
                        v.setFocusableInTouchMode(false);
                        v.setEnabled(false);
                        itemEvent.OnTimeClick(v, position);
                    }
                }
            }
            return false;
        }
    }

    /**
     * Callbacks for the five field types that TipAdapter recognizes. Each receives the tapped
     * EditText and the position of its field in the custom-field list. init supplies the
     * implementation shown, which stores entries into that list.
     */
    public abstract class OnItemEvent {
        public abstract void OnTextClick(View v, int position);

        public abstract void OnNumberClick(View v, int position);

        public abstract void OnEmailClick(View v, int position);

        public abstract void OnIdNoClick(View v,int position);

        public abstract void OnTimeClick(View v, int position);


    }


    @Override
    public void show() {
        super.show();
        if (isShowing()) {

        }
    }


    /**
     * Posts the order to ServiceUrlManager.ADD_ORDER and routes on err_code. The store id sent in
     * the body is store_id, or Constant.StoreId when store_id is null. list must not be null,
     * since its size is read.
     */
    public void addOrderMsg(final String store_id, String sku_id, String quantity,List<OpenGroupBuyingCustomFieldListVo> list) {

        RequestParams rp = APPRestClient.getRequestParams();


        // Each call builds fresh parameters, so a resubmission after 30001 sends a new body
        // carrying the store id returned by the server.
        rp.addBodyParameter("live_id", live_id);
        rp.addBodyParameter("store_id", store_id != null ? store_id : Constant.StoreId);//店铺ID
        rp.addBodyParameter("product_id", productId);//产品ID
        rp.addBodyParameter("quantity", quantity);//数量
        rp.addBodyParameter("sku_id", sku_id);//sku_id


        // send_other and is_add_cart are always "0" here. This request only creates an order; the
        // cart path goes through the listener instead.
        rp.addBodyParameter("send_other", "0");//是否帮人买
        rp.addBodyParameter("is_add_cart", "0");

        //传入自定义字段
        HashMap<String, String> map = new HashMap<>();
        // Custom fields are sent as indexed form keys. For example, two fields give
        // custom[0][name], custom[0][type] and custom[0][value], then the same three keys with
        // [1]. A field the user never filled sends whatever getEditContent returns.
        for (int i = 0; i < list.size(); i++) {
            rp.addBodyParameter("custom[" + i + "][name]", list.get(i).getField_name());
            rp.addBodyParameter("custom[" + i + "][type]", list.get(i).getField_type());
            rp.addBodyParameter("custom[" + i + "][value]", list.get(i).getEditContent());
            map.put("custom[" + i + "][name]",list.get(i).getField_name());
            map.put("custom[" + i + "][type]",list.get(i).getField_type());
            map.put("custom[" + i + "][value]",list.get(i).getEditContent());
        }
        // type=10 is added only when the addCard label reads 预约 at send time. This includes taps
        // on the buy button while that label is shown.
        if (alert_dialog_shopping_addCard.getText().toString().equals("预约")){
            Log.e(TAG, "是预约");
            rp.addBodyParameter("type", "10");//当购买方式为预约也传入type=10
        }
        map.put("store_id", Constant.StoreId);//店铺ID
        map.put("product_id", productId);//产品ID
        map.put("quantity", quantity);//数量
        map.put("sku_id", sku_id);//sku_id
        map.put("live_id", live_id);
        Log.e("添加订单：", ServiceUrlManager.ADD_ORDER + "参数***: " + map.toString());
        // onStart shows the progress dialog, and onSuccess and onFailure hide it, each through the
        // host cast to BABaseActivity.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER, rp, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                ((BABaseActivity) context).showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Only a response containing the text err_code is parsed. Any other response just
                // hides the progress dialog.
                if (responseInfo.result != null && responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                    Log.e("添加订单", "onSuccess:/获取订单号跳转支付页面 " + jsonObject.toString());
                    if (jsonObject.has("err_code")) {
                        JsonElement json = jsonObject.get("err_code");
                        // err_code "0" means success. err_msg is read with toString, which keeps
                        // the JSON quotes, so replaceAll strips them; a quoted "A1" becomes A1.
                        // The 预约 label opens OrderForGoodsYuyueActivity, and any other label opens
                        // OrderForGoodsActivity.
                        if (json.getAsString().equals("0")) {
                            if (context instanceof LiveWatchActivity) {
                                LiveUtils.initLive(context, LiveController.pull_url,LiveController.liveid,LiveController.cover_img);
                            }
                            String err_msg_order_num = jsonObject.get("err_msg").toString();
                            Intent intent;

                            if (alert_dialog_shopping_addCard.getText().toString().equals("预约")) {
                                Log.e(TAG, "跳转到预约订单");
                                intent = new Intent(context, OrderForGoodsYuyueActivity.class);//跳转到预约订单
                            } else {
                                intent = new Intent(context, OrderForGoodsActivity.class);
                            }

                            // The cleaned order number, STATUS "0" and live_id are passed to the
                            // order screen.
                            intent.putExtra("ORDER_NO", err_msg_order_num.replaceAll("\"", ""));
                            intent.putExtra("STATUS", "0");
                            intent.putExtra("live_id", live_id);
                            context.startActivity(intent);
                        } else if (json.getAsString().equals("30001")) {

                            // For 30001, err_dom "2" opens MainActivity with err_msg as SHOP_ID.
                            // err_dom "1" resubmits with err_msg as the store id while retrycount
                            // allows it. The resubmission uses chooseSkuId and the current
                            // quantity text, not this call's sku_id and quantity arguments. Other
                            // err_dom values do nothing.
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                context.startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                retrycount += 1;
                                if (retrycount > 3) {
                                    ToastTools.showError30001();
                                } else {
                                    addOrderMsg(jsonObject.get("err_msg").getAsString(), chooseSkuId, alert_dialog_shopping_number.getText().toString(),openGroupBuyingCustomFieldListVos);
                                }
                            }


                        } else if (json.getAsString().equals("10000")) {
                            Intent intent;
                            // 10000 sends the user to registration or login, chosen by
                            // Constant.newLogin. NEW_TASK combined with CLEAR_TASK starts that
                            // screen in a fresh task and clears the existing one, so back
                            // navigation does not return here.
                            if (Constant.newLogin) {
                                intent = new Intent(context, RegisterActivity.class);
                            } else {
                                intent = new Intent(context, LoginActivity.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        } else {
                            // Any other code shows err_msg as a toast.
                            if (jsonObject.get("err_msg").toString() != null) {
                                ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                            }
                        }

                    }
                }
                ((BABaseActivity) context).hideProgressDialog();
            }

            // On failure, the progress dialog is hidden and the message is shown.
            @Override
            public void onFailure(HttpException error, String msg) {
                ((BABaseActivity) context).hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });


    }


}
