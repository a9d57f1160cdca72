/*
 * Collects a real name and an ID card number, validates them and starts a face verification. A
 * confirm click runs the validation and then sends a FaceVerifyRequest through the presenter's
 * model API, and a FaceVerifyObserver handles the result. When the presenter delivers a response
 * to showFaceVerify, the response, number and name are stored on the shared FaceVerifier singleton
 * and a browser page opens at the returned URL. Later, onStart or a state restore calls
 * FaceVerifier.verifyFace on the stored response; the response is saved in the instance state
 * under "data" so that a recreated activity can continue.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.validate.RxValidation;
import com.comm.lib.validate.ValidationException;
import com.comm.lib.validate.rules.IdCardNumber;
import com.comm.lib.validator.TextNotEmpty;
import com.comm.lib.view.base.MvpActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FaceVerifyScene;
import com.meldatra.tmyl.bean.request.FaceVerifyRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.contract.FaceVerifyContract2;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.model.FaceVerifier;
import com.meldatra.tmyl.model.SearchModel;
import com.meldatra.tmyl.presenter.FaceVerifyObserver;
import com.meldatra.tmyl.presenter.FaceVerifyPresenter;
import com.meldatra.tmyl.util.AppForegroundTracker;

import java.io.Serializable;

public class RealnameAuthActivity extends MvpActivity implements FaceVerifyContract2.View2 {

    @BindView(R.id.idcardauth_confirm)
    Button idcardauthConfirm;

    @BindView(R.id.idcardauth_name)
    EditText idcardauthName;

    @BindView(R.id.idcardauth_number)
    EditText idcardauthNumber;

    /**
     * One request object is reused for every submit. Each submit overwrites the name and number,
     * and each response sets the certify id, so showFaceVerify always reads the values of the
     * latest submit.
     */
    FaceVerifyRequest faceVerifyRequest = new FaceVerifyRequest(FaceVerifyScene.NORMAL);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_realnameauth;
    }

    @Override
    public final Presenter createPresenter() {
        return new FaceVerifyPresenter();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RealnameAuthActivity.class));
    }

    @Override
    public final void initWithPresenter() {
        showBackTitleRes(R.string.realname_auth);
    }

    /**
     * The annotation lists no id. The binding class attaches this handler to the confirm button
     * only.
     */
    @OnClick
    public void onViewClicked() {
        // verifyInput is the check step and submitFaceVerify is the success callback. The Boolean
        // passed to the callback is not used.
        RxValidation.runValidation(() -> verifyInput(), valid -> submitFaceVerify(valid));
    }

    /**
     * The checks run in this order and the first failure throws: Alipay must be installed, then
     * the name must not be empty, then the number must pass the ID card rule. Each failure message
     * comes from the string resource given.
     */
    private void verifyInput() throws Exception {
        if (!AppUtils.isAlipayInstalled(this)) {
            throw new ValidationException(getString(R.string.hint_please_install_alipay));
        }
        TextNotEmpty.of(this.idcardauthName).throwIfInvalidRes(R.string.hint_please_input_realname);
        IdCardNumber.of(this.idcardauthNumber).throwIfInvalidRes(R.string.hint_please_input_right_idcard);
    }

    private void submitFaceVerify(Boolean bool) throws Exception {
        /**
         * 提交人臉驗證
         */
        this.faceVerifyRequest.setCertName(this.idcardauthName.getText().toString().trim());
        // Both inputs are trimmed, so spaces around them are not sent.
        this.faceVerifyRequest.setCertNo(this.idcardauthNumber.getText().toString().trim());
        // The presenter and its model are stored with general types, so they are cast to the
        // FaceVerifyPresenter made in createPresenter and to SearchModel to reach the api. The
        // call is tied to the view through rxlifecycle's LifecycleProvider.
        FaceVerifyPresenter presenter = (FaceVerifyPresenter) this.presenter;
        FaceVerifyRequest request = this.faceVerifyRequest;
        ((SearchModel) presenter.model).api.faceVer(request)
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new FaceVerifyObserver(presenter));
    }

    @Override
    public final void showProgress() {
        // This shows a loading indicator while the request runs. showError and showFaceVerify both
        // dismiss it.
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String str) {
        dismissLoading();
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void showFaceVerify(FaceVerifyResponse faceVerifyResponse) {
        this.faceVerifyRequest.setCertifyId(faceVerifyResponse.getCertifyId());
        dismissLoading();
        // The singleton keeps the response together with the number and name. verifyFace, called
        // later from onStart or after a restore, works from these stored values once the browser
        // page has been used.
        FaceVerifier instance = FaceVerifier.Holder.getInstance();
        String certNo = this.faceVerifyRequest.getCertNo();
        String certName = this.faceVerifyRequest.getCertName();
        if (faceVerifyResponse != null) {
            instance.faceVerifyResponse = faceVerifyResponse;
            instance.certNo = certNo;
            instance.certName = certName;
            BrowserNavigator.openFaceAuthH5(this, faceVerifyResponse.getCertifyUrl());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // verifyFace is called only when the tracker's foreground flag is false at the time
        // onStart runs.
        if (!AppForegroundTracker.getInstance().foreground) {
            FaceVerifier.Holder.getInstance().verifyFace(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The stored response is saved under "data", the key that onRestoreInstanceState reads
        // back. It is null if no response has arrived yet.
        bundle.putSerializable("data", FaceVerifier.Holder.getInstance().faceVerifyResponse);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        FaceVerifier instance = FaceVerifier.Holder.getInstance();
        // Only a saved, non-null response is put back on the singleton and followed by verifyFace.
        // A recreation before any response does nothing here.
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("data");
            if (serializable != null) {
                instance.faceVerifyResponse = (FaceVerifyResponse) serializable;
                instance.verifyFace(this);
            }
        }
    }
}
