/*
 * Gates the one-key registration activity on the fine location, phone state and external storage
 * permissions. If all three are already granted, requestPermissions calls
 * target.requestPermission() at once; otherwise it starts a system request with code 9.
 * onPermissionsResult repeats that call only when the result carries code 9 and verifyPermissions
 * accepts the grants.
 */
package com.meldatra.tmyl.view.activity.user;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

/**
 * 注册权限
 */

final class RegisterOnekeyPermissions{

    private static final String[] permissions = new String[]{

            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    static void requestPermissions(final RegisterOnekeyActivity target) {
        // the Context overload checks whether the permissions are already granted
        if (PermissionUtils.hasSelfPermissions((Context) target, permissions)) {
            target.requestPermission();
            return;
        }
        ActivityCompat.requestPermissions(target, permissions, 9);
    }

    static void onPermissionsResult(final RegisterOnekeyActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 9:
                // A refusal leads to no callback at all.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestPermission();
                }
                break;
            default:
                break;
        }

    }
}
