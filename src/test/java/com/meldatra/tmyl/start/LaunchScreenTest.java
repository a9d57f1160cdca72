package com.meldatra.tmyl.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.meldatra.tmyl.view.activity.other.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Launch screen: permissions first, then the signature check, which the SSUtils stand-in refuses. */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    /** Stands in for System.exit so the test sees the app close itself. */
    private static final class Exited extends SecurityException {
        final int status;

        Exited(int status) {
            this.status = status;
        }
    }

    @Test
    public void refusedCheckShowsTheHackedDialogWhoseConfirmClosesTheApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                request.requestedPermissions);

        Shadows.shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        assertEquals("app has hacked,force close by self!", ((MaterialDialog) dialog).getContentView().getText().toString());
        assertFalse(StartSupport.requests().contains("POST /api/2/user/v1/regConfig"));

        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new Exited(status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        } catch (Exited e) {
            exitStatus[0] = e.status;
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        assertTrue(splash.isFinishing());
    }
}
