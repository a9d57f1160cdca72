/*
 * Gates voice-signature recording on the RECORD_AUDIO permission. If it is already held,
 * requestPermissions calls target.requestPermission() at once; otherwise it asks the system with
 * request code 14. onPermissionsResult calls the same method only for code 14 with a granted
 * result, and a denial does nothing.
 */
package com.meldatra.tmyl.view.activity.user;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

/**
 * 音频权限
 */

final class VoiceSignaturesPermissions{

    private static final String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    static void requestPermissions(final VoiceSignaturesActivity target) {
        // the Context overload checks whether the permissions are already granted
        if (PermissionUtils.hasSelfPermissions((Context) target, permissions)) {
            target.requestPermission();
            return;
        }
        ActivityCompat.requestPermissions(target, permissions, 14);
    }

    static void onPermissionsResult(final VoiceSignaturesActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 14:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestPermission();
                }
                break;
            default:
                break;
        }

    }
}
