/*
 * Shows the store map web page for the chainId taken from the intent, which is 0 when absent. On
 * Android 6.0 and later, it first asks for coarse and fine location when coarse location has not
 * been granted.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import net.selrozo.b2b2c.R;

public class ShopMapActivity extends BaseShopActivity {

    int chainId;// 店铺或门店ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        chainId = getIntent().getIntExtra("chainId", 0);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int checkPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // 请求权限
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                Log.d("TTTT", context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_shop_shopmapactivity0));
            }
        }
        loadUrl("https://www.mall.example/wap/tmpl/chain/chain_map.html?chainId=" + chainId);
    }
}
