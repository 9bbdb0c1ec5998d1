/*
 * Static entry points that goods pages use to act on goods. buyNow passes the chosen goods
 * straight to the order confirmation screen through Intent extras. addCart posts goods to the cart
 * service and distributorMerge posts distribution data for a member. addCart works whether or not
 * the user is logged in, sending the member token or the locally held cart data. It then
 * broadcasts a "refresh_cart_count" GoodBusBean so cart badges and lists reload.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.BuyData;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 商品操作：加入购物车、立即购买、分销数据合并
 */
public class GoodHelper {

    /**
     * 立即购买：打开确认订单页（它只读商品和是否来自购物车；拼团、组合等参数目前没有用到）
     *
     * @param buyData 购买的商品 JSON，如 [{"goodsId":1,"buyNum":2}]
     */
    public static void buyNow(Context context, String token, String buyData, int isCart, int isGroup, int groupId, int isExistBundling, int bundlingId, int isGift) {
        // Only buyData and isCart travel in the Intent, under BuyStep1Activity's BUY_DATA and
        // IS_CART keys, so the receiving screen must read those same constants.
        Intent intent = new Intent(context, BuyStep1Activity.class);
        intent.putExtra(BuyStep1Activity.BUY_DATA, buyData);
        intent.putExtra(BuyStep1Activity.IS_CART, isCart);
        context.startActivity(intent);
    }

    /**
     * 加入购物车：登录时加到会员购物车，未登录时加到本地购物车数据（cartData）
     */
    public static void addCart(final Context context, final MyShopApplication application, Collection<BuyData> buyDatas) {
        HashMap<String, String> params = new HashMap<>();
        // All goods go in one request as a single JSON array under buyData, e.g. two goods become
        // [{...},{...}].
        params.put("buyData", new Gson().toJson(new ArrayList<>(buyDatas)));
        params.put("clientType", "android");
        // Login is judged by a non-empty token; with no token the locally held cartData is sent
        // instead, so the server can return the updated local cart.
        final boolean isLogin = !"".equals(application.getToken());
        if (isLogin) {
            params.put("token", application.getToken());
        } else {
            params.put("cartData", application.getCartData());
        }
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/cart/add", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                if (!isLogin) {
                    // A logged-out cart lives only in the application's cartData string, so the
                    // reply's cartData must be stored back or the added goods would be missing
                    // from the next cart request. A logged-in cart is kept by the server, so
                    // nothing is stored.
                    application.setCartData(JsonUtil.toString(data, "cartData"));
                }
                TToast.showShort(context, context.getResources().getString(R.string.goods_add_cart_success));
                // Listeners of this event reload the cart count; CartShowFragment posts the same
                // event after its own changes.
                EventBus.getDefault().post(new GoodBusBean("refresh_cart_count", null));
            }

            @Override
            public void fail(String msg) {
                // The base failure handling runs first, then the server's message is shown as a
                // toast.
                super.fail(msg);
                TToast.showShort(context, msg);
            }
        }, params);
    }

    /**
     * 登录或注册后，把分销数据合并到会员
     */
    public static void distributorMerge(Context context, String token, String distribution) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("distribution", distribution);
        // The response handler does nothing with the reply; failures go to BeanCallback's own fail
        // handling.
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/distributor/merge", new BeanCallback<String>() {
            @Override
            public void response(String data) {
            }
        }, params);
    }
}
