// Stand-in for com.hedgehog.ratingbar (a star rating bar no registry serves): the members the app calls,
// on top of the platform's RatingBar.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
