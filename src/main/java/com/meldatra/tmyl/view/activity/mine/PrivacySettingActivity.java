/*
 * Shows the privacy settings page. It reports whether location, camera, storage and microphone
 * permissions are granted, links to the system permission page, and offers account cancellation
 * and WeChat unbinding. Both account actions first need a confirm dialog. Cancellation then asks
 * for a code in LogOutDialog when a phone is bound, or prompts the user to bind one. The requests
 * go through the ProfileUpdatePresenter's GroupModel api and are bound to the lifecycle of the
 * presenter's view. The View2 callbacks close loading, show toasts and either go to login or clear
 * the stored WeChat openid.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.AppConfig;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.contract.ProfileEditContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.GroupModel;
import com.meldatra.tmyl.presenter.ProfileSaveObserver;
import com.meldatra.tmyl.presenter.ProfileUpdatePresenter;
import com.meldatra.tmyl.presenter.ProfileFinishObserver;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;
import com.meldatra.tmyl.view.widget.dialog.LogOutDialog;

import io.rong.callkit.util.PermissionPageUtils;

public class PrivacySettingActivity extends BaseMvpActivity implements ProfileEditContract.View2 {


    @BindView(R.id.privacy_logout)
    LinearLayout privacyLogout;
    @BindView(R.id.privacy_setting_camera)
    TextView     privacySettingCamera;
    @BindView(R.id.privacy_setting_camera_enable)
    TextView     privacySettingCameraEnable;
    @BindView(R.id.privacy_setting_file)
    TextView     privacySettingFile;
    @BindView(R.id.privacy_setting_file_enable)
    TextView     privacySettingFileEnable;
    @BindView(R.id.privacy_setting_location)
    TextView     privacySettingLocation;
    @BindView(R.id.privacy_setting_location_enable)
    TextView     privacySettingLocationEnable;
    @BindView(R.id.privacy_setting_record)
    TextView     privacySettingRecord;
    @BindView(R.id.privacy_setting_record_enable)
    TextView     privacySettingRecordEnable;
    @BindView(R.id.privacy_logout_wx)
    LinearLayout privacyLogoutWx;

    @Override
    public final void initData() {
        showBackTitleRes(R.string.privacy_setting);
        privacySettingLocation.setText(getString(R.string.privacy_location, getString(R.string.app_name)));
        privacySettingCamera.setText(getString(R.string.privacy_camera, getString(R.string.app_name)));
        privacySettingFile.setText(getString(R.string.privacy_file, getString(R.string.app_name)));
        privacySettingRecord.setText(getString(R.string.privacy_record, getString(R.string.app_name)));
        // The cancel-account row is visible when AppConfig.isRegPageV3() is true or the user's
        // role is ANCHOR, and gone otherwise.
        privacyLogout.setVisibility(AppConfig.isRegPageV3() || UserManager.InstanceHolder.getInstance().userInfo
                .getRole() == Role.ANCHOR ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onViewClicked(View view) {
        // All four permission rows open the same system permission page. The two account rows each
        // wait for a confirm click before doing anything.
        switch (view.getId()) {
            case R.id.privacy_logout:
                DialogManager.getDialog().showConfirmDialog(this,
                                getString(R.string.logout_hint),
                                getString(R.string.logout_is_confirm),
                                getString(R.string.cancel),
                                getString(R.string.logout2),
                                view1 -> showLogoutDialog(view1));
                break;
            case R.id.privacy_setting_camera_enable_ll:
            case R.id.privacy_setting_file_enable_ll:
            case R.id.privacy_setting_location_enable_ll:
            case R.id.privacy_setting_record_enable_ll:
                new PermissionPageUtils(this).jumpPermissionPage();
                break;
            case R.id.privacy_logout_wx:
                DialogManager.getDialog().showConfirmDialog(this,
                                getString(R.string.logout_hint),
                                getString(R.string.unbind_weChat_msg),
                                getString(R.string.cancel),
                                getString(R.string.logout2),
                                view1 -> unbindWeChat(view1));
                break;
        }
    }

    private void showLogoutDialog(View view) {
        // 显示注销框
        String phone = UserManager.InstanceHolder.getInstance().userInfo
                .getMobile();
        // A mobile value that reads as the text null is treated like an empty one, so only a real
        // number leads to the code dialog.
        if (!TextUtils.isEmpty(phone) && !phone.equals("null")) {//已绑定手机
            DialogManager.getDialog();
            LogOutDialog logOutDialog = new LogOutDialog(this);
            // The code typed into the dialog is passed directly to cancelAccount.
            logOutDialog.codeListener = code -> cancelAccount(code);
            logOutDialog.mobile = phone;
            WindowManager.LayoutParams m = logOutDialog.getWindow()
                    .getAttributes();
            // Centred, and 270 dp wide converted to pixels for this screen's density.
            m.gravity = Gravity.CENTER;
            m.width = ScreenUtils.dp2px(this, 270);
            logOutDialog.getWindow()
                    .setAttributes(m);
            logOutDialog.setCancelable(true);
            // Back can close the dialog, but a touch outside it cannot.
            logOutDialog.setCanceledOnTouchOutside(false);
            logOutDialog.show();
        } else {//没有手机号码
            DialogManager.getDialog();
            // Without a bound phone no code can be entered, so the user is asked to bind one
            // instead.
            AppDialogs.showBindPhoneDialog(this);
        }
    }

    private void cancelAccount(String message) {
        // 注销账户
        ProfileUpdatePresenter profilePresenter = (ProfileUpdatePresenter) presenter;
        // Valid only because createPresenter returns a ProfileUpdatePresenter; the request carries
        // just the entered code.
        CancelAccountRequest request = new CancelAccountRequest();
        request.setCode(message);
        ((GroupModel) profilePresenter.model).api.getCancelAccount(request)
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) profilePresenter.getView()))
                .subscribe(new ProfileSaveObserver(profilePresenter));
    }

    /**
     * Sends the parameterless unbind request, bound to the presenter view's lifecycle, with a
     * ProfileFinishObserver.
     */
    private void unbindWeChat(View view) {
        // 解绑微信
        ProfileUpdatePresenter profilePresenter = (ProfileUpdatePresenter) presenter;
        ((GroupModel) profilePresenter.model).api.getUnbindWx()
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) profilePresenter.getView()))
                .subscribe(new ProfileFinishObserver(profilePresenter));
    }


    @Override
    public void onResume() {
        // Runs on every return to the page, including after the system settings page, so the
        // labels match the current grants.
        super.onResume();
        PackageManager packageManager = getPackageManager();
        // Anything but a grant shows the go-to-settings label.
        boolean location = packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean camera = packageManager.checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean file = packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean record = packageManager.checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        privacySettingLocationEnable.setText(getString(location ? R.string.opened : R.string.tosetting));
        privacySettingCameraEnable.setText(getString(camera ? R.string.opened : R.string.tosetting));
        privacySettingFileEnable.setText(getString(file ? R.string.opened : R.string.tosetting));
        privacySettingRecordEnable.setText(getString(record ? R.string.opened : R.string.tosetting));
    }

    @Override
    public final void showProgress() {
        // Shows the base-class loading indicator with the waiting text.
        showLoading(R.string.waitting);
    }

    @Override
    public final void showNickError(String errorMsg) {
        // Same handling as showError: close loading and any dialog, then show the message as a
        // toast.
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public final void hideProgress() {
        // Toasts logoff success, finishes the activities AppManager tracks, then starts
        // LoginActivity, so login opens after the earlier screens are told to close.
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToastRes(this, R.string.logoff_success);
        AppManager.getInstance()
                .finishAllActivity();
        openActivity(LoginActivity.class);
    }

    @Override
    public final void showSaveSuccess() {
        // Shows the waiting indicator again instead of dismissing it.
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String errorMsg) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public final void finishEdit() {
        // Closes loading and any dialog, then shows the WeChat unbind success toast.
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, getString(R.string.logout_wx_success));
        //解绑成功修改用户信息中的状态
        UserManager.InstanceHolder.getInstance().userInfo
                .setWxOpenid("");
        // Writes the changed user info out through persistUser, beyond the in-memory copy.
        UserManager.InstanceHolder.getInstance()
                .persistUser();
    }

    @Override
    public final Presenter createPresenter() {
        // The type that cancelAccount and unbindWeChat cast presenter to.
        return new ProfileUpdatePresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_privacy;
    }
}
