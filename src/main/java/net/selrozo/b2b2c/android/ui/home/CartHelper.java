/*
 * A single static call that screens make to bring the badge up to date. The request is
 * asynchronous, so the badge changes only when the reply arrives, and only a successful reply
 * touches it.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.app.Activity;

import java.util.HashMap;

import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.textview.BadgeView;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * The cart badge of the tab bar: asks the server how many goods the cart holds (the member's cart
 * with a token, else the locally held cartData) and shows the count, or hides the badge at 0.
 */
public class CartHelper {

    public static void requestCartCount(Activity activity, final BadgeView badgeView) {
        // With no badge there is nothing to update, so no request is sent.
        if (badgeView == null) {
            return;
        }
        MyShopApplication application = MyShopApplication.getInstance();
        String url = "https://www.shop.example/api/cart/count";
        HashMap<String, String> params = new HashMap<>();
        if (!Common.isEmpty(application.getToken())) {
            params.put("token", application.getToken());
        } else {
            params.put("cartData", application.getCartData());
        }
        params.put("clientType", "android");
        OkHttpUtil.postAsyn(activity, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                int count = JsonUtil.toInteger(data, "cartCount");
                if (count > 0) {
                    // Counts above 99 are capped for display: 150 shows "99+", 7 shows "7", and 0
                    // hides the badge.
                    badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
                    badgeView.show();
                } else {
                    badgeView.hide();
                }
            }
        }, params);
    }
}
