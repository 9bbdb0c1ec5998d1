/*
 * Cycles a list of single-line texts in a ViewFlipper, one child TextView per entry, turning every
 * three seconds when there is more than one. Each call to startWithList rebuilds the children.
 * Taps go to the listener given to setOnItemClickListener, which is read at tap time, so it may be
 * set before or after the list.
 */
package net.selrozo.b2b2c.android.custom.marqueeview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import net.selrozo.b2b2c.R;

import java.util.List;

/**
 * Text flipper: shows one line of a list at a time and turns to the next every few seconds. A tap
 * reports the position and the TextView of the line shown.
 */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL_MS = 3000;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor delegates here, so every instance flips at INTERVAL_MS.
        setFlipInterval(INTERVAL_MS);
    }

    public void startWithList(List<String> list) {
        // Stopping and clearing first lets a repeat call replace the old lines instead of adding
        // to them; a null list leaves the flipper empty and still.
        stopFlipping();
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Copied into a final local so each line's listener reports its own index; the third
            // line reports 2.
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(list.get(i));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.nc_text));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, tv);
                    }
                }
            });
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single line stays put, and an empty list adds nothing and never flips.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
