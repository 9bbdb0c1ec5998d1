/*
 * A titled dialog with two buttons, built from R.layout.dialog_custom_ios_choose under the
 * promotionDialog style. ButterKnife binds the title and button views in onCreate and again in
 * each onStart, and unbinds them when the window detaches. Texts can therefore only be set while
 * the dialog is showing. A tap on either button runs that button's listener, if one is set, and
 * then dismisses the dialog.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.selrozo.b2b2c.R;

/**
 * desc : 自定义的两个按钮dialog
 */

public class CustomIOSChooseDialog extends Dialog {

    Context context;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvBtnLeft)
    TextView tvBtnLeft;
    @Bind(R.id.tvBtnRight)
    TextView tvBtnRight;


    OnLeftClickListener onLeftClickListener;
    OnRightClickListener onRightClickListener;


    public CustomIOSChooseDialog(Context context) {
        super(context, R.style.promotionDialog);
        this.context = context;
    }

    public void setOnLeftListener(OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    public void setOnRightListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }


    /**
     * The views are bound on each show(). Call this and setNegativeMsg after show(), or the
     * fields are still null.
     */
    public void setUserMessage(String title, String positiveMsg) {
        tvTitle.setText(title);
        // The title goes to tvTitle and positiveMsg labels the left button. The right button's
        // text comes from setNegativeMsg.
        tvBtnLeft.setText(positiveMsg);
    }

    public void setNegativeMsg(String negativeMsg) {
        tvBtnRight.setText(negativeMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_ios_choose, null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view, layoutParams);
        // Taps outside do not close the dialog, so the user has to pick a button. The cancelable
        // setting is left at its default.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }


    /**
     * One handler serves both buttons and switches on the clicked view's id.
     */
    @OnClick({R.id.tvBtnLeft, R.id.tvBtnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBtnLeft:
                // Listeners are optional, and the dialog dismisses whether or not one is set.
                if (onLeftClickListener != null) {
                    onLeftClickListener.onLeftClick();
                }
                dismiss();
                break;
            case R.id.tvBtnRight:
                if (onRightClickListener != null) {
                    onRightClickListener.onRightClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dismissal unbinds the views and onCreate runs once, so each show binds them.
        ButterKnife.bind(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the bound view fields, which stay cleared until onStart binds them again on the
        // next show.
        ButterKnife.unbind(this);
    }

    /**
     * 左边Button被点击了
     */
    public interface OnLeftClickListener {
        void onLeftClick();
    }

    /**
     * 右边Button被点击了
     */
    public interface OnRightClickListener {
        void onRightClick();
    }


}
