// Stand-in for the AMap location SDK (a device, not rebuilt): receives the fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
