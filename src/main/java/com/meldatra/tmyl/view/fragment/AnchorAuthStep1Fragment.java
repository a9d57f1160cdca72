package com.meldatra.tmyl.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.rxbus.AnchorAuthEvent;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

/**
 * Step one of anchor authentication: the phone number is confirmed with an SMS code, then step two
 * is shown.
 */
public class AnchorAuthStep1Fragment extends BaseFragment {
    EditText anchorauthstep1Phone;
    EditText anchorauthstep1Authcode;
    TextView anchorauthstep1SendAuthcode;
    Button anchorauthstep1Next;
    private final SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchorauthstep1;
    }

    public void onViewClicked(View view) {
        final String phone = anchorauthstep1Phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastRes(getActivity(), R.string.error_phone_invalid);
            return;
        }
        switch (view.getId()) {
            case R.id.anchorauthstep1_send_authcode:
                api.getSmsCode(new SmsCodeRequest(phone)).compose(RxTransformers.<Boolean>bindLifecycle(null)).subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        anchorauthstep1SendAuthcode.setEnabled(false);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        anchorauthstep1Authcode.requestFocus();
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        anchorauthstep1SendAuthcode.setEnabled(true);
                        ToastUtils.showToast(getActivity(), apiException.message);
                    }
                });
                return;
            case R.id.anchorauthstep1_next:
                String code = anchorauthstep1Authcode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToastRes(getActivity(), R.string.hint_please_input_authcode);
                    return;
                }
                api.verifySmsCode(new VerifySmsCodeRequest(phone, code)).compose(RxTransformers.<String>bindLifecycle(null)).subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onNext(String result) {
                        dismissLoading();
                        EventBusHelper.post(new AnchorAuthEvent(2));
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        dismissLoading();
                        ToastUtils.showToast(getActivity(), apiException.message);
                    }
                });
                return;
            default:
                return;
        }
    }
}
