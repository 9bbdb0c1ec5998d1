package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng social SDK (sign-in and share). There is no WeChat/QQ/Weibo app here: the user info a
 * platform's app would give is set with setPlatformInfo (by the device's owner, or a test); getPlatformInfo
 * reports that info, or an error when none was given. A share is recorded in shared() and reported as done
 * only for a platform marked installed.
 */
public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> PLATFORM_INFO = new EnumMap<>(SHARE_MEDIA.class);
    private static final List<SHARE_MEDIA> INSTALLED = new ArrayList<>();
    private static final List<String> SHARED = new ArrayList<>();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The user info the platform's app gives on sign-in (null: none, sign-in fails). */
    public static void setPlatformInfo(SHARE_MEDIA platform, Map<String, String> info) {
        if (info == null) {
            PLATFORM_INFO.remove(platform);
        } else {
            PLATFORM_INFO.put(platform, new HashMap<>(info));
            INSTALLED.add(platform);
        }
    }

    public static void setInstalled(SHARE_MEDIA platform, boolean installed) {
        INSTALLED.remove(platform);
        if (installed) {
            INSTALLED.add(platform);
        }
    }

    /** Each share made, as "PLATFORM url". */
    public static List<String> shared() {
        return SHARED;
    }

    /**
     * Listener methods run at once on the calling thread, before this returns. The real SDK
     * reports only after the platform's app answers.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> info = PLATFORM_INFO.get(platform);
        if (info == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " is not installed"));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(info));
        }
    }

    void share(SHARE_MEDIA platform, UMWeb web, String text, UMShareListener listener) {
        if (listener != null) {
            listener.onStart(platform);
        }
        if (!INSTALLED.contains(platform)) {
            if (listener != null) {
                listener.onError(platform, new IllegalStateException(platform + " is not installed"));
            }
            return;
        }
        SHARED.add(platform + " " + (web != null ? web.toUrl() : text));
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    /**
     * Empty because every callback has already fired. In the real SDK this passes the platform
     * app's result on to the waiting listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
