/*
 * A plain EditText subclass: its three constructors only pass the context, attributes and default
 * style attribute on to EditText and add no behaviour.
 */
package net.selrozo.b2b2c.android.custom.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框（发票抬头）
 */
public class EditTextForDelete extends EditText {

    public EditTextForDelete(Context context) {
        super(context);
    }

    public EditTextForDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextForDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
