// Stand-in for the Baidu map SDK: no map tiles here; keeps the overlays, centre, zoom and info window it is given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private LatLng center;
    private float zoom = 12f;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;

    BaiduMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /**
     * Applies the change at once, the same as setMapStatus, where the Baidu SDK animates it.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        if (update.target != null) {
            center = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }
}
