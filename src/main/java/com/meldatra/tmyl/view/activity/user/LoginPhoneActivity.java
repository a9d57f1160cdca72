package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.validate.RxValidation;
import com.comm.lib.validator.PhoneNumber;
import com.comm.lib.validator.TextNotEmpty;
import com.comm.lib.view.widgets.AuthCodeCountDown;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.contract.FaceVerifyStepContract;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.presenter.LoginPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

/**
 * 手机号登录：本机号码一键登录，或短信/语音验证码登录。未注册的号码转到完善资料页，需要人脸验证的转到 LoginAuthActivity。
 */
public class LoginPhoneActivity extends BaseMvpActivity implements FaceVerifyStepContract.FaceVerifyStepView {

    EditText loginphonePhone;
    EditText loginphoneAuthcode;
    Button loginphoneSendAuthcode;
    View loginphoneAuthcodeParent;
    private View loginphoneOnekey;
    private View loginphoneUseSms;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loginphone;
    }

    @Override
    public final Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initData() {
        showBackTitleRes(R.string.login_phone);
        loginphonePhone = (EditText) findViewById(R.id.loginphone_phone);
        loginphoneAuthcode = (EditText) findViewById(R.id.loginphone_authcode);
        loginphoneSendAuthcode = (Button) findViewById(R.id.loginphone_send_authcode);
        loginphoneAuthcodeParent = findViewById(R.id.loginphone_authcode_parent);
        loginphoneOnekey = findViewById(R.id.loginphone_onekey);
        loginphoneUseSms = findViewById(R.id.loginphone_use_sms);
        loginphoneSendAuthcode.setOnClickListener(v -> sendAuthcode(false));
        findViewById(R.id.loginphone_voice).setOnClickListener(v -> sendAuthcode(true));
        findViewById(R.id.loginphone_confirm).setOnClickListener(v -> confirm());
        loginphoneOnekey.setOnClickListener(v -> ((LoginPresenter) presenter).login(false, new LoginMobileRequest(phone(), "")));
        loginphoneUseSms.setOnClickListener(v -> showLoading());
        LoginPhonePermissions.requestPermissions(this);
    }

    /**
     * Called by LoginPhonePermissions once phone state and storage are granted: one-key login is
     * offered when the number auth allows it.
     */
    void requestPermission() {
        ((LoginPresenter) presenter).initAuth();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoginPhonePermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    private String phone() {
        return loginphonePhone.getText().toString().trim();
    }

    private void sendAuthcode(boolean voice) {
        RxValidation.runValidation(() -> PhoneNumber.of(loginphonePhone).throwIfInvalidRes(R.string.error_phone_invalid), valid -> {
            if (voice) {
                ((LoginPresenter) presenter).sendVoiceCode(new SmsCodeRequest(phone()));
            } else {
                ((LoginPresenter) presenter).sendSmsCode(new SmsCodeRequest(phone()));
            }
        });
    }

    private void confirm() {
        RxValidation.runValidation(() -> {
            PhoneNumber.of(loginphonePhone).throwIfInvalidRes(R.string.error_phone_invalid);
            TextNotEmpty.of(loginphoneAuthcode).throwIfInvalidRes(R.string.hint_please_input_authcode);
        }, valid -> ((LoginPresenter) presenter).login(true, new LoginMobileRequest(phone(), loginphoneAuthcode.getText().toString().trim())));
    }

    /**
     * An unregistered number: registration continues on PerfectInfoActivity with the number and
     * code.
     */
    @Override
    public final void showStepError(String mobile, String code) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "mobile");
        bundle.putString("mobile", mobile);
        bundle.putString("code", code);
        openActivityWithBundle(PerfectInfoActivity.class, bundle);
    }

    @Override
    public final void showVerifyResult(FaceVerifyResponse response) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", response);
        openActivityWithBundle(LoginAuthActivity.class, bundle);
    }

    @Override
    public final void onEmpty() {
        dismissLoading();
        BrowserNavigator.goToAnchorRecruitOrMain(this);
        finish();
    }

    /**
     * initAuth calls this when one-key login is not available: the code login is shown instead.
     */
    @Override
    public final void showLoading() {
        loginphoneOnekey.setVisibility(View.GONE);
        loginphoneUseSms.setVisibility(View.GONE);
        loginphoneAuthcodeParent.setVisibility(View.VISIBLE);
    }

    /**
     * Both logins call this as their request starts.
     */
    @Override
    public final void hideLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showDialog() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void hideDialog() {
        dismissLoading();
        loginphoneAuthcode.setText("");
        loginphoneAuthcode.requestFocus();
        new AuthCodeCountDown(loginphoneSendAuthcode).start();
    }

    @Override
    public final void onError(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }

    /**
     * initAuth reports the SIM's number through this callback: one-key login is offered for it.
     */
    @Override
    public final void onVerifyFailed(String phone) {
        loginphonePhone.setText(phone);
        loginphoneOnekey.setVisibility(View.VISIBLE);
        loginphoneUseSms.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUploadFailed(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onTimeout(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }
}
