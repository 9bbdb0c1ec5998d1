/*
 * Fills the title in onCreate by formatting the version into update_title. Both buttons dismiss
 * first and only then call their listener, so a listener that opens the next step does so after
 * this dialog has been asked to close.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.AppVersion;

/**
 * Offers a new app version. Update and Later both close the dialog and tell the host through its
 * listeners; the host starts the download.
 */
public class UpdateAppDialog extends Dialog {
    private final Context context;
    private final AppVersion appVersion;
    /**
     * Either listener may be null; that button then only closes the dialog.
     */
    private OnDownClickListener onDownListener;
    private OnCancelClickListener onCancelListener;

    public UpdateAppDialog(Context context, AppVersion appVersion) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.appVersion = appVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        ((TextView) findViewById(R.id.tvUpdateTitle)).setText(
                context.getString(R.string.update_title, appVersion.getVersion()));
        findViewById(R.id.tvUpdateDown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the host's download step starts with this
                // dialog already closing.
                dismiss();
                if (onDownListener != null) {
                    onDownListener.onDownClick();
                }
            }
        });
        findViewById(R.id.tvUpdateCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onCancelClick();
                }
            }
        });
    }

    /**
     * Read at click time, so it may be set before or after show.
     */
    public void setOnDownListener(OnDownClickListener onDownListener) {
        this.onDownListener = onDownListener;
    }

    /**
     * Overloads Dialog's setOnCancelListener with a different listener type. It fires only from
     * the Later button, not when the dialog is cancelled by back.
     */
    public void setOnCancelListener(OnCancelClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public interface OnDownClickListener {
        void onDownClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
