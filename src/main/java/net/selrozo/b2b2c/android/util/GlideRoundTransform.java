/*
 * Draws a source bitmap through a clamped shader into a same-sized ARGB_8888 bitmap as a rounded
 * rectangle. Glide applies it during loading and caches the result under getId.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds a picture's corners (radius in px; 4 dp when not given).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;

    public GlideRoundTransform(Context context) {
        // The default radius is 4 dp rounded to whole pixels. At density 2.0 that is 4*2 + 0.5 =
        // 8.5, which the cast truncates to 8 px.
        this(context, (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    public GlideRoundTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output is reused from Glide's pool when one fits and newly allocated when the pool
        // has none. It keeps the source's size, not outWidth and outHeight.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // Only the rounded rectangle is painted, so pixels outside the corners stay transparent.
        canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the cache key, so the same picture rounded by 8 and by 12 is
        // cached as two entries.
        return getClass().getName() + radius;
    }
}
