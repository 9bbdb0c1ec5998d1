package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (a device service, not served by any registry): receives the
 * location answer.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
