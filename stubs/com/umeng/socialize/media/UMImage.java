package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng social SDK (sign-in and share): an image to share, given by its address.
 */
public class UMImage {
    /**
     * Both arguments are dropped, while the real UMImage keeps the image for the share.
     */
    public UMImage(Context context, String url) {
    }
}
