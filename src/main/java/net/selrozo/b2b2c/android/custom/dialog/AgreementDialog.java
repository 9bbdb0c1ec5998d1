/*
 * Wires the two buttons in onCreate, which runs on first show, and each click calls whichever
 * listener is set at that moment. Neither button closes the dialog. The host's listeners must
 * dismiss it or leave the screen, or the dialog stays up.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import net.selrozo.b2b2c.R;

/**
 * Privacy agreement shown at start until the user agrees. It cannot be dismissed by back or by a
 * tap outside: the left button refuses, the right button agrees; the host decides what each does.
 */
public class AgreementDialog extends Dialog {
    private OnLeftClickListener onLeftListener;
    private OnRightClickListener onRightListener;

    public AgreementDialog(Context context) {
        super(context, R.style.CommonDialog);
        // Together with the next line, this leaves the two buttons as the only way out of the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        findViewById(R.id.tvAgreementLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no listener set does nothing, and the dialog stays open.
                if (onLeftListener != null) {
                    onLeftListener.onLeftClick();
                }
            }
        });
        findViewById(R.id.tvAgreementRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightListener != null) {
                    onRightListener.onRightClick();
                }
            }
        });
    }

    /**
     * Can be called before or after show, since the listener is read at click time.
     */
    public void setOnLeftListener(OnLeftClickListener onLeftListener) {
        this.onLeftListener = onLeftListener;
    }

    public void setOnRightListener(OnRightClickListener onRightListener) {
        this.onRightListener = onRightListener;
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }
}
