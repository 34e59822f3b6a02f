package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shrunk permissions library: checks permissions and asks the system for them.
 */
public final class ooO0oOO {
    private final Activity activity;
    private String[] permissions = new String[0];

    private ooO0oOO(Activity activity) {
        this.activity = activity;
    }

    /** whether all the permissions are granted */
    public static boolean oOooo0oO(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** whether one of the permissions is denied for good: not granted, and no rationale to show */
    public static boolean o0Oo0Oo0(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && !activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static ooO0oOO oOoo00(Activity activity) {
        return new ooO0oOO(activity);
    }

    public ooO0oOO ooO0oOO(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /** asks the system from a transparent activity and reports its answer */
    public void o0o0OOOO(oOooo0oO callback) {
        Request.permissions = permissions;
        Request.callback = callback;
        UtilsTransActivity.start(activity, new Request());
    }

    /** the delegate travels in the intent: it keeps the request in static fields */
    private static final class Request extends UtilsTransActivity.TransActivityDelegate {
        static String[] permissions;
        static oOooo0oO callback;

        @Override
        public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
            activity.requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(UtilsTransActivity activity, int requestCode,
                                               String[] permissions, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    never |= !activity.shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            activity.finish();
            // the granted ones are reported even when some are denied; the denied ones after them
            if (!granted.isEmpty()) {
                callback.O0O(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.oooOoOO(denied, never);
            }
        }
    }
}
