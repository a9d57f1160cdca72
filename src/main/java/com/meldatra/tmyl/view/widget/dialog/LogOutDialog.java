/*
 * Shows a dialog that asks the server for a verification code as soon as it is created and lets
 * the user type that code in. sendAuthCode calls SAPI.getCancelSmsCode. Its observer shows a
 * shared loading dialog on subscribe. On success it puts the returned string in the phone view,
 * shows it as a toast and starts a countdown on the send button. On failure it shows the error as
 * a toast and makes the send button clickable again. The send button repeats the request. The
 * confirm button closes the dialog and then passes the trimmed, non-empty code to codeListener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.app.AppContext;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.CountDownHelper;
import com.comm.lib.view.widgets.DialogFactory;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

public class LogOutDialog extends Dialog {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.loginphone_authcode)
    EditText loginphoneAuthcode;
    @BindView(R.id.loginphone_send_authcode)
    Button loginphoneSendAuthcode;
    @BindView(R.id.loginphone_authcode_parent)
    LinearLayout loginphoneAuthcodeParent;
    @BindView(R.id.loginphone_swtich_verityway)
    TextView loginphoneSwtichVerityway;
    @BindView(R.id.loginphone_confirm)
    Button loginphoneConfirm;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;


    /**
     * A service instance is created once for each dialog from the shared Retrofit factory.
     */
    private SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    /**
     * The observer callbacks share this: it is created on subscribe and closed by
     * dismissWaitingDialog on either result.
     */
    Dialog waitingDialog;
    /**
     * This is optional. If it is null, the code is dropped after the dialog closes.
     */
    public ConfirmListener codeListener;
    public String mobile;

    public interface ConfirmListener {
        void onClick(String name);
    }

    public LogOutDialog(Context context) {
        super(context);
        // The layout is inflated with a null parent and bound in the constructor, so the fields
        // are filled before onCreate starts the first request.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_logout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs the first time the dialog is shown, so the first code request fires
        // without any tap.
        sendAuthCode();
    }

    /**
     * The null check is needed because this can run before any loading dialog has been created.
     */
    public final void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    private void sendAuthCode() {
        api.getCancelSmsCode()
                .compose(new RxUtils.IoMainObservableTransformer())
                .subscribe(new BaseObserver<String>() {


                    @Override
                    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // A loading dialog that is still showing is reused, so a repeated request
                        // does not stack a second one.
                        if (waitingDialog == null || !waitingDialog.isShowing()) {
                            AppContext.getInstance();
                            waitingDialog = DialogFactory.createLoadingDialog(LogOutDialog.this.getContext(), LogOutDialog.this.getContext().getString(R.string.waitting));
                            // An outside tap cannot close the spinner while the request is
                            // pending.
                            waitingDialog.setCanceledOnTouchOutside(false);
                            waitingDialog.show();
                        }
                    }


                    @Override
                    public final void onFailure(ApiException ex) {
                        DialogManager.getDialog();
                        ToastUtils.showToast(LogOutDialog.this.getContext(), ex.message);
                        dismissWaitingDialog();
                        // This restores the send button that onViewClicked made unclickable, so
                        // the user can retry after an error.
                        loginphoneSendAuthcode.setClickable(true);
                    }

                    @Override
                    public final void onNext(String phone) {
                        dismissWaitingDialog();
                        // The string the request emits is shown in the phone view and also as a
                        // toast.
                        LogOutDialog.this.phone.setText(phone);
                        DialogManager.getDialog();
                        ToastUtils.showToast(LogOutDialog.this.getContext(), phone);
                        // A new countdown on the send button starts after every successful
                        // request; the button takes taps again once the countdown enables it.
                        loginphoneSendAuthcode.setClickable(true);
                        CountDownHelper countDownTimer = new CountDownHelper(loginphoneSendAuthcode);
                        // The finish listener does nothing, so no code in this dialog reacts when
                        // the countdown ends.
                        countDownTimer.onFinishListener = () -> {
                        };
                        countDownTimer.start();

                    }
                });
    }

    @OnClick({R.id.loginphone_send_authcode, R.id.loginphone_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginphone_send_authcode:
                // Made unclickable until the request ends, so taps during it cannot fire another one.
                view.setClickable(false);
                sendAuthCode();
                break;
            case R.id.loginphone_confirm:
                // The text is trimmed first, so input that is only spaces counts as empty and gets
                // the hint toast.
                String code = loginphoneAuthcode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    DialogManager.getDialog();
                    ToastUtils.showToastRes(getContext(), R.string.hint_please_input_authcode);
                } else {
                    // The dialog closes before the listener runs. The listener receives the
                    // trimmed text, so " 1234 " arrives as "1234".
                    dismiss();
                    if (codeListener != null) {
                        codeListener.onClick(code);
                    }
                }
                break;
        }
    }

}
