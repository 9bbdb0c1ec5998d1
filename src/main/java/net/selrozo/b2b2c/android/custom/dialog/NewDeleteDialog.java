/*
 * Builds its view in the constructor, so setContent can fill in the message before show. The
 * buttons behave differently: the left one always closes after calling its listener, while the
 * right one closes only when it has no listener.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.selrozo.b2b2c.R;

/**
 * Confirm dialog: the left button confirms and the right one declines. Confirming runs the left
 * listener and closes the dialog.
 */
public class NewDeleteDialog extends Dialog {

    private TextView tvContent;
    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;

    public NewDeleteDialog(Context context) {
        super(context, R.style.CommonDialog);
        // Done here rather than in onCreate so that tvContent exists as soon as the dialog is
        // constructed.
        setContentView(R.layout.dialog_new_delete);
        tvContent = (TextView) findViewById(R.id.tvContent);
        findViewById(R.id.tvLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftClickListener != null) {
                    onLeftClickListener.onLeftClick();
                }
                dismiss();
            }
        });
        findViewById(R.id.tvRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickListener != null) {
                    // A right listener replaces the default close, so it must dismiss the dialog
                    // itself if the dialog should close.
                    onRightClickListener.onRightClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * Both setters are read at click time, so they can be called after show.
     */
    public void setOnLeftListener(OnLeftClickListener listener) {
        this.onLeftClickListener = listener;
    }

    public void setOnRightListener(OnRightClickListener listener) {
        this.onRightClickListener = listener;
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }
}
