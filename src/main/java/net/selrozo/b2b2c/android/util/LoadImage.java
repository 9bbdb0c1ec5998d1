/*
 * Thin helpers that start a Glide load of a URL or drawable resource into an ImageView, optionally
 * through GlideRoundTransform.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into ImageViews with Glide, square-cornered or with rounded corners (radius in px).
 */
public class LoadImage {

    public static void loadRemoteImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadRemoteRoundImg(Context context, ImageView imageView, String url, int radius) {
        // A new transform is made on each call. Because its id includes the radius, loads with
        // different radii are cached separately.
        Glide.with(context).load(url).transform(new GlideRoundTransform(context, radius)).into(imageView);
    }

    public static void loadLocalRemoteRoundImg(Context context, ImageView imageView, int drawableRes, int radius) {
        Glide.with(context).load(drawableRes).transform(new GlideRoundTransform(context, radius)).into(imageView);
    }
}
