/*
 * Screen for applying to open a free shop on a live team. When its data is initialised it requests
 * the team page and shows the team name and customer-service WeChat id; the submit button checks
 * the form and sends the name, phone and WeChat id to applyTeam. Views are bound in initGui and
 * are later read by the click handler and by the asynchronous callbacks, which check isFinishing
 * before touching the screen.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.utils.ToastTools;

/**
 * 申请加入直播团队（免费开店）：团队主页信息（getTeamPage），提交到 applyTeam
 */
public class OpenLiveTeamActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView tv_live_team_name;
    private TextView tv_live_team_wx;
    private EditText et_live_team_name;
    private EditText et_live_team_phone;
    private EditText et_live_team_wx;
    private Button btn_live_team_submit;

    /**
     * One controller per screen carries both requests, and each one answers through a callback
     * interface.
     */
    private LiveController controller = new LiveController();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_open_live_team;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        tv_live_team_name = (TextView) findViewById(R.id.tv_live_team_name);
        tv_live_team_wx = (TextView) findViewById(R.id.tv_live_team_wx);
        et_live_team_name = (EditText) findViewById(R.id.et_live_team_name);
        et_live_team_phone = (EditText) findViewById(R.id.et_live_team_phone);
        et_live_team_wx = (EditText) findViewById(R.id.et_live_team_wx);
        btn_live_team_submit = (Button) findViewById(R.id.btn_live_team_submit);
        // setBackgroundColor replaces any background drawable from the layout with a plain colour.
        btn_live_team_submit.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        getTeamPage();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_live_team_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The activity listens to both the back area and the submit button, so it dispatches on
        // the view id and ignores other ids.
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.btn_live_team_submit) {
            applyTeam();
        }
    }

    /**
     * 团队主页及微信号：err_msg{store_name, wx_id}
     */
    private void getTeamPage() {
        controller.getTeamPage(new IServiece.IJson() {
            @Override
            public void success(JsonObject page) {
                // The reply can arrive after the user has left, so the labels are left untouched
                // once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                // A missing or empty store_name leaves the label blank instead of showing a bare
                // prefix; for example, "A" becomes "团队：A".
                tv_live_team_name.setText(str(page, "store_name").equals("") ? "" : "团队：" + str(page, "store_name"));
                tv_live_team_wx.setText(str(page, "wx_id").equals("") ? "" : "客服微信：" + str(page, "wx_id"));
            }

            @Override
            public void faied(String msg) {
                // On failure only a toast is shown, and the labels keep their layout text.
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * 申请免费开店：name, phone, wx_id
     */
    private void applyTeam() {
        // Trimming makes a name made only of spaces count as empty.
        String name = et_live_team_name.getText().toString().trim();
        String phone = et_live_team_phone.getText().toString().trim();
        if (name.equals("")) {
            ToastTools.showShort("请输入真实姓名");
            return;
        }
        // Only the length is tested, and it must be exactly 11 characters after trimming; for
        // example, a 10-character entry shows the toast and sends nothing.
        if (phone.length() != 11) {
            ToastTools.showShort("请输入正确的手机号");
            return;
        }
        // The dialog appears only after validation passes, and both callbacks hide it.
        showProgressDialog();
        // The WeChat id is optional and is sent trimmed, possibly as an empty string.
        controller.applyTeam(name, phone, et_live_team_wx.getText().toString().trim(), new IServiece.IString() {
            @Override
            public void success(String msg) {
                hideProgressDialog();
                if (!isFinishing()) {
                    // An empty server message is replaced by a default text; the screen closes
                    // only on success, so after a failure the form stays filled for a retry.
                    ToastTools.showShort(msg.equals("") ? "申请已提交" : msg);
                    finish();
                }
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Gives "" for a missing key or a JSON null, the plain text for a primitive, and the JSON text
     * for an object or array, so callers can compare with "" without null checks.
     */
    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
