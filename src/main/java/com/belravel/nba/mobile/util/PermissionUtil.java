package com.belravel.nba.mobile.util;

import android.Manifest;
import android.content.pm.PackageManager;

import com.belravel.common.android.util.DLog;

/**
 * Permission helpers.
 */
public class PermissionUtil {

    /**
     * Hands the location results of a permission request on to the location SDK. This app has no
     * such SDK (Rover) linked, so the states go to the log only.
     */
    public static void propagateLocationPermsToRover(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])
                    || Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permissions[i])) {
                DLog.v("LocationPermission", permissions[i] + " granted: "
                        + (grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
        }
    }
}
