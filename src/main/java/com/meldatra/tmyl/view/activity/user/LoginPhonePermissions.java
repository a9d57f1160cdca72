/*
 * Gates the phone login flow on the phone-state and external-storage permissions. If both are
 * already held, requestPermissions calls target.requestPermission() at once. Otherwise it asks the
 * system with request code 4, and the activity must pass the answer to onPermissionsResult, which
 * calls the same method only if verifyPermissions accepts the grants.
 */
package com.meldatra.tmyl.view.activity.user;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.view.View;

final class LoginPhonePermissions{

    private static final String[] permissions = new String[]{

            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    static void requestPermissions(final LoginPhoneActivity target) {
        // the Context overload checks whether the permissions are already granted
        if (PermissionUtils.hasSelfPermissions((Context) target, permissions)) {
            target.requestPermission();
            return;
        }
            ActivityCompat.requestPermissions(target, permissions, 4);

    }

    static void onPermissionsResult(final LoginPhoneActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestPermission();
                } else {

                    PermissionUtils.shouldShowRequestPermissionRationale(target, permissions);
                    // On any denial, the auth-code parent view is shown instead of going on.
                    target.loginphoneAuthcodeParent.setVisibility(View.VISIBLE);
                }

                break;
                default:
                    break;

        }

    }
}
