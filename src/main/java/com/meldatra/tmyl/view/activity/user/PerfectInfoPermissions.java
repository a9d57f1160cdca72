/*
 * Gates the profile-completion activity on the fine location, phone state and external storage
 * permissions. If all three are held, requestPermissions calls target.onPermissionsGranted() right
 * away; otherwise it requests them with code 8. onPermissionsResult takes the system's answer and
 * makes that call only when verifyPermissions accepts the grants.
 */
package com.meldatra.tmyl.view.activity.user;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

final class PerfectInfoPermissions{

    private static final String[] permissions = new String[]{

            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    static void requestPermissions(final PerfectInfoActivity target) {
        // the Context overload checks whether the permissions are already granted
        if (PermissionUtils.hasSelfPermissions((Context) target, permissions)) {
            target.onPermissionsGranted();
            return;
        }
        ActivityCompat.requestPermissions(target, permissions, 8);
    }

    static void onPermissionsResult(final PerfectInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 8:
                // A denial gives no callback, and results under any other request code are ignored
                // as well.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionsGranted();
                }
                break;
            default:
                break;
        }

    }
}
