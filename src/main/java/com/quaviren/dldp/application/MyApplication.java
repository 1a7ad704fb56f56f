/*
 * Sets up the process and keeps shared location state. onCreate stores the singleton, initializes
 * the image loader and the router, and registers a location listener. Each good fix from that
 * listener is copied into static fields here and into Constant's latitude and longitude. Other
 * code reads those static values and uses the stored instance through goLogin and getVersionName.
 */
package com.quaviren.dldp.application;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quaviren.dldp.activity.LoginActivity;
import com.quaviren.dldp.activity.RegisterActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    /**
     * Set in onCreate, and both getInstance and goLogin depend on it, so neither works before the
     * application object has been created.
     */
    private static MyApplication instance;

    /** 定位到的周边地点和坐标 */
    public static List<Poi> mlist = new ArrayList<>();
    /**
     * These hold the last GPS or network fix and stay 0.0 until one arrives.
     */
    public static double lat;
    public static double lon;

    public LocationClient mLocationClient;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ARouter.init(this);
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only GPS and network fix types count as success. Any other type keeps the
                // previous coordinates and POI list and logs its numeric type code.
                if (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    lat = location.getLatitude();
                    lon = location.getLongitude();
                    Constant.latitude = lat;
                    Constant.lontitude = lon;
                    // The whole list reference is replaced rather than refilled, so code still
                    // holding the earlier list keeps the old places.
                    mlist = location.getPoiList();
                } else {
                    Logs.e(TAG, "定位失败: " + location.getLocType());
                }
            }
        });
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 登录失效时回到登录页（新任务栈）
     */
    public static void goLogin() {
        Intent intent = new Intent(instance, Constant.newLogin ? RegisterActivity.class : LoginActivity.class);
        // NEW_TASK is needed because the start comes from the application context rather than an
        // Activity, and CLEAR_TASK wipes the existing back stack so Back cannot return to pages of
        // the expired session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        instance.startActivity(intent);
    }
}
