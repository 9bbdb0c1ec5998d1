/*
 * Subclasses the library's CircleImageView without adding any behaviour, so layouts can refer to
 * it by this package's name. Each constructor passes straight to the matching library constructor.
 */
package net.selrozo.b2b2c.android.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image view: de.hdodenhof's CircleImageView under the app's own name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
