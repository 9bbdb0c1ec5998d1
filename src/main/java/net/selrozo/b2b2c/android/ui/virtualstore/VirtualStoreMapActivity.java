/*
 * Opens the store map page for one store in the inherited web view and, on Android 6.0 and later,
 * asks for location permission first. The store id comes from the "realStoreId" intent extra, and
 * the map page is requested the same way whether or not the permission is granted.
 */
package net.selrozo.b2b2c.android.ui.virtualstore;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import net.selrozo.b2b2c.R;

public class VirtualStoreMapActivity extends BaseVirtualStoreActivity {

    /**
     * Set once in onCreate from the intent and used only to build the page URL; 0 when the extra
     * is missing.
     */
    int realStoreId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realStoreId = getIntent().getIntExtra("realStoreId", 0);

        // Runtime permission checks only apply from API 23 (M); older versions grant manifest
        // permissions at install, so the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the coarse permission is checked, but both coarse and fine are requested when
            // it is missing.
            int checkPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // Coarse and fine location are requested together with request code 1. The page
                // below loads without waiting for the result.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                Log.d("TTTT", context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_shop_shopmapactivity0));
            }
        }

        // With no extra the URL ends in "?realStoreId=0".
        loadUrl("https://shop.example/wap/tmpl/realstore/real_store_map.html" + "?realStoreId=" + realStoreId);
    }
}
