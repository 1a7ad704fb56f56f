/*
 * Collects a store application and submits it. On start it fetches a notice text into the top
 * label and a category list into memory. Tapping the category field opens a pick list built from
 * that memory, and the chosen entry's id is kept for submission. Submit checks the four fields in
 * order, shows a progress dialog and sends them through LiveController.applyStore; the screen
 * closes only on success.
 */
package com.quaviren.dldp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请开通店铺：开通须知（liveOpenStore）、主营类目（liveStoreCategory），提交到 liveApplyStore
 */
public class LiveOpenStoreActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView tv_open_store_notice;
    private EditText et_open_store_name;
    private TextView tv_open_store_category;
    private EditText et_open_store_linkman;
    private EditText et_open_store_phone;
    private Button btn_open_store_submit;

    /**
     * Every request on this screen goes through this controller, and each result comes back in an
     * IServiece.IString callback with success and faied branches.
     */
    private LiveController controller = new LiveController();
    /**
     * Filled by getCategory and read by chooseCategory. It stays empty until the category response
     * arrives, so chooseCategory shows a no-categories toast instead of a dialog until then.
     */
    private List<JsonObject> categoryList = new ArrayList<>();
    /**
     * Empty text means no category has been chosen yet. Only a pick in the category dialog sets
     * it, and submit refuses to send while it is empty.
     */
    private String category_id = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_open_store;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        tv_open_store_notice = (TextView) findViewById(R.id.tv_open_store_notice);
        et_open_store_name = (EditText) findViewById(R.id.et_open_store_name);
        tv_open_store_category = (TextView) findViewById(R.id.tv_open_store_category);
        et_open_store_linkman = (EditText) findViewById(R.id.et_open_store_linkman);
        et_open_store_phone = (EditText) findViewById(R.id.et_open_store_phone);
        btn_open_store_submit = (Button) findViewById(R.id.btn_open_store_submit);
        btn_open_store_submit.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        // The two requests are sent back to back, and their responses may arrive in either order.
        // Each one fills only its own target, so neither depends on the other.
        getNotice();
        getCategory();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        tv_open_store_category.setOnClickListener(this);
        btn_open_store_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.tv_open_store_category) {
            chooseCategory();
        } else if (id == R.id.btn_open_store_submit) {
            submit();
        }
    }

    /**
     * 开通须知：err_msg.content（或 err_msg 本身为文字）
     */
    private void getNotice() {
        controller.getOpenStoreNotice(new IServiece.IString() {
            @Override
            public void success(String msg) {
                // Skips the update when the screen is already closing, so a late response does not
                // write into a finished activity.
                if (!isFinishing()) {
                    tv_open_store_notice.setText(msg);
                }
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * 主营类目：err_msg 为 [{id,name}]，或 {list:[{id,name}]}
     */
    private void getCategory() {
        controller.getStoreCategory(new IServiece.IString() {
            @Override
            public void success(String msg) {
                if (isFinishing()) {
                    return;
                }
                // Clears the list before refilling it, so a repeated load replaces the entries
                // instead of appending duplicates. msg is parsed as a JSON array, and elements
                // that are not objects, such as bare strings or numbers, are skipped. The pick
                // list can therefore be shorter than the array.
                categoryList.clear();
                for (JsonElement element : new JsonParser().parse(msg).getAsJsonArray()) {
                    if (element.isJsonObject()) {
                        categoryList.add(element.getAsJsonObject());
                    }
                }
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    private void chooseCategory() {
        if (categoryList.isEmpty()) {
            ToastTools.showShort("暂无可选类目");
            return;
        }
        // Dialog rows are built in list order, so the index the dialog reports maps straight back
        // to categoryList. A category with no name shows as an empty row because str returns empty
        // text for it.
        String[] names = new String[categoryList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = str(categoryList.get(i), "name");
        }
        new AlertDialog.Builder(activity)
                .setTitle("主营类目")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id sent on submit and the label shown both come from the same entry.
                        // For example, which = 2 takes the third object's id and name.
                        category_id = str(categoryList.get(which), "id");
                        tv_open_store_category.setText(str(categoryList.get(which), "name"));
                    }
                })
                .show();
    }

    /**
     * 开通微店：store_name, category_id, linkman, tel
     */
    private void submit() {
        String name = et_open_store_name.getText().toString().trim();
        String linkman = et_open_store_linkman.getText().toString().trim();
        String phone = et_open_store_phone.getText().toString().trim();
        // Checks run in field order and stop at the first failure, so only one toast shows per
        // tap.
        if (name.equals("")) {
            ToastTools.showShort("请输入店铺名称");
            return;
        }
        if (category_id.equals("")) {
            ToastTools.showShort("请选择主营类目");
            return;
        }
        if (linkman.equals("")) {
            ToastTools.showShort("请输入联系人姓名");
            return;
        }
        // Only the length is checked, after trimming: an 11-character entry passes and a
        // 10-character one is rejected.
        if (phone.length() != 11) {
            ToastTools.showShort("请输入正确的联系电话");
            return;
        }
        showProgressDialog();
        controller.applyStore(name, category_id, linkman, phone, new IServiece.IString() {
            @Override
            public void success(String msg) {
                // The progress dialog is hidden before the finishing check, so it closes even if
                // the screen is already going away. An empty success message falls back to a
                // default confirmation text.
                hideProgressDialog();
                if (!isFinishing()) {
                    ToastTools.showShort(msg.equals("") ? "申请已提交" : msg);
                    finish();
                }
            }

            @Override
            public void faied(String msg) {
                // On failure the screen stays open with the entered values, so the user can
                // correct them and resubmit.
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Reads a field as text. A missing field or JSON null gives an empty string, a primitive gives
     * its string form (the number 12 becomes "12"), and an object or array gives its JSON text.
     */
    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
