// Stand-in for com.zhy.view.flowlayout (a layout of tags in wrapping rows), which no registry serves.
// The app only declares a field of this type, so it is a plain row layout here.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TagFlowLayout extends LinearLayout {
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
