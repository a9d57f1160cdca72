/*
 * Runs the start-up sequence: request permissions, check the app signature, then load the
 * registration config and pick the next screen. SplashPermissions handles the permission request
 * and its result, and onPermissionDenied and the two retry methods all lead to the same signature
 * check. A failed check shows a dialog whose confirm ends the process, while a passed check
 * reports first-launch activation and loads the config. The config result, or a failure treated as
 * the version "Error", decides between the anchor-recruit or main screens for stored users and
 * login or one-key registration for others.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ThreadUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpActivity;
import com.tmyl.aesjni.SSUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.contract.RegConfigContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.model.AppActivityReporter;
import com.meldatra.tmyl.presenter.ConfigPresenter;
import com.meldatra.tmyl.view.activity.user.LoginActivity;

public class SplashActivity extends MvpActivity implements RegConfigContract.View2 {

    @BindView(R.id.splash_version)
    TextView splashVersion;

    /**
     * A denial does not stop start-up; it goes on to the signature check.
     */
    final void onPermissionDenied() {
        verifySignature();
    }

    final void retryVerify() {
        verifySignature();
    }

    final void retryVerifyAfterRequest() {
        verifySignature();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed to SplashPermissions together with this activity.
        SplashPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public final void initWithPresenter() {
        // Start-up begins with the permission request.
        SplashPermissions.requestPermissions(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void onRegConfigFailed() {
        // A config failure is treated as an unknown version, which sends users without stored info
        // to the login screen.
        navigateByVersion("Error");
    }

    @Override
    public final void showRegConfig(RegConfigBean vo) {
        navigateByVersion(vo.getRegPageVersion());
    }

    @Override
    public final void showError(String error) {
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void hideProgress() {
        // Routing to anchor recruit or main happens here, so any hideProgress call from the
        // presenter moves start-up on.
        BrowserNavigator.goToAnchorRecruitOrMain(SplashActivity.this);
    }

    @Override
    public final Presenter createPresenter() {
        return new ConfigPresenter();
    }

    /**
     * Users with stored info skip the version check: eligible ones have their user info loaded and
     * the rest open the main class. Without stored info, "v2" picks the one-key registration
     * class, while "v1", "Error" or any other value picks login.
     */
    private void navigateByVersion(String regPageVersion) {
        if (UserManager.InstanceHolder.getInstance().hasUserInfo()) {
            if (BrowserNavigator.isEligibleForAnchorRecruit()) {
                ((ConfigPresenter) presenter).loadUserInfo();
            } else {
                startActivityAndFinish(BrowserNavigator.getMainClass());
                finish();
            }
            return;
        }

        Class<?> nextTarget;
        // The switch needs a non-null version. A null value throws NullPointerException.
        switch (regPageVersion) {
            case "v1":
                nextTarget = LoginActivity.class;
                break;
            case "v2":
                nextTarget = BrowserNavigator.getRegisterOnekeyClass();
                break;
            default:
                nextTarget = LoginActivity.class;
        }
        // The 500 ms delay keeps the splash on screen for half a second before the fade.
        ThreadUtils.getMainHandler().postDelayed(() -> startActivityAndFinish(nextTarget), 500);
    }

    private void startActivityAndFinish(Class<?> activity) {
        openActivity(activity);
        // A fade replaces the default transition between the splash and the next screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private void verifySignature() {
        // Only a result of 1 counts as passing. Every other value leads to the exit dialog.
        int result = SSUtils.checkSignature(this);
        if (result != 1) {
            DialogManager.getDialog().showConfirmDialog(this, getString(R.string.hint), "app has hacked,force close by self!", getString(R.string.confirm), this::exitApp);
        } else {
            AppActivityReporter.Holder.getInstance().activateOnFirstLaunch();
            ((ConfigPresenter) presenter).loadRegConfig();
        }
    }

    private void exitApp(View view) {
        finish();
        // System.exit ends the whole process after this activity finishes, not just the screen.
        System.exit(0);
    }
}
