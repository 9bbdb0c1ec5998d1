/*
 * Each public check passes its permission and its own request code to check. When the permission
 * is not held, the Activity later gets the user's answer in onRequestPermissionsResult under that
 * code and matches the code to know which request was answered. isPhoneStatePermission only reads
 * the current state and never prompts.
 */
package net.selrozo.b2b2c.android.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions. Each check returns true when the permission is held; otherwise it asks for
 * it with its request code (the answer reaches onRequestPermissionsResult) and returns false.
 */
public class PermissionHelper {

    /**
     * These are the codes passed to requestPermissions and echoed back with the result. They are
     * all different so the results can be told apart.
     */
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 101;
    public static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 102;
    public static final int READ_PHONE_STATE_REQUEST_CODE = 103;
    public static final int USE_CAMERA = 104;

    public static boolean checkStoragePermission(Activity activity) {
        return check(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
    }

    public static boolean checkLocationPermission(Activity activity) {
        return check(activity, Manifest.permission.ACCESS_COARSE_LOCATION, WRITE_COARSE_LOCATION_REQUEST_CODE);
    }

    public static boolean checkPhoneStatePermission(Activity activity) {
        return check(activity, Manifest.permission.READ_PHONE_STATE, READ_PHONE_STATE_REQUEST_CODE);
    }

    /** Whether the phone state permission is held (asks nothing). */
    public static boolean isPhoneStatePermission(Context context) {
        // Takes a plain Context, so it can be used outside an Activity, but for that reason it can
        // never show the prompt.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean check(Activity activity, String permission, int requestCode) {
        // The check runs on every call, so a permission granted earlier returns true without a
        // prompt.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous: a false result means only "not held yet", not "denied". The
        // dialog's outcome arrives later.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
