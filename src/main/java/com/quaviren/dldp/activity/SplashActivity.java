/*
 * Runs the launch screen: it stores the screen size, hides the status bar, asks for storage,
 * location and phone-state permissions and requests the main navigation tabs. Whatever the
 * permission answer, permissionSuccess starts Baidu location, imports the bundled area list into
 * SQLite on a background thread on first use, and posts message 1 one second later. The handler
 * then loads the saved ticket and store id into the static Constant fields and opens the video
 * page, the main screen or login before finishing. Routing does not wait for the area import, so
 * the next screen can open while rows are still being inserted.
 */
package com.quaviren.dldp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.home.HomeNav;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.address.AreaVo;
import com.quaviren.dldp.utils.address.MyHelper;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class SplashActivity extends BABaseActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Not created here: startLocation takes the client the application already holds, then
     * configures and starts it.
     */
    private LocationClient mLocationClient;
    /**
     * Message 1 is posted once by permissionSuccess, one second after permissions are answered. It
     * sends the user to the video route, the main screen or login, and then finishes the splash
     * screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String ticket = SharedPreferenceUtil.getInfoFromShared("ticket");
                String store_id = SharedPreferenceUtil.getInfoFromShared("store_id");
                int is_gift = SharedPreferenceUtil.getIntFromShared("is_gift", 0);
                // A session counts as stored when the ticket is non-null and non-empty and any
                // store id is present, even an empty one.
                if (ticket != null && !ticket.isEmpty() && null != store_id) {
                    Constant.StoreId = store_id;
                    Constant.ticket = ticket;
                    Constant.user_id = SharedPreferenceUtil.getInfoFromShared("UID", "");
                    Constant.isLogin = true;
                    Constant.is_gift = is_gift;
                    Log.e(TAG, "ticket: ***");
                    // Video-home mode takes precedence in both branches: the session values are
                    // still copied into Constant, but isLogin is then reset to false before
                    // leaving.
                    if (Constant.homeIsZcVedio) {
                        ARouter.getInstance().build("/app/zcvedioactivity").navigation();
                        Constant.isLogin = false;
                        finish();
                    } else {
                        Intent intent = new Intent(SplashActivity.this.activity, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    if (Constant.homeIsZcVedio) {
                        ARouter.getInstance().build("/app/zcvedioactivity").navigation();
                        Constant.isLogin = false;
                        finish();
                    } else {
                        display.goLogin();
                        finish();
                    }
                }
            }
        }
    };

    @Override
    protected void initGui() {
        android.view.WindowManager wm = (android.view.WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        // Width and height go into static Constant fields, so they are set once here when the app
        // starts.
        Constant.width = wm.getDefaultDisplay().getWidth();
        Constant.height = wm.getDefaultDisplay().getHeight();
        ImmersionBar.hideStatusBar(getWindow());
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initData() {
        // The base class reports the answer through permissionSuccess or permissionDenied, which
        // run the same start path; the tab request below does not wait for it.
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.READ_PHONE_STATE});

        /*获取主导航栏数据*/
        new PublicController().getMainTab(new IServiece.IMainTab() {
            // The returned tabs are not used on this screen; only a failure reaches the user, as a
            // short toast.
            @Override
            public void onSuccess(HomeNav data) {
            }

            @Override
            public void onFailure(String desc) {
                ToastTools.showShort(desc);
            }
        });
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        // Runs even after a refusal, because permissionDenied calls this same method.
        startLocation();
        // The import parses the whole asset and inserts every row, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //省市地区信息
                if (SharedPreferenceUtil.getInfoFromShared("IS_FIRST_LOAD_CITY", true)) {
                    loadCity();
                }
            }
        }).start();
        // A delay of 1000 ms keeps the splash visible; what happens next is decided by mHandler.
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * A refused permission only costs some functions: the start goes on as when all are granted.
     */
    @Override
    protected void permissionDenied() {
        permissionSuccess();
    }

    private void startLocation() {
        Logs.i("TAG","开启百度地图定位功能");
        MyApplication myApplication = ((MyApplication) getApplication());
        mLocationClient = myApplication.mLocationClient;

        // 初始化定位参数
        initLocation();
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        /*
         * 设置发起定位请求的间隔
         */
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
    }

    private void loadCity() {
        long startTime = System.currentTimeMillis();
        MyHelper myHelper = MyHelper.getInstance(activity.getBaseContext());
        SQLiteDatabase db = myHelper.getWritableDatabase();
        AreaVo areaVo = new AreaVo();

        JsonParser parse = new JsonParser();  //创建json解析器
        // The whole asset is read into one string before it is parsed.
        String jsonData = readFromAsset("area.txt");
        JsonElement jsonElement = parse.parse(jsonData);
        // Each element of the top-level array is expected to be an array whose items 0, 1 and 2
        // become one AreaVo.
        if (jsonElement.isJsonArray()) {
            Logs.e("TAG","jsonElement.isJsonArray()");
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(jsonElement.toString());
            JsonArray jsonArray = je.getAsJsonArray();
            // All inserts share one transaction, so the rows are written together in a single
            // commit at the end.
            db.beginTransaction();//手动设置开始事务
            try {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonElement row = jsonArray.get(i);
                if (row.isJsonArray()) {
                    JsonParser jVo = new JsonParser();
                    JsonElement jeVo = jVo.parse(row.toString());
                    JsonArray jsonVo = jeVo.getAsJsonArray();
                    // Item 1 is a JSON string whose toString keeps its quotes; substring drops the
                    // first and last characters, so the text "abc" with quotes becomes abc. Items
                    // 0 and 2 are passed as toString returns them.
                    String name = jsonVo.get(1).toString().substring(1, jsonVo.get(1).toString().length() - 1);
                    areaVo.addd(myHelper, db, new AreaVo(jsonVo.get(0).toString(), name, jsonVo.get(2).toString()));
                    Logs.e("TAG", "数据---" + jsonVo.get(0).toString() + "---插入成功>>>>>" + i);
                    // Commit happens only while handling the last index, which must itself be an
                    // array; otherwise the finally below ends the transaction without committing.
                    if (i == jsonArray.size() - 1) {
                        db.setTransactionSuccessful();//设置事务处理结果
                        db.endTransaction();
                        isUpdateTime = true;
                    }else {
                        isUpdateTime = false;
                    }
                }
                // isUpdateTime becomes true only in the iteration for the last index, so the flag
                // is saved and the timing is logged once, inside that iteration.
                if (isUpdateTime) {
                    long endTime = System.currentTimeMillis();
                    SharedPreferenceUtil.setInfoToShared("IS_FIRST_LOAD_CITY", false);
                    Logs.e("TAG", "通讯录插入数据完成，总条数："+jsonArray.size()+" | 总耗时："+(endTime-startTime));
                }
            }
            } finally {
                // After a commit at the last index the transaction has already ended and this is
                // skipped; it ends a transaction left open by an exception, and ending without
                // setTransactionSuccessful rolls back every insert.
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        }
    }

    /**
     * Shared with the loop in loadCity, and written only on the background thread that runs it.
     */
    private boolean isUpdateTime = false;

    /**
     * 读取本地assets里的json文件
     */
    public String readFromAsset(String fileName) {
        // If opening or reading fails, the stack trace is printed and this initial text is
        // returned.
        String text = "";
        try {
            AssetManager am = getResources().getAssets();
            InputStream input = am.open(fileName);
            try {
                // The buffer is sized from available() and filled by a single read call.
                int size = input.available();
                byte[] buffer = new byte[size];
                input.read(buffer);
                text = EncodingUtils.getString(buffer, "UTF-8");
            } finally {
                // The stream is closed even when reading or decoding throws.
                input.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_splash;
    }
}
