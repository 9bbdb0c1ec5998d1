/*
 * Draws a count badge as a TextView with a red rounded background over another view. When the
 * target already has a ViewGroup parent, the constructor moves the target into a new FrameLayout
 * at the same index with the target's layout params and adds the badge on top of it. Without such
 * a parent the badge is never attached. The position and margin setters store their values and
 * reapply FrameLayout gravity through applyPosition, which does nothing while the badge has no
 * FrameLayout parent.
 */
package net.selrozo.b2b2c.android.custom.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small round count badge shown over a target view. The constructor puts the target and the badge
 * into one FrameLayout at the target's place in its parent. The badge stays hidden until show().
 */
public class BadgeView extends TextView {
    /** The badge's corner by position: 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre. */
    private static final int[] GRAVITY = {Gravity.RIGHT | Gravity.TOP, Gravity.LEFT | Gravity.TOP, Gravity.RIGHT | Gravity.TOP,
            Gravity.LEFT | Gravity.BOTTOM, Gravity.RIGHT | Gravity.BOTTOM, Gravity.CENTER};

    private final GradientDrawable background = new GradientDrawable();
    private int badgePosition = 2;
    private int badgeMargin;

    public BadgeView(Context context, View target) {
        super(context);
        // A 9dp radius on an 18dp minimum size makes a one-character badge a circle; longer text
        // widens it into a pill, helped by the 4dp side padding.
        background.setCornerRadius(dip(9));
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(dip(18));
        setMinHeight(dip(18));
        setPadding(dip(4), 0, dip(4), 0);
        setVisibility(View.GONE);
        if (target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // The target has to leave its parent before the holder can take it, and the holder
            // takes the target's index and params so it fills the target's old slot.
            parent.removeView(target);
            FrameLayout holder = new FrameLayout(context);
            holder.setId(View.generateViewId());
            parent.addView(holder, index, params);
            holder.addView(target);
            holder.addView(this);
            // Runs after the badge is added so that getParent() is the FrameLayout; the default
            // position 2 places it at the top right.
            applyPosition();
        }
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setBadgeMargin(int margin) {
        this.badgeMargin = margin;
        applyPosition();
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
        applyPosition();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void applyPosition() {
        if (!(getParent() instanceof FrameLayout)) {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Positions outside 1..5 fall back to index 0, which is also top right, so 7 ends up in
        // the same corner as 2.
        lp.gravity = GRAVITY[badgePosition >= 1 && badgePosition <= 5 ? badgePosition : 0];
        lp.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
        setLayoutParams(lp);
    }

    private int dip(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
