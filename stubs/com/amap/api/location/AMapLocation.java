package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (a device service, not served by any registry): one location
 * answer. Error code 0 means a fix; this stand-in only ever answers without a fix.
 */
public class AMapLocation {
    /** The code the stand-in answers with: no location fix could be had. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final int errorCode;
    private final String adCode;

    public AMapLocation(int errorCode, String adCode) {
        this.errorCode = errorCode;
        this.adCode = adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
