package net.selrozo.b2b2c.android.widget.recyclerView;

import android.animation.Animator;
import android.view.View;

/**
 * Supplies the animators to run on an item view.
 */
public interface BaseAnimation {

    /**
     * You can just return a customize Animator.
     */
    Animator[] getAnimators(View view);

}
