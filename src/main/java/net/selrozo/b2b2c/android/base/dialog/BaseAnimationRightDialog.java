/*
 * onCreate builds the dialog in a fixed order. The title feature is dropped before setView adds
 * content. The window is then stretched to full size, pinned to the right and given its slide
 * animation, and only after that are views bound.
 */
package net.selrozo.b2b2c.android.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * A full-height dialog that slides in from the right. setView() sets its layout, then the views
 * are bound. A layout that includes layout_common_header gets its title from setCommonHeader.
 */
public abstract class BaseAnimationRightDialog extends Dialog {

    @Nullable
    @Bind(R.id.tvCommonTitle)
    TextView tvCommonTitle;

    protected Context context;
    protected MyShopApplication application;
    /**
     * The runtime subclass's simple name, for logging.
     */
    protected String TAG = getClass().getSimpleName();

    public BaseAnimationRightDialog(Context context) {
        // The RightDialog style is applied through the constructor, before any window setup in
        // onCreate.
        super(context, R.style.RightDialog);
        this.context = context;
        application = MyShopApplication.getInstance();
    }

    protected abstract void setView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before content is set, which is why it precedes
        // setView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setView();
        Window window = getWindow();
        // Without a window, the dialog keeps the size and position its style gives it.
        if (window != null) {
            window.setGravity(Gravity.RIGHT);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(R.style.RightDialogAnimation);
        }
        // Binding runs after setView, so the lookups find the content view.
        ButterKnife.bind(this);
    }

    public void setCommonHeader(String title) {
        if (tvCommonTitle != null) {
            tvCommonTitle.setText(title);
        }
    }
}
