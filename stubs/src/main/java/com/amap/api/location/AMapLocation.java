// Stand-in for the AMap location SDK (a device, not rebuilt): one successful fix (error code 0).
package com.amap.api.location;

public class AMapLocation {
    private final String[] fix;

    /** lat, lng, address, province, city, district, cityCode, adCode. */
    AMapLocation(String[] fix) {
        this.fix = fix;
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public double getLatitude() {
        return Double.parseDouble(fix[0]);
    }

    public double getLongitude() {
        return Double.parseDouble(fix[1]);
    }

    public String getAddress() {
        return fix[2];
    }

    public String getProvince() {
        return fix[3];
    }

    public String getCity() {
        return fix[4];
    }

    public String getDistrict() {
        return fix[5];
    }

    public String getCityCode() {
        return fix[6];
    }

    public String getAdCode() {
        return fix[7];
    }
}
