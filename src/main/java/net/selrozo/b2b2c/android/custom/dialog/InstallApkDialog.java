/*
 * Cancel only closes the dialog. Install builds a content uri for apkPath and starts the installer
 * activity with read access to it, then closes the dialog whether or not an installer was found.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

import net.selrozo.b2b2c.R;

/**
 * Offers to install a downloaded app package. Install hands the file to the system package
 * installer through the app's FileProvider.
 */
public class InstallApkDialog extends Dialog {
    /**
     * The MIME type the system uses to route the intent to its package installer.
     */
    public static final String APK_MIME = "application/vnd.android.package-archive";

    private final Context context;
    private final String apkPath;

    public InstallApkDialog(Context context, String apkPath) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.apkPath = apkPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_install_apk);
        findViewById(R.id.tvInstallCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvInstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                install();
                dismiss();
            }
        });
    }

    private void install() {
        // The authority must match the provider declared for this app, and getUriForFile throws
        // for a file outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        // The read grant lets the installer open the content uri; NEW_TASK lets the start work
        // from a non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no activity can handle the intent, the error is only logged.
            e.printStackTrace();
        }
    }
}
