/*
 * askStoragePermission and onRequestPermissionsResult share the static pending listener: the first
 * stores it when the system must ask, and the activity has to forward its permission results to
 * the second for the listener to be called.
 */
package com.brivivel.android.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

// Asks the storage permission (needed before Android 10) and reports the answer once.
public final class PermissionsHelper {
    static final int STORAGE_REQUEST_CODE = 4211;
    static PermissionListener pending;

    public interface PermissionListener {
        void onPermissionsGranted();
        void onPermissionsRejected();
    }

    public static void askStoragePermission(Activity activity, PermissionListener listener) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // From Android 10 on, or when the permission is already granted, the listener is answered
        // at once and nothing is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionsGranted();
        } else {
            // Kept until the matching result arrives.
            pending = listener;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, STORAGE_REQUEST_CODE);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener = pending;
        if (requestCode != STORAGE_REQUEST_CODE || listener == null) return;
        // Cleared before the call, so a repeated result with the same code reaches no listener.
        pending = null;
        // An empty grantResults, as when the request is interrupted, counts as rejected.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) listener.onPermissionsGranted();
        else listener.onPermissionsRejected();
    }
}
