/*
 * Opens Qiyu customer-service chats and passes member data to them. The goods and order entry
 * points attach a product card built from a bean and open the chat screen. The member path first
 * sends the user info, and only after that succeeds does it set the chat UI on the shared
 * QiyuCache options and run the caller's open action, so the chat shows the member's avatar.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.RequestCallback;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.OrdersVo;
import net.selrozo.b2b2c.android.bean.YSFUser;
import net.selrozo.b2b2c.android.common.ShopHelper;

/**
 * 设置商品、会员信息与七鱼客服交互
 */
public class UnicornManager {
    /**
     * 将商品消息发送给客服
     */
    public static void inToUnicorn(Context context, GoodDetailVo goodDetailVo){
        // With a null goods bean the source keeps no product detail, and a plain chat opens with
        // no card.
        ConsultSource source = new ConsultSource(null, null, null);
        if(goodDetailVo!=null){
            // The card links to the goods detail page by the goods' commonId, and the note shows
            // the minimum app price formatted by ShopHelper.
            source.productDetail = new ProductDetail.Builder()
                    .setTitle(goodDetailVo.getGoodsName())
                    .setDesc(goodDetailVo.getJingle())
                    .setNote(ShopHelper.getPriceStringUnit(goodDetailVo.getAppPriceMin()))
                    .setPicture(goodDetailVo.getImageSrc())
                    .setUrl("https://shop.example/wap/tmpl/product_detail_ifrem.html" + "?commonId=" + goodDetailVo.getCommonId())
                    .setShow(1).setAlwaysSend(true)
                    .build();
        }
        // The same chat title is used by both the goods and the order entry points.
        String title = "红酒师客服";
        Unicorn.openServiceActivity(context, title, source);
    }

    /**
     * 将订单消息发送到客服
     */
    public static void inToUnicornOrderDetail(Context context, OrdersVo ordersVo){
        ConsultSource source = new ConsultSource(null, null, null);
        if(ordersVo!=null){
            // The card's picture comes from the first goods item, so the order must hold at least
            // one item.
            source.productDetail = new ProductDetail.Builder()
                    .setTitle("订单咨询")
                    .setDesc(ordersVo.getOrdersSn() + "")
                    .setNote(ShopHelper.getPriceStringUnit(ordersVo.getOrdersAmount()))
                    .setPicture(ordersVo.getOrdersGoodsVoList().get(0).getImageSrc())
                    .setUrl(replaceBlank("https://shop.example/seller/order_info/"+ordersVo.getOrdersSn()+ "?timestamp=" + Encryptor.encrypt(String.valueOf(System.currentTimeMillis()))))
                    .setAlwaysSend(true)
                    .build();
        }
        String title = "红酒师客服";
        Unicorn.openServiceActivity(context, title, source);
    }


    /**
     * 设置会员信息
     * @param id - 会员id
     * @param name - 会员姓名
     * @param mobile - 会员手机号
     * @param avatar - 会员头像地址
     * @return true成功 false失败
     */
    public static boolean setUnicornUserInfo(String id, String name, String mobile, String avatar, RequestCallback<Void> callback){
        // An empty or null id passes null to Qiyu, which clears the user info; the result is
        // Qiyu's return value in both branches.
        if(TextUtils.isEmpty(id)){
            return Unicorn.setUserInfo(null,callback);//清空用户信息
        }else{
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            ysfUserInfo.userId = id;
            // data is the JSON array built by userInfoData from name, mobile and avatar.
            ysfUserInfo.data = userInfoData(name, mobile, avatar);
            return Unicorn.setUserInfo(ysfUserInfo,callback);
        }
    }

    /**
     * Hands the logged-in member to the chat (its avatar, or the bundled icon), then runs open, which opens the
     * chat with its card (as from a service notification).
     */
    public static void inToUnicornAsMember(final Context context, final Runnable open) {
        // The stored avatar is read once here and used both for the user info and, if empty, to
        // fall back to the bundled icon.
        final String avatar = ShopHelper.application.getAvatar();
        setUnicornUserInfo(ShopHelper.application.getMemberID(), ShopHelper.application.getMemberName(),
                ShopHelper.application.getMobile(), avatar, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // The customization is set before open runs, so the chat opened next
                        // already uses this avatar.
                        setUiCustomization(TextUtils.isEmpty(avatar) ? context.getString(R.string.qiyu_icon) : avatar);
                        open.run();
                    }

                    // On failure or exception nothing runs, so the chat is not opened and the
                    // caller is not told.
                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable throwable) {
                    }
                });
    }

    /**
     * 将用户信息序列化配置
     */
    private static String userInfoData(String name, String mobile, String avatar) {
        // Builds three entries in a fixed order, real_name, mobile_phone and avatar, and
        // serializes them with Gson as one JSON array string.
        List<YSFUser> mListUser = new ArrayList<>();
        YSFUser rName = new YSFUser("real_name", name);
        YSFUser rMoblie = new YSFUser("mobile_phone", mobile);
        YSFUser rAvatar = new YSFUser("avatar", avatar);
        mListUser.add(rName);
        mListUser.add(rMoblie);
        mListUser.add(rAvatar);
        //自定义扩展字段
        return new Gson().toJson(mListUser);
    }

    public static void setUiCustomization(String rightAvatar) {
        // Replaces the UI customization on the shared options in QiyuCache; a null ysfOptions
        // makes this throw.
        QiyuCache.ysfOptions.uiCustomization = uiCustomization(rightAvatar);
    }

    private static  UICustomization uiCustomization(String rightAvatar) {
        UICustomization uiCustomization = new UICustomization();
        // Title background, centered title and white top tip text are fixed; only the right-hand
        // avatar depends on the argument.
        uiCustomization.titleBackgroundResId = R.drawable.bg_base;
        uiCustomization.titleBarStyle = 1;
        uiCustomization.rightAvatar = rightAvatar;
        uiCustomization.titleCenter = true;
        uiCustomization.topTipBarTextColor = ContextCompat.getColor(ShopHelper.application, R.color.white);
        return uiCustomization;
    }

    /**
     * 退出
     */
    public static void logout(){
        // Calls Qiyu logout.
        Unicorn.logout();
    }

    /**
     * 过滤字符串中的空格、制表符、换行符
     */
    public static String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            // The \s* branch also matches spaces and empty positions, so replaceAll removes every
            // whitespace run, e.g. "a b\n" becomes "ab"; null input gives an empty string.
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(src);
            dest = m.replaceAll("");
        }
        return dest;
    }



}
