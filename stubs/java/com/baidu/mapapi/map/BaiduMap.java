package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's BaiduMap (com.baidu.mapapi; no registry serves it). The map is
 * a service: this one draws no tiles or markers, but keeps its status and overlays. A status set
 * by the app is reported to the status listener as a finished change, as the SDK does; an info
 * window is shown over the middle of the MapView, the map's centre.
 */
public class BaiduMap {
    private final MapView mapView;
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(null);
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        // the stand-in map is not tapped: nothing is drawn to tap on
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // markers are not drawn, so never tapped
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        // A builder without a target keeps the current centre.
        LatLng target = update.status.target != null ? update.status.target : status.target;
        status = new MapStatus(target);
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mapView.showInfoView(infoWindow.view, infoWindow.yOffset);
    }

    public void hideInfoWindow() {
        mapView.showInfoView(null, 0);
    }
}
