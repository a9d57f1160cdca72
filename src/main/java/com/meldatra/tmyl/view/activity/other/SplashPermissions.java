/*
 * Requests fine location and phone-state access for SplashActivity and passes the outcome back to
 * it. requestPermissions goes straight to retryVerify when both permissions are already held;
 * otherwise it asks the system with request code 10. handlePermissionResult must be fed the
 * activity's permission-result callback, and it maps that same code to retryVerify,
 * retryVerifyAfterRequest or onPermissionDenied.
 */
package com.meldatra.tmyl.view.activity.other;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashPermissions {
    private static final String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    static void requestPermissions(@NonNull SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.retryVerify();
        } else {
            ActivityCompat.requestPermissions(target, permissions, 10);
        }
    }

    static void handlePermissionResult(@NonNull SplashActivity target, int requestCode, @NonNull int[] grantResults) {
        // Only request code 10 is handled; any other code is ignored.
        switch (requestCode) {
            case 10:
                // This test passes only when the result for every requested permission is a grant.
                // A single denial sends control to the rationale check below.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.retryVerify();
                } else {
                    // no rationale to show: the user chose never to be asked again
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                        target.retryVerifyAfterRequest();
                    }else {
                        // A rationale can still be shown, so the user denied the request without
                        // blocking future prompts.
                        target.onPermissionDenied();
                    }
                }
                break;
        }
    }

}
