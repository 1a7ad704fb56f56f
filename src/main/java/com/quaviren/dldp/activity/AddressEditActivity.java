/*
 * Creates or edits a delivery address and hands the saved address back to the caller. initData
 * reads the extras and fills the form from addressVo, using a fresh empty object when no address
 * was passed. When a map position is needed but missing, it seeds the coordinates from the current
 * location. The region picker, the map screen (through onActivityResult) and save() all write into
 * that one addressVo. save() checks the form and sends it through OrderController; only a
 * successful reply copies the typed fields into addressVo and finishes with RESULT_OK.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.OrderController;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.address.AreaVo;
import com.quaviren.dldp.utils.address.AreaPicker;


/**
 * 新增 / 编辑收货地址。extras：USER_ADDRESS_VO（编辑时的地址，新增时没有）、NEED_LOCATION（同城配送，地址要带地图坐标）。
 * 省市区从本地地区库里逐级选择；保存成功后以 RESULT_OK 返回，结果里 USER_ADDRESS_VO 为保存后的地址。
 */
public class AddressEditActivity extends BABaseActivity implements View.OnClickListener {

    /**
     * Request code for the map screen; onActivityResult ignores any result that carries a
     * different code.
     */
    private static final int REQUEST_MAP = 1;

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private EditText et_address_name;
    private EditText et_address_tel;
    private TextView tv_address_area;
    private LinearLayout ll_address_location;
    private TextView tv_address_location;
    private EditText et_address_detail;
    private Button btn_address_save;

    /**
     * Never null after initData. Region and coordinates are written into it as they are picked,
     * and name, tel, address and id only after a successful save.
     */
    private UserAddressVo addressVo;
    /**
     * When true, the location row is shown and save() refuses an address that lacks either
     * longitude or latitude.
     */
    private boolean needLocation;
    private AreaPicker areaPicker;
    private final OrderController orderController = new OrderController();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        et_address_name = (EditText) findViewById(R.id.et_address_name);
        et_address_tel = (EditText) findViewById(R.id.et_address_tel);
        tv_address_area = (TextView) findViewById(R.id.tv_address_area);
        ll_address_location = (LinearLayout) findViewById(R.id.ll_address_location);
        tv_address_location = (TextView) findViewById(R.id.tv_address_location);
        et_address_detail = (EditText) findViewById(R.id.et_address_detail);
        btn_address_save = (Button) findViewById(R.id.btn_address_save);
        btn_address_save.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        areaPicker = new AreaPicker(this);
        needLocation = getIntent().getBooleanExtra("NEED_LOCATION", false);
        addressVo = (UserAddressVo) getIntent().getSerializableExtra("USER_ADDRESS_VO");
        // Editing is decided only by whether the extra was present. A new address is an empty
        // object, so save() passes that object's address_id as it stands.
        boolean editing = addressVo != null;
        if (!editing) {
            addressVo = new UserAddressVo();
        }
        webview_title_text.setText(editing ? "编辑收货地址" : "新增收货地址");

        et_address_name.setText(addressVo.getName());
        et_address_tel.setText(addressVo.getTel());
        et_address_detail.setText(addressVo.getAddress());
        showArea();

        ll_address_location.setVisibility(needLocation ? View.VISIBLE : View.GONE);
        // Either coordinate missing counts as missing, so a half-filled pair is replaced whole.
        // For example, lng "120.1" with an empty lat becomes both current-location values.
        if (needLocation && (TextUtils.isEmpty(addressVo.getLng()) || TextUtils.isEmpty(addressVo.getLat()))) {
            // 还没选过地图位置时先用当前定位
            addressVo.setLng(String.valueOf(Constant.lontitude));
            addressVo.setLat(String.valueOf(Constant.latitude));
        }
        showLocation();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        tv_address_area.setOnClickListener(this);
        ll_address_location.setOnClickListener(this);
        btn_address_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.tv_address_area) {
            chooseProvince();
        } else if (id == R.id.ll_address_location) {
            // The current address goes to the map screen under "userAddressVo1", while the picked
            // point comes back under "USER_ADDRESS_VO".
            Intent intent = new Intent(activity, MapViewActivity.class);
            intent.putExtra("userAddressVo1", addressVo);
            startActivityForResult(intent, REQUEST_MAP);
        } else if (id == R.id.btn_address_save) {
            save();
        }
    }

    private void showArea() {
        // The region text is built only when a province name is set. A missing city or area
        // becomes an empty string, so a province-only pick shows the name followed by two spaces.
        if (TextUtils.isEmpty(addressVo.getProvince_txt())) {
            tv_address_area.setText("");
        } else {
            tv_address_area.setText(addressVo.getProvince_txt() + " " + nonNull(addressVo.getCity_txt()) + " " + nonNull(addressVo.getArea_txt()));
        }
    }

    private void showLocation() {
        // Both coordinates must be present for anything to show; the row then reads "lng, lat".
        if (TextUtils.isEmpty(addressVo.getLng()) || TextUtils.isEmpty(addressVo.getLat())) {
            tv_address_location.setText("");
        } else {
            tv_address_location.setText(addressVo.getLng() + ", " + addressVo.getLat());
        }
    }

    /**
     * Turns null into an empty string, so labels never show "null" and the request gets empty
     * values instead.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /* ---------- 省 → 市 → 区 ---------- */

    private void chooseProvince() {
        // setArea receives the picked province, city and area as the callback.
        areaPicker.pick(this::setArea);
    }

    /**
     * province is dereferenced without a check, so the picker must always supply it. A null city
     * or area clears both its code and its name, so nothing stale from an earlier pick remains.
     */
    private void setArea(AreaVo province, AreaVo city, AreaVo area) {
        addressVo.setProvince(province.getPcode());
        addressVo.setProvince_txt(province.getName());
        addressVo.setCity(city == null ? "" : city.getPcode());
        addressVo.setCity_txt(city == null ? "" : city.getName());
        addressVo.setArea(area == null ? "" : area.getPcode());
        addressVo.setArea_txt(area == null ? "" : area.getName());
        showArea();
    }

    /* ---------- 地图选点 ---------- */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from another request, or one that comes back without a data Intent, leaves the
        // form unchanged.
        if (requestCode != REQUEST_MAP || data == null) {
            return;
        }
        UserAddressVo picked = (UserAddressVo) data.getSerializableExtra("USER_ADDRESS_VO");
        if (picked == null) {
            return;
        }
        // Only the coordinates are taken from the map result; the region chosen in the form stays
        // as it is.
        addressVo.setLng(picked.getLng());
        addressVo.setLat(picked.getLat());
        // The map's address text fills the detail field only while that field is blank, so text
        // the user typed is never overwritten.
        if (et_address_detail.getText().toString().trim().length() == 0 && picked.getAddress() != null) {
            et_address_detail.setText(picked.getAddress());
        }
        showLocation();
    }

    /* ---------- 保存 ---------- */

    private void save() {
        final String name = et_address_name.getText().toString().trim();
        final String tel = et_address_tel.getText().toString().trim();
        final String detail = et_address_detail.getText().toString().trim();
        // Checks run in form order and stop at the first failure, so only one toast shows. For
        // example, an empty name and an empty tel show only the name message.
        if (name.length() == 0) {
            ToastTools.showShort("请填写收货人");
            return;
        }
        if (tel.length() == 0) {
            ToastTools.showShort("请填写手机号");
            return;
        }
        // The region is checked by its province code, not by the displayed text.
        if (TextUtils.isEmpty(addressVo.getProvince())) {
            ToastTools.showShort("请选择所在地区");
            return;
        }
        if (detail.length() == 0) {
            ToastTools.showShort("请填写详细地址");
            return;
        }
        if (needLocation && (TextUtils.isEmpty(addressVo.getLng()) || TextUtils.isEmpty(addressVo.getLat()))) {
            ToastTools.showShort("请选择地图位置");
            return;
        }

        // City, area and coordinates go out as empty strings when absent; the province is known to
        // be non-empty from the check above.
        showProgressDialog();
        orderController.saveAddress(addressVo.getAddress_id(), name, tel, addressVo.getProvince(), nonNull(addressVo.getCity()),
                nonNull(addressVo.getArea()), detail, nonNull(addressVo.getLng()), nonNull(addressVo.getLat()), new IServiece.IString() {
                    @Override
                    public void success(String msg) {
                        hideProgressDialog();
                        // 新增时 err_msg 可带回 address_id（对象里的 address_id 或直接是 id）
                        JsonObject reply = msg.startsWith("{") ? new JsonParser().parse(msg).getAsJsonObject() : null;
                        if (reply != null && reply.has("address_id")) {
                            addressVo.setAddress_id(reply.get("address_id").getAsString());
                        } else if (TextUtils.isEmpty(addressVo.getAddress_id()) && msg.matches("\\d+")) {
                            addressVo.setAddress_id(msg);
                        }
                        // The typed values reach addressVo only after the server accepted them, so
                        // a failed save leaves the object as it was.
                        addressVo.setName(name);
                        addressVo.setTel(tel);
                        addressVo.setAddress(detail);
                        ToastTools.showShort("保存成功");
                        Intent data = new Intent();
                        data.putExtra("USER_ADDRESS_VO", addressVo);
                        // Callers read the saved address under the same key that was used for the
                        // input extra.
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void faied(String msg) {
                        hideProgressDialog();
                        ToastTools.showShort(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // areaPicker is created in initData, so this relies on initData having run.
        areaPicker.close();
        super.onDestroy();
    }
}
