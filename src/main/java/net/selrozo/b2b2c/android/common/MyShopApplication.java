/*
 * onCreate makes this object the process-wide instance, hands it to ShopHelper, opens the private
 * preferences file and starts Unicorn with options kept in QiyuCache. Every getter reads that file
 * and every setter writes it with apply. getInstance returns null until onCreate has run, so
 * nothing may call the getters before the Application exists.
 */
package net.selrozo.b2b2c.android.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.util.QiyuCache;

/**
 * The app's Application. It keeps the logged-in member (token, id, name, mobile, avatar), the
 * logged-out cart, the pending distribution, and the first-start flags in SharedPreferences, so
 * they outlive the process.
 */
public class MyShopApplication extends Application {

    /**
     * Set in onCreate and read by getInstance, ShopHelper and the adapters.
     */
    private static MyShopApplication instance;

    private SharedPreferences sp;

    public static MyShopApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // ShopHelper.application is assigned here; nothing else shown sets it.
        ShopHelper.application = this;
        sp = getSharedPreferences("shop_application", Context.MODE_PRIVATE);
        // The options object is stored in QiyuCache before Unicorn.init receives it, so the
        // instance passed to init is the one QiyuCache holds.
        QiyuCache.ysfOptions = new YSFOptions();
        Unicorn.init(this, "YOUR_QIYU_APP_KEY", QiyuCache.ysfOptions);
    }

    /** The logged-in member's token, "" when logged out. */
    public String getToken() {
        return sp.getString("token", "");
    }

    public String getMemberID() {
        return sp.getString("memberID", "");
    }

    public String getMemberName() {
        return sp.getString("memberName", "");
    }

    public String getMobile() {
        return sp.getString("mobile", "");
    }

    public String getAvatar() {
        return sp.getString("avatar", "");
    }

    /** Stores the member that logged in; null logs out. */
    public void setMemberInfo(MemberInfo memberInfo) {
        SharedPreferences.Editor editor = sp.edit();
        if (memberInfo == null) {
            // With the keys removed, every getter falls back to its default, so getToken gives ""
            // and the member reads as logged out.
            editor.remove("token").remove("memberID").remove("memberName").remove("mobile").remove("avatar");
        } else {
            // Null fields are stored as "", and the member id is stored as its String.valueOf
            // text, for example 42 becomes "42".
            editor.putString("token", memberInfo.getToken() == null ? "" : memberInfo.getToken())
                    .putString("memberID", String.valueOf(memberInfo.getMemberId()))
                    .putString("memberName", memberInfo.getMemberName() == null ? "" : memberInfo.getMemberName())
                    .putString("mobile", memberInfo.getMobile() == null ? "" : memberInfo.getMobile())
                    .putString("avatar", memberInfo.getAvatar() == null ? "" : memberInfo.getAvatar());
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getToken right after this already sees the change.
        editor.apply();
    }

    /** The cart kept while logged out, as the JSON the cart calls send; "{}" when empty. */
    public String getCartData() {
        return sp.getString("cartData", "{}");
    }

    public void setCartData(String cartData) {
        // Stored exactly as given. Putting null removes the key, so getCartData then gives "{}"
        // again.
        sp.edit().putString("cartData", cartData).apply();
    }

    public String getDistribution() {
        return sp.getString("distribution", "");
    }

    public void setDistribution(String distribution) {
        sp.edit().putString("distribution", distribution).apply();
    }

    public boolean isInstalled() {
        // Reads false until setInstalled(true) is called. The flag lives in the preferences file,
        // so clearing the app's data resets it.
        return sp.getBoolean("installed", false);
    }

    public void setInstalled(boolean installed) {
        sp.edit().putBoolean("installed", installed).apply();
    }

    /** Whether the user has accepted the privacy agreement. */
    public boolean getIsAgrrement() {
        return sp.getBoolean("isAgreement", false);
    }

    public void setIsAgrrement(boolean isAgreement) {
        sp.edit().putBoolean("isAgreement", isAgreement).apply();
    }

    public boolean checkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The manager may be null. A missing manager and the lack of an active network both count
        // as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
