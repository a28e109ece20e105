// Stand-in for the AMap location SDK (a device, not rebuilt): startLocation() posts one fix to the
// listener on the main thread, with error code 0. The fix is the system property "amap.fix"
// ("lat,lng,address,province,city,district,cityCode,adCode"), by default 成都市武侯区.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String FIX_PROPERTY = "amap.fix";
    static final String DEFAULT_FIX = "30.64242,104.04311,四川省成都市武侯区天府大道,四川省,成都市,武侯区,028,510107";
    private AMapLocationListener listener;

    /** Declared as the SDK's does; the stand-in never throws. */
    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        AMapLocation location = new AMapLocation(System.getProperty(FIX_PROPERTY, DEFAULT_FIX).split(",", -1));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }

    /** Drops the listener: a fix still on its way reaches no one. */
    public void onDestroy() {
        listener = null;
    }
}
