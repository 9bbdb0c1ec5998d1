package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng social SDK (sign-in and share). No sharing app runs here: share() hands the page
 * to UMShareAPI, which records it, and reports the platform's app as not installed unless
 * UMShareAPI.setInstalled said otherwise.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Every listener call happens inside this call, synchronously. The real ShareAction opens the
     * platform's app and reports only when the user comes back from it.
     */
    public void share() {
        UMShareAPI.get(activity).share(platform, web, text, listener);
    }
}
