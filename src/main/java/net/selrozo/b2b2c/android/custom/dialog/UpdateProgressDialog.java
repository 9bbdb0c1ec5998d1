/*
 * Keeps the latest progress in a field and draws it whenever the views exist, so updates can
 * arrive before or after the dialog is created.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.selrozo.b2b2c.R;

/**
 * Shows the download progress of an app update (0 to 100) and closes itself at 100.
 */
public class UpdateProgressDialog extends Dialog {
    private ProgressBar pbUpdate;
    private TextView tvUpdateProgress;
    private int progress;

    public UpdateProgressDialog(Context context) {
        super(context, R.style.CommonDialog);
        // Back does not close it; only reaching 100 does.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_progress);
        pbUpdate = (ProgressBar) findViewById(R.id.pbUpdate);
        tvUpdateProgress = (TextView) findViewById(R.id.tvUpdateProgress);
        // Draws any value set before the views existed: setProgress(42) before show appears as 42%
        // at once.
        showProgress();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        showProgress();
        // At 100 or above it closes, but only while showing. A value of 100 set before show is
        // kept and drawn when the dialog opens.
        if (progress >= 100 && isShowing()) {
            dismiss();
        }
    }

    public int getProgress() {
        return progress;
    }

    private void showProgress() {
        // The views are null until onCreate; until then only the field is updated.
        if (pbUpdate != null) {
            pbUpdate.setProgress(progress);
            tvUpdateProgress.setText(progress + "%");
        }
    }
}
