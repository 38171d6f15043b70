/*
 * Checks and requests runtime permissions through ContextCompat and ActivityCompat.
 * requestPermissionList asks only for what is missing. The answers go to the activity, which must
 * pass them on to onRequestPermissionListResult so that the one static listener hears each
 * permission with its result. requestPermission wraps this for a storage or camera group and says
 * at once whether the group is already granted.
 */
package com.lornevik.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Permission groups for requestPermission(activity, type).
     */
    private static final int TYPE_STORAGE = 2;
    private static final int TYPE_CAMERA = 3;

    /**
     * One listener for the whole process: setting a new one replaces the old, so only the latest
     * one hears results, and it stays referenced until it is replaced.
     */
    private static OnRequestPermissionListListener requestPermissionListListener;

    public interface OnRequestPermissionListListener {
        /**
         * @param code PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1)
         */
        void onRequestPermission(String permission, int code);
    }

    /**
     * @return PackageManager.PERMISSION_GRANTED (0) or PackageManager.PERMISSION_DENIED (-1)
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void setRequestPermissionListListener(OnRequestPermissionListListener listener) {
        requestPermissionListListener = listener;
    }

    /**
     * Asks for the permissions of the list that are not granted yet. When all are granted already,
     * nothing is asked and nothing is reported.
     */
    public static void requestPermissionList(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Permissions already granted are left out, so the system dialog shows only the
            // missing ones.
            if (checkPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // The answer arrives later, asynchronously, through the activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * To be called from the activity's onRequestPermissionsResult: reports each permission and its
     * result to the listener set with setRequestPermissionListListener.
     */
    public static void onRequestPermissionListResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not used, so the results of every request reach the same listener. An
        // interrupted request delivers empty arrays, which report nothing.
        if (requestPermissionListListener == null || permissions == null || grantResults == null) {
            return;
        }
        // Math.min guards against arrays of different lengths.
        int count = Math.min(permissions.length, grantResults.length);
        for (int i = 0; i < count; i++) {
            requestPermissionListListener.onRequestPermission(permissions[i], grantResults[i]);
        }
    }

    /**
     * Checks one permission group (TYPE_STORAGE or TYPE_CAMERA). Returns true when all of it is
     * granted; otherwise asks for the missing ones (request code = type) and returns false.
     */
    public static boolean requestPermission(Activity activity, int type) {
        String[] permissions;
        // The type constants are private, so callers outside this class pass 2 or 3 as plain
        // numbers.
        switch (type) {
            case TYPE_STORAGE:
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
            case TYPE_CAMERA:
                permissions = new String[]{Manifest.permission.CAMERA};
                break;
            default:
                // An unknown type has nothing to check and counts as granted.
                return true;
        }
        for (String permission : permissions) {
            if (checkPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole group is passed, but requestPermissionList asks only for the members
                // still missing.
                requestPermissionList(activity, permissions, type);
                return false;
            }
        }
        return true;
    }
}
