/*
 * Lets the user pick a place on a Baidu map and hands it back to the calling screen as a
 * UserAddressVo. The starting point comes from the intent's userAddressVo1 extra, and empty
 * coordinates are filled from the last location saved in Constant. The map opens centred on that
 * point at zoom 18. Each finished map move writes the map centre into userAddressVo, so the
 * coordinates returned are wherever the map last stopped. A text search replaces the list of
 * stored places with search results and centres on the first hit. On back, a selected row's
 * address is written into userAddressVo and returned with RESULT_OK.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.AddrListRvAdap;
import com.quaviren.dldp.adapter.AddrListRvAdap1;
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.BaiduAddress;
import com.quaviren.dldp.entity.BaiduPoi;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class MapViewActivity extends BABaseActivity {
    private static final String TAG = "MapViewActivity---";
    @BindView(R.id.et_map_search)
    EditText etMapSearch;
    @BindView(R.id.btn_map_search)
    TextView btn_map_search;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.rv_mapAddr)
    RecyclerView rvMapAddr;
    /**
     * Shown in place of the list whenever there is nothing to list.
     */
    @BindView(R.id.tv_empty)
    LinearLayout tv_empty;
    @BindView(R.id.tv_target)
    ImageView tvTarget;
    /**
     * Map controller taken from mapView in initGui. goLoacation uses it, so no jump can happen
     * before initGui.
     */
    private BaiduMap baiduMap;
    /**
     * Address being edited and finally returned. Its lng and lat are kept as strings and are
     * overwritten on every finished map move.
     */
    private UserAddressVo userAddressVo;
    private PublicController controller;
    /**
     * Adapter over the stored places in MyApplication.mlist, created once in initAction. mapSearch
     * and the back button still consult it.
     */
    private AddrListRvAdap adap;
    private List<Poi> addr_list;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        btn_map_search.setTextColor(activity.getResources().getColor(R.color.white));
        btn_map_search.setBackground(SizeUtil.getRoundDrawable(btn_map_search, 8, new int[]{20, 0, 20, 0}));
        // The caller may send no address. The null branch below builds an empty one, so later code
        // can rely on userAddressVo being set.
        userAddressVo = (UserAddressVo) getIntent().getSerializableExtra("userAddressVo1");
        if (userAddressVo != null) {
            String lng = userAddressVo.getLng();
            String lat = userAddressVo.getLat();
            // The fallback turns a double into a string by concatenation, e.g. 116.4 becomes
            // "116.4", which initData parses back with Double.valueOf.
            if (lng == null || lng.equals("")) {
                lng = Constant.lontitude + "";
            }
            if (lat == null || lat.equals("")) {
                lat = Constant.latitude + "";
            }
            userAddressVo.setLng(lng);
            userAddressVo.setLat(lat);
        } else {
            userAddressVo = new UserAddressVo();
            userAddressVo.setLng(Constant.lontitude + "");
            userAddressVo.setLat(Constant.latitude + "");
        }

        baiduMap = mapView.getMap();
        // Registers the listener that copies the map centre into userAddressVo whenever a move
        // finishes.
        baiduMap.setOnMapClickListener(mapClickListener);

        mapChange();

    }


    @Override
    protected void initAction() {
        controller = new PublicController();
        addr_list = new ArrayList<>();
        // Whether the empty view or the list is shown is decided once here, from
        // MyApplication.mlist's size. Later changes to that list do not update the visibility.
        if (MyApplication.mlist.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            rvMapAddr.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            rvMapAddr.setVisibility(View.GONE);
        }
        adap = new AddrListRvAdap(activity, MyApplication.mlist);
        rvMapAddr.setLayoutManager(new LinearLayoutManager(activity));
        rvMapAddr.setAdapter(adap);
        adap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // Any exception from selecting or reading the row is swallowed, so a bad position
                // leaves the screen unchanged.
                try {

                    // Marks the row as selected; the back button reads this selection when no
                    // search adapter is showing.
                    adap.select(position);
                    Poi mdata = adap.getList().get(position);
                    goLoacation(MyApplication.lon, MyApplication.lat);

                } catch (Exception e) {
                }
            }
        });

        // The keyboard's search key runs the same search as the button. Returning true consumes
        // that action, and any other action falls through to the default handling.
        etMapSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mapSearch();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        // Both strings were filled in initGui from the extra or from Constant, so this relies on
        // initGui having run first. A non-numeric coordinate in the extra would throw here.
        double lng = Double.valueOf(userAddressVo.getLng());
        double lat = Double.valueOf(userAddressVo.getLat());
        goLoacation(lng, lat);
    }

    @Override
    protected void onDestroy() {
        // Forwards the lifecycle to the MapView, as the Baidu map view needs for onResume, onPause
        // and onDestroy.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Tapping the map moves the camera to the tapped point; taps on map POIs do nothing.
     */
    BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            // The argument order is longitude then latitude, the reverse of LatLng; goLoacation
            // swaps them back.
            goLoacation(latLng.longitude, latLng.latitude);
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {

        }
    };


    /**
     * Stores each received fix in Constant's latitude, lontitude and area, which initGui and
     * mapSearch read as fallbacks.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            sb.append("\nCountryCode : ");
            sb.append(location.getCountryCode());
            sb.append("\nCountry : ");
            sb.append(location.getCountry());
            sb.append("\ncitycode : ");
            sb.append(location.getCityCode());
            sb.append("\ncity : ");
            sb.append(location.getCity());
            sb.append("\nDistrict : ");
            sb.append(location.getDistrict());
            sb.append("\nStreet : ");
            sb.append(location.getStreet());
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());

            // These writes happen for every location type, including the failure types checked
            // below, because they come before the type is tested.
            Constant.latitude = location.getLatitude();
            Constant.lontitude = location.getLongitude();
            Constant.area = location.getCity();

            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
        }
    }

    /**
     * 地图跳转
     */
    private void goLoacation(double lng, double lat) {
        Log.e(TAG, "goLoacation: " + lng + "," + lat);
        // LatLng takes latitude first, so the parameters are swapped here. For example,
        // goLoacation(116.4, 39.9) targets latitude 39.9, longitude 116.4.
        LatLng target = new LatLng(lat, lng);
        // Zoom is fixed at 18, so every jump also resets whatever zoom the user had set.
        MapStatusUpdate newMapStatus =
                MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(target)
                        .zoom(18)
                        .build());
        baiduMap.setMapStatus(newMapStatus);
    }

    /**
     * 地图中心实际位置
     */
    private void mapChange() {
        // Only mapView is checked. baiduMap is assigned just before this call in initGui.
        if (mapView != null) {
            baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    Log.e(TAG, "onMapStatusChangeStart: 4444" + mapStatus.target.toString());
                    LatLng llt = mapStatus.target;
                    // Saves the centre where the camera stopped, as strings, and replaces any
                    // coordinates that came with the intent.
                    userAddressVo.setLng(llt.longitude + "");
                    userAddressVo.setLat(llt.latitude + "");
                }
            });
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    /* *百度经纬度获取地址
     * @param lontitude
     * @param latitude
     */
    private void getAddress(double lontitude, double latitude) {
        Log.e(TAG, "getAddress方法参数: " + lontitude + "," + latitude);
        // Reverse-geocodes the point through the controller. On success it fills userAddressVo's
        // province, city, area, address and coordinates, and a non-empty city set here becomes the
        // city that mapSearch searches in.
        controller.getBaiduAddress(lontitude + "", latitude + "", new IServiece.IGetPoiAddrs() {
            @Override
            public void onSuccess(BaiduPoi.ResultBean result) {
                userAddressVo.setProvince_txt(result.getAddressComponent().getProvince());
                userAddressVo.setCity_txt(result.getAddressComponent().getCity());
                userAddressVo.setArea_txt(result.getAddressComponent().getDistrict());
                userAddressVo.setAddress(result.getSematic_description());
                // The coordinates are replaced by those in the geocoding result, not the ones
                // passed in.
                userAddressVo.setLng(result.getLocation().getLng() + "");
                userAddressVo.setLat(result.getLocation().getLat() + "");
                Log.e(TAG, "getAddress方法返回值: " + userAddressVo.getLng() + "," + userAddressVo.getLat());

                addr_list.clear();
                if (result.getPois() != null && result.getPois().size() > 0) {
                    for (BaiduPoi.ResultBean.PoisBean bean : result.getPois()) {
                    }
                    tv_empty.setVisibility(View.GONE);
                    rvMapAddr.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the message is only shown, and userAddressVo keeps its previous
                // fields.
                ToastTools.showShort(error);
            }
        });
    }

    /**
     * 百度搜索
     *
     * @param key
     * @param city
     */
    private void searchByWord(String key, String city) {
        // The progress dialog is hidden in both callbacks, success and failure.
        showProgressDialog();
        controller.getAddressByWord(key, city, new IServiece.IGetAddrsByWord() {
            @Override
            public void onSuccess(List<BaiduAddress.ResultsBean> addrList) {
                hideProgressDialog();
                try {
                    // A null list and an empty list are treated alike.
                    boolean found = addrList != null && addrList.size() > 0;
                    tv_empty.setVisibility(found ? View.GONE : View.VISIBLE);
                    rvMapAddr.setVisibility(found ? View.VISIBLE : View.GONE);
                    // The first result centres the map. An empty result leaves the map in place
                    // and shows the empty view.
                    if (found) {
                        goLoacation(addrList.get(0).getLocation().getLng(), addrList.get(0).getLocation().getLat());
                    }

                    // The new adapter replaces the list's adapter only. The adap field still
                    // refers to the first adapter, so an empty search checks the old selection;
                    // back checks the list's adapter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<BaiduAddress.ResultsBean> addrLists = new ArrayList<>();
                            // A new adapter is made for each search. This local adap hides the
                            // field, so the click handler below selects rows in this adapter, not
                            // in the stored-places one.
                            AddrListRvAdap1 adap = new AddrListRvAdap1(MapViewActivity.this, addrList);
                            // selection flags: the first result (where the map went) is selected, a tapped row after it
                            adap.setList(addrList);
                            // A fresh layout manager is set on each search along with the new
                            // adapter.
                            rvMapAddr.setLayoutManager(new LinearLayoutManager(activity));
                            rvMapAddr.setAdapter(adap);
                            adap.setItemClickLitener(new ItemClick() {
                                @Override
                                public void itemClick(View view, int position) {
                                    try {

                                        // The back button finds this selection through the list's
                                        // current adapter, which is this one until the next
                                        // search.
                                        adap.select(position);
                                        BaiduAddress.ResultsBean rbean = adap.getList().get(position);
                                        goLoacation(rbean.getLocation().getLng(), rbean.getLocation().getLat());

                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                // Failure hides the list even when an earlier search had filled it.
                tv_empty.setVisibility(View.VISIBLE);
                rvMapAddr.setVisibility(View.GONE);
                ToastTools.showShort(error);
            }
        });
    }

    /**
     * Builds a search-result entry from a reverse-geocoding POI. Province, city and area come from
     * userAddressVo, name and address come from the POI, and the point's x and y become longitude
     * and latitude. A null POI gives null.
     */
    private BaiduAddress.ResultsBean getBaiduAddr(BaiduPoi.ResultBean.PoisBean poi) {
        if (poi != null) {
            BaiduAddress.ResultsBean baiduAddr = new BaiduAddress.ResultsBean();
            baiduAddr.setProvince(userAddressVo.getProvince_txt());
            baiduAddr.setCity(userAddressVo.getCity_txt());
            baiduAddr.setArea(userAddressVo.getArea_txt());
            baiduAddr.setName(poi.getName());
            BaiduAddress.ResultsBean.LocationBean lbean = new BaiduAddress.ResultsBean.LocationBean();
            lbean.setLng(poi.getPoint().getX());
            lbean.setLat(poi.getPoint().getY());
            baiduAddr.setLocation(lbean);
            baiduAddr.setAddress(poi.getAddr());
            return baiduAddr;
        } else {
            return null;
        }
    }


    @OnClick({R.id.btn_map_back, R.id.btn_search_clear, R.id.btn_map_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_map_back:
                // A selected place goes back to the address form: the map centre, which follows
                // the selected row, and the row's address. With none selected it just finishes.
                String picked = null;
                // The type of the list's adapter shows which list is on screen: search results
                // after a successful search, otherwise the stored places.
                if (rvMapAddr.getAdapter() instanceof AddrListRvAdap1) {
                    BaiduAddress.ResultsBean place = ((AddrListRvAdap1) rvMapAddr.getAdapter()).getSelect();
                    // A selected search row gives its address field, while a selected stored place
                    // gives its Poi's getAddr().
                    picked = place == null ? null : place.getAddress();
                } else if (adap != null && adap.getSelect() != null) {
                    picked = adap.getSelect().getAddr();
                }
                // Without setResult the caller receives RESULT_CANCELED and no data.
                if (picked != null) {
                    Log.e(TAG, "转化前的地址: " + picked);
                    userAddressVo.setAddress(picked);
                    setResult(RESULT_OK, new Intent().putExtra("USER_ADDRESS_VO", userAddressVo));
                }
                finish();
                break;
            case R.id.btn_map_search:
                mapSearch();
                // falls through: the search box is cleared after searching
            case R.id.btn_search_clear:
                // Clearing the text does not reset the list or move the map.
                etMapSearch.setText("");
                break;
        }
    }

    private void mapSearch() {
        // The untrimmed length is tested but the trimmed text is sent, so a box holding only
        // spaces sends an empty key.
        if (etMapSearch.getText().toString().length() > 0) {
            // The city comes from userAddressVo when it is non-empty, for example after getAddress
            // has filled it; otherwise it is Constant.area from the last location fix.
            String city = (userAddressVo.getCity_txt() != null && !userAddressVo.getCity_txt().isEmpty())
                    ? userAddressVo.getCity_txt() : Constant.area;
            searchByWord(etMapSearch.getText().toString().trim(), city);
        } else {
            // With empty text this only logs the stored-place selection. adap must already have
            // been set by initAction, or this throws.
            if (adap.getSelect() != null) {
                Log.e(TAG, "转化前的地址: " + adap.getSelect().toString());
            }
        }

    }

}
