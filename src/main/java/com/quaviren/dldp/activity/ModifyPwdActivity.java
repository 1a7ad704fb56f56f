/*
 * Lets the user change their password. initGui looks up the title bar, the three password fields
 * and the confirm button, and initAction routes their clicks to onClick. onClick checks that no
 * field is empty before modifyPwd posts all three values to the server. The reply is read as JSON:
 * an err_code of 0 shows the message and closes the screen, and anything else shows err_msg when
 * it is present. A progress dialog is shown from the request's start until success handling or
 * failure ends it.
 */
package com.quaviren.dldp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.UtilsMethod;
import com.quaviren.dldp.utils.service.APPRestClient;

public class ModifyPwdActivity extends BABaseActivity implements View.OnClickListener {

	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private EditText et_originalPwd, et_newPwd, et_newPwdAgain;
	private Button btn_confirm;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_modify_pwd;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		et_originalPwd = ((EditText) findViewById(R.id.et_originalPwd));
		et_newPwd = ((EditText) findViewById(R.id.et_newPwd));
		et_newPwdAgain = ((EditText) findViewById(R.id.et_newPwdAgain));
		btn_confirm = ((Button) findViewById(R.id.btn_confirm));
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.login_modifypwd));
		
	}

	@Override
	protected void onDestroy() {
		//用户结束应用时，传入当前Activity
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// The title bar's left area acts as back. The confirm button validates in field order, so
		// only the first empty field shakes and is reported.
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();

		}else if (v.getId() == R.id.btn_confirm) {
			if(et_originalPwd.getText().toString().length()==0) {
				UtilsMethod.shakeView(et_originalPwd).start();
				ToastTools.showShort(getResources().getString(R.string.dialog_qingshuruyonghuming));
			}else if(et_newPwd.getText().toString().length()==0) {
				UtilsMethod.shakeView(et_newPwd).start();
				ToastTools.showShort("您还没有输入新密码");
			}else if(et_newPwdAgain.getText().toString().length()==0) {
				UtilsMethod.shakeView(et_newPwdAgain).start();
				ToastTools.showShort("您还没有输入确认密码");
			}else{
				modifyPwd();
			}
		}
	}


	public void modifyPwd(){
		// The body parameters are added on top of the shared params from
		// APPRestClient.getRequestParams.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("old_password", et_originalPwd.getText().toString());
		params.addBodyParameter("new_password", et_newPwd.getText().toString());
		params.addBodyParameter("re_password", et_newPwdAgain.getText().toString());

		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.MODIFY_PWD, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart(){
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
										  boolean isUploading) {}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.e("ModifyPwdActivity", "修改密码Json:" + responseInfo.result);
						//判断返回的数据是否包含err_code
						if (responseInfo.result.contains("err_code")) {
							JsonParser parser = new JsonParser();
							JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
							// JsonElement.toString gives the JSON form, so a numeric 0 prints as 0
							// and matches, while a string value "0" prints with its quotes and
							// does not.
							if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
								ToastTools.showShort(jsonObject.get("err_msg").getAsString());
								// finish runs only on success, so a failed change leaves the
								// fields filled for another try.
								finish();
							} else {
								if (jsonObject.has("err_msg")) {
									ToastTools.showShort(jsonObject.get("err_msg").getAsString());
								}
							}
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
					}
				});
	}
}
