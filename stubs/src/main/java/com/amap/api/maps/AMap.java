// Stand-in for the AMap 3D map SDK (a renderer, not rebuilt): keeps the camera (centre, zoom) and
// the settings it is given; its MapView shows the centre and zoom as text.
package com.amap.api.maps;

import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.Locale;

public class AMap {
    private final TextView label;
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private LatLng target = new LatLng(30.64242, 104.04311);
    private float zoom = 10;

    AMap(TextView label) {
        this.label = label;
        show();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        show();
    }

    /** No animation: the same as moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void show() {
        label.setText(String.format(Locale.ROOT, "%.5f, %.5f  zoom %.0f", target.latitude, target.longitude, zoom));
    }
}
