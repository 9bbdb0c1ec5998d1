/*
 * Styles a clickable text span in the fixed colour #B64646 with the underline turned off.
 */
package net.selrozo.b2b2c.android.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 去掉span中的下划线
 */
public class NoUnderlineSpan extends UnderlineSpan {
    /**
     * Replaces the parent drawing state entirely; it sets only colour and underline, and the
     * parent's link styling is not applied.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        //设置颜色
        ds.setColor(Color.parseColor("#B64646"));
        //设置是否显示下划线
        ds.setUnderlineText(false);
    }
}
