package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the hedgehog RatingBar (not served by any registry): shows a score out of five
 * as filled and empty stars. Only setStar is called by the app.
 */
public class RatingBar extends TextView {

    private static final int STARS = 5;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStar(0);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STARS, star));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < STARS; i++) {
            sb.append(i < Math.round(this.star) ? '\u2605' : '\u2606');
        }
        setText(sb);
    }

    public float getStar() {
        return star;
    }
}
