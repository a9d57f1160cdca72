package com.meldatra.tmyl.view.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.AuthCodeCountDown;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.presenter.SmsCodePresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 绑定手机号：短信或语音验证码，验证通过后手机号写入本地用户。
 */
public class BindPhoneActivity extends BaseMvpActivity implements ChatContract.View2 {

    @BindView(R.id.bindphone_phone)
    EditText bindphonePhone;
    @BindView(R.id.bindphone_authcode)
    EditText bindphoneAuthcode;
    @BindView(R.id.bindphone_send_authcode)
    Button bindphoneSendAuthcode;
    @BindView(R.id.bindphone_swtich_verityway)
    TextView bindphoneSwtichVerityway;
    @BindView(R.id.bindphone_confirm)
    Button bindphoneConfirm;

    private boolean voiceCode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    public final Presenter createPresenter() {
        return new SmsCodePresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.bind_phone);
    }

    @OnClick({R.id.bindphone_send_authcode, R.id.bindphone_swtich_verityway, R.id.bindphone_confirm})
    public void onViewClicked(View view) {
        String phone = bindphonePhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.bindphone_send_authcode:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToastRes(this, R.string.error_phone_invalid);
                    return;
                }
                if (voiceCode) {
                    sendVoiceCode(phone);
                } else {
                    ((SmsCodePresenter) presenter).sendSmsCode(new SmsCodeRequest(phone));
                }
                break;
            case R.id.bindphone_swtich_verityway:
                voiceCode = !voiceCode;
                bindphoneSwtichVerityway.setText(voiceCode ? R.string.use_sms_code : R.string.use_voice_code);
                break;
            case R.id.bindphone_confirm:
                String code = bindphoneAuthcode.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtils.showToastRes(this, R.string.error_phone_invalid);
                    return;
                }
                bindPhone(phone, code);
                break;
        }
    }

    private void sendVoiceCode(String phone) {
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getVmsCode(new SmsCodeRequest(phone))
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) this))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        onSendSmsCodeStart();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        onSendSmsCodeSuccess();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        onSendSmsCodeFailed(e.message);
                    }
                });
    }

    private void bindPhone(final String phone, String code) {
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).verifySmsCode(new VerifySmsCodeRequest(phone, code))
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        onBindWithdrawStart();
                    }

                    @Override
                    public void onNext(String result) {
                        UserManager.InstanceHolder.getInstance().userInfo.setMobile(phone);
                        UserManager.InstanceHolder.getInstance().persistUser();
                        onBindWithdrawSuccess();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        onBindWithdrawFailed(e.message);
                    }
                });
    }

    @Override
    public final void onSendSmsCodeStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onSendSmsCodeSuccess() {
        dismissLoading();
        bindphoneAuthcode.setText("");
        bindphoneAuthcode.requestFocus();
        new AuthCodeCountDown(bindphoneSendAuthcode).start();
    }

    @Override
    public final void onSendSmsCodeFailed(String message) {
        dismissLoading();
        ToastUtils.showToast(this, message);
    }

    @Override
    public final void onBindWithdrawStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onBindWithdrawSuccess() {
        dismissLoading();
        ToastUtils.showToastRes(this, R.string.bind_success);
        finish();
    }

    @Override
    public final void onBindWithdrawFailed(String message) {
        dismissLoading();
        ToastUtils.showToast(this, message);
    }

    @Override
    public final void onChangeWithdrawStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onChangeWithdrawSuccess() {
        dismissLoading();
    }

    @Override
    public final void onChangeWithdrawFailed(String message) {
        dismissLoading();
        ToastUtils.showToast(this, message);
    }
}
