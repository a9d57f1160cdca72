/*
 * Binds an Alipay account or a bank card for withdrawals, with the way chosen by the intent's
 * "type" extra. initData adapts hints and labels to that way and shows the stored phone number.
 * The send-code button validates the phone and asks SmsCodePresenter for an SMS code. The confirm
 * button runs validateInput and then submitBind, which fills bindRequest and sends it through the
 * presenter's model API. The ChatContract.View2 callbacks show a waiting dialog when a request
 * starts, dismiss it on the result, and close the screen after a successful bind.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.validate.RxValidation;
import com.comm.lib.validate.ValidationException;
import com.comm.lib.validate.rules.IdCardNumber;
import com.comm.lib.validator.PhoneNumber;
import com.comm.lib.validator.TextNotEmpty;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.NumberUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.AuthCodeCountDown;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.bean.emums.WithdrawWay;
import com.meldatra.tmyl.bean.request.BindWithdrawInfoRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.model.SmsCodeModel;
import com.meldatra.tmyl.presenter.SmsCodePresenter$2;
import com.meldatra.tmyl.presenter.SmsCodePresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class V2BindWithdrawActivity extends BaseMvpActivity implements ChatContract.View2 {

    /**
     * One request object per screen, refilled on each confirm; only the field that matches
     * withdrawWay is set.
     */
    private BindWithdrawInfoRequest bindRequest = new BindWithdrawInfoRequest();
    /**
     * Decides labels, validation rules and which account field is sent; fixed once initData has
     * run.
     */
    private WithdrawWay withdrawWay;//提现方式

    @BindView(R.id.binwithdraw_name)
    EditText binwithdrawName;
    @BindView(R.id.binwithdraw_account)
    EditText binwithdrawAccount;
    @BindView(R.id.binwithdraw_phone)
    TextView binwithdrawPhone;
    @BindView(R.id.binwithdraw_authcode)
    EditText binwithdrawAuthcode;
    @BindView(R.id.binwithdraw_send_authcode)
    TextView binwithdrawSendAuthcode;
    @BindView(R.id.binwithdraw_confirm)
    Button binwithdrawConfirm;
    @BindView(R.id.binwithdraw_card)
    EditText binwithdrawCard;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.bind_desc)
    TextView bind_desc;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_v2bindwithdraw;
    }

    @Override
    public final Presenter createPresenter() {
        return new SmsCodePresenter();
    }

    @Override
    public final void initData() {
        // The "type" extra must name a WithdrawWay constant exactly; valueOf throws for any other
        // string.
        String type = getIntent().getExtras().getString("type");
        withdrawWay = WithdrawWay.valueOf(type);
        // Only ALI_PAY gets the Alipay texts and free-text input; every other way gets bank-card
        // texts and a number-only keypad.
        if (withdrawWay == WithdrawWay.ALI_PAY) {
            showBackTitleRes(R.string.bindalipay);
            binwithdrawName.setHint(R.string.hint_please_input_alipay_name);
            binwithdrawAccount.setHint(R.string.hint_please_input_alipay_account);
            binwithdrawAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            account.setText(R.string.alipay_account2);
            bind_desc.setText(getString(R.string.hint_bindalipay));
        } else {
            showBackTitleRes(R.string.bindbankcard);
            binwithdrawName.setHint(R.string.hint_please_input_bankcard_name);
            binwithdrawAccount.setHint(R.string.hint_please_input_bankcard_account);
            binwithdrawAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
            account.setText(R.string.card_number);
            bind_desc.setText(getString(R.string.hint_bindbank));
        }

        // The phone number comes from the logged-in user's info into a TextView, so it is shown,
        // not typed.
        binwithdrawPhone.setText(UserManager.InstanceHolder.getInstance().userInfo.getMobile());
    }

    @OnClick({R.id.binwithdraw_send_authcode, R.id.binwithdraw_confirm})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.binwithdraw_send_authcode:
                // The first lambda throws a validation exception on bad input; the second gets a
                // Boolean that neither handler reads.
                RxValidation.runValidation(() -> checkPhone(), ignored -> requestSmsCode(ignored));
                break;
            case R.id.binwithdraw_confirm:
                RxValidation.runValidation(() -> validateInput(), ignored -> submitBind(ignored));
                break;
        }
    }

    private void checkPhone() throws Exception {
        PhoneNumber.of(binwithdrawPhone).throwIfInvalidRes(R.string.error_phone_invalid);
    }

    private void requestSmsCode(Boolean result) throws Exception {
        SmsCodeRequest request = new SmsCodeRequest(binwithdrawPhone.getText().toString().trim());
        ((SmsCodePresenter) presenter).sendSmsCode(request);
    }

    private void validateInput() throws Exception {
        // Empty name errors reuse the field's hint as the message, so hint and error text stay the
        // same.
        TextNotEmpty.of(binwithdrawName).throwIfInvalidMsg(binwithdrawName.getHint().toString());
        String name = binwithdrawName.getText().toString().trim();
        // matches() with .*\d+.* rejects any name that holds a digit anywhere, e.g. "Li3" fails
        // and "Li" passes.
        Pattern pattern = Pattern.compile(".*\\d+.*");
        Matcher match = pattern.matcher(name);
        if (match.matches()) {
            throw new ValidationException(getString(R.string.names_cannot_contain_numbers));
        }
        TextNotEmpty.of(binwithdrawAccount).throwIfInvalidMsg(binwithdrawAccount.getHint().toString());
        // Bank numbers must pass NumberUtils.isValidCardNumber; the failure message is a resource
        // string for an unavailable card.
        if (withdrawWay == WithdrawWay.BANK) {
            String bankNo = binwithdrawAccount.getText().toString().trim();
            boolean cardNumberValidation = NumberUtils.isValidCardNumber(bankNo);
            if (!cardNumberValidation) {
                throw new ValidationException(getString(R.string.error_idcard_not_avail));
            }
        }else{
            String bankNo = binwithdrawAccount.getText().toString().trim();
            // Alipay accounts are rejected if find() sees any character from the CJK ideograph
            // range or the listed full-width punctuation anywhere in the text.
            Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5|\\！|\\，|\\。|\\（|\\）|\\《|\\》|\\“|\\”|\\？|\\：|\\；|\\【|\\】]");
            Matcher chineseMatch = chinesePattern.matcher(bankNo);
            if (chineseMatch.find()) {
                throw new ValidationException(getString(R.string.the_account_cannot_contain_chinese));
            }

        }
        // The checks stop at the first exception, so the user sees one error at a time, in field
        // order: name, account, ID card, phone, code.
        IdCardNumber.of(binwithdrawCard).throwIfInvalidMsg(getString(R.string.error_idcard_not_sfz));
        PhoneNumber.of(binwithdrawPhone).throwIfInvalidRes(R.string.error_phone_invalid);
        TextNotEmpty.of(binwithdrawAuthcode).throwIfInvalidMsg(binwithdrawAuthcode.getHint().toString());
    }

    private void submitBind(Boolean result) throws Exception {
        bindRequest.setIdCard(this.binwithdrawCard.getText().toString().trim());
        bindRequest.setName(this.binwithdrawName.getText().toString().trim());
        // Bank and Alipay accounts go to different request fields, picked by withdrawWay.
        if (withdrawWay == WithdrawWay.BANK) {
            bindRequest.setBankAccount(this.binwithdrawAccount.getText().toString().trim());
        } else {
            bindRequest.setAliPayAccount(this.binwithdrawAccount.getText().toString().trim());
        }
        bindRequest.setMobile(this.binwithdrawPhone.getText().toString().trim());
        bindRequest.setCode(this.binwithdrawAuthcode.getText().toString().trim());
        bindRequest.setWithdrawWay(withdrawWay);
        // The bind request goes straight to the presenter's model API rather than through a
        // presenter method; its result comes back via the SmsCodePresenter$2 subscriber.
        SmsCodePresenter smsCodePresenter = (SmsCodePresenter) this.presenter;
        BindWithdrawInfoRequest request = this.bindRequest;
        ((SmsCodeModel) smsCodePresenter.model).api.getBindWithdrawInfo(request)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) smsCodePresenter.getView()))
                .subscribe(new SmsCodePresenter$2(smsCodePresenter));
    }

    @Override
    public final void onSendSmsCodeStart() {
        // Each start callback opens the waiting dialog, and the matching success or failure
        // callback dismisses it.
        showLoading(R.string.waitting);
    }

    @Override
    public final void onBindWithdrawStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onSendSmsCodeFailed(String msg) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public final void onBindWithdrawSuccess() {
        // After a successful bind the activity finishes, so the caller's screen is shown again.
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToastRes(this, R.string.bind_success);
        this.finish();
    }

    @Override
    public final void onChangeWithdrawStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onChangeWithdrawSuccess() {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToastRes(this, R.string.bind_success);
        this.finish();
    }

    @Override
    public final void onBindWithdrawFailed(String msg) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public final void onSendSmsCodeSuccess() {
        dismissLoading();
        //倒计时
        binwithdrawAuthcode.setText("");
        binwithdrawAuthcode.requestFocus();
        new AuthCodeCountDown(binwithdrawSendAuthcode).start();
    }

    @Override
    public final void onChangeWithdrawFailed(String msg) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, msg);
    }
}
