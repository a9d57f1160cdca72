/*
 * A withdrawal form for either the cash balance or the coin balance, picked by the "type" intent
 * extra. It fetches withdraw-index data through WithdrawIndexPresenter on every resume and keeps
 * the reply in withdrawIndexResponse. Both the amount-input watcher and the submit handler read
 * that reply and do nothing until it has arrived. Tapping the Alipay or bank option sets
 * withdrawWay and swaps the chooser panel for the amount panel. Submitting checks the bound
 * account and the amount, then sends a CommitWithdrawRequest through the presenter; showEmpty is
 * the success callback and closes the screen.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.NumberUtils;
import com.comm.lib.ui.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.IncomeWithdrawType;
import com.meldatra.tmyl.bean.emums.WithdrawWay;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.request.WithdrawIndexRequest;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.presenter.WithdrawIndexPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class V2WithDrawActivity extends BaseMvpActivity
        implements WithdrawContract.View2 {

    @BindView(R.id.balance_account)
    TextView balanceAccount;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.alipay_quick_withdrawal)
    TextView alipayQuickWithdrawal;
    @BindView(R.id.bank_card_withdrawal)
    TextView bankCardWithdrawal;
    @BindView(R.id.btn_withdrawal)
    LinearLayout btnWithdrawal;
    @BindView(R.id.type_account)
    TextView typeAccount;
    @BindView(R.id.type_icon_acount)
    ImageView typeIconAcount;
    @BindView(R.id.submit_withdrawal_request)
    TextView submitWithdrawalRequest;
    @BindView(R.id.btn_withdrawal_amount)
    LinearLayout btnWithdrawalAmount;
    @BindView(R.id.type_acount)
    TextView typeAcount;
    @BindView(R.id.bind_type_acount)
    TextView bindTypeAcount;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.inputAcount)
    EditText inputAcount;

    /**
     * Latest index reply from the presenter; amounts in it are in cents, for example 12345 meaning
     * 123.45. It stays null until the first showWithdrawIndex.
     */
    WithdrawIndexResponse withdrawIndexResponse;

    /**
     * Built once in initData and reused on every resume, so each reload asks for the same income
     * type.
     */
    WithdrawIndexRequest withdrawIndexRequest = new WithdrawIndexRequest();
    CommitWithdrawRequest commitWithdrawRequest = new CommitWithdrawRequest();

    /**
     * Stays null until a method is tapped. Every branch below treats any value other than ALI_PAY,
     * including null, as the bank method.
     */
    private WithdrawWay withdrawWay;
    private String type;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_v2withdraw;
    }


    @Override
    public final WithdrawIndexPresenter createPresenter() {
        return new WithdrawIndexPresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.withdraw);

        // "money" selects the cash balance; any other value selects coins, both here and in
        // showWithdrawIndex.
        type = this.getIntent().getStringExtra("type");
        if (type.equals("money")) {
            withdrawIndexRequest.setType(IncomeWithdrawType.INCOME_AMOUNT);//提现类型
        } else {
            withdrawIndexRequest.setType(IncomeWithdrawType.INCOME_COINS);
        }
        // The screen opens on the method chooser; the amount panel only appears after Alipay or
        // bank is tapped.
        btnWithdrawal.setVisibility(View.VISIBLE);
        btnWithdrawalAmount.setVisibility(View.GONE);
        // Waits 100 ms after the last keystroke before checking, so one check runs per pause in
        // typing rather than per character.
        RxTextView.textChanges(inputAcount).debounce(100, TimeUnit.MILLISECONDS)
                .compose(new RxTransformers.InputTextMapper())
                .subscribe((Consumer<CharSequence>) charSequence -> checkAmountInput(charSequence));
    }

    /**
     * Caps the typed value at the available balance. Text that does not parse, or a value at or
     * below the cap, is left as typed.
     */
    private void checkAmountInput(CharSequence charSequence) throws Exception {
        // Nothing is checked until the balance is known or while the field is empty.
        if (!(withdrawIndexResponse == null || TextUtils.isEmpty(charSequence))) {
            double value;
            try {
                value = Double.parseDouble(charSequence.toString());
            } catch (NumberFormatException e) {
                return;
            }
            // Turns the cent balance into currency units, e.g. 12345 becomes 123.45.
            double maxAmount = withdrawIndexResponse.getAmount() * 1.0 / 100;
            if (value == maxAmount) {
                return;
            }
            // Example: with 12345 cents available, typing 200 replaces the text with
            // NumberUtils.formatCents(12345) and moves the cursor to its end.
            if (value > maxAmount) {
                inputAcount.setText(NumberUtils.formatCents(withdrawIndexResponse.getAmount()));
                inputAcount.setSelection(NumberUtils.formatCents(withdrawIndexResponse.getAmount()).length());
            }
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, including after the account-binding screen, so newly
        // bound accounts and the balance get refreshed.
        super.onResume();
        ((WithdrawIndexPresenter) presenter).getWithdrawIndex(withdrawIndexRequest);
    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String str) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void showWithdrawIndex(WithdrawIndexResponse withdrawIndexResponse) {
        // Stored first, because updateAccountType below and later input checks read this field.
        this.withdrawIndexResponse = withdrawIndexResponse;
        dismissLoading();
        inputAcount.setHint(getString(R.string.input_acount_msg));
        if (type.equals("money")) {
            balanceAccount.setText(getString(R.string.balance_account1));
        } else {
            balanceAccount.setText(getString(R.string.balance_account2, withdrawIndexResponse.getCoins(), "钻"));
        }
        // Refreshes the account row for whichever method is already selected, which matters after
        // coming back from binding.
        updateAccountType();
        // Shows the cent amount as a plain double, e.g. 12345 shows as 123.45.
        account.setText(String.valueOf(withdrawIndexResponse.getAmount() * 1.0 / 100));
        remark.setText(withdrawIndexResponse.getRemark());
    }

    @Override
    public final void showMyWallet(MyWalletResponse myWalletResponse) {
        dismissLoading();
    }

    @Override
    public final void showSaveError(String str) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, str);
    }

    /**
     * Reached after a successful withdrawal submit; the toast confirms it and the screen closes.
     */
    @Override
    public final void showEmpty() {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToastRes(this, R.string.application_successful);
        finish();
    }

    @Override
    public final void hideProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showToast(String str) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, str);
    }

    /**
     * All four views pass through the same handler; the bundle is built for every click but only
     * the bind case uses it.
     */
    @OnClick({R.id.alipay_quick_withdrawal, R.id.bank_card_withdrawal, R.id.bind_type_acount, R.id.submit_withdrawal_request})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", withdrawIndexResponse);
        switch (view.getId()) {
            case R.id.alipay_quick_withdrawal:
                // Alipay's account display is filled twice: once by updateAccountType and again
                // inline below, with the same result.
                withdrawWay = WithdrawWay.ALI_PAY;
                btnWithdrawal.setVisibility(View.GONE);
                btnWithdrawalAmount.setVisibility(View.VISIBLE);

                updateAccountType();
                typeAccount.setText(getString(R.string.alipay_account));
                typeIconAcount.setImageResource(R.drawable.ic_alipay_acount);
                if (withdrawIndexResponse != null && !TextUtils.isEmpty(withdrawIndexResponse.getAliPayAccount())) {
                    typeAcount.setText(withdrawIndexResponse.getAliPayAccount());
                    bindTypeAcount.setText(getString(R.string.update_alipay_acount));
                } else {
                    typeAcount.setText(getString(R.string.you_have_not_attached_your_alipay_account));
                    bindTypeAcount.setText(getString(R.string.bind_alipay_acount));
                }
                break;
            case R.id.bank_card_withdrawal:
                withdrawWay = WithdrawWay.BANK;
                btnWithdrawal.setVisibility(View.GONE);
                btnWithdrawalAmount.setVisibility(View.VISIBLE);
                typeAccount.setText(getString(R.string.bank_account));
                typeIconAcount.setImageResource(R.drawable.ic_bank_acount);
                updateAccountType();

                break;
            case R.id.submit_withdrawal_request:
                // Submitting does nothing until the index reply has loaded, since the account and
                // balance checks need it.
                if (withdrawIndexResponse == null) {
                    return;
                }
                // The account check follows withdrawWay, so with no method picked the bank account
                // is the one required.
                if (withdrawWay == WithdrawWay.ALI_PAY) {
                    if (TextUtils.isEmpty(withdrawIndexResponse.getAliPayAccount())) {
                        DialogManager.dismissDialog();
                        ToastUtils.showToastRes(this, R.string.not_bind_alipay);
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(withdrawIndexResponse.getBankAccount())) {
                        DialogManager.dismissDialog();
                        ToastUtils.showToastRes(this, R.string.not_bind_bank);
                        return;
                    }
                }

                // The amount is typed in whole currency units, while the balance is in cents.
                String amount = inputAcount.getText().toString().trim();
                if (TextUtils.isEmpty(amount) || amount.equals("0")) {
                    DialogManager.dismissDialog();
                    ToastUtils.showToastRes(this, R.string.please_enter_the_correct_withdrawal_amount);
                    return;
                }
                // Only text that passes NumberUtils.isInteger reaches Long.parseLong, so the parse
                // below does not get a decimal value.
                if (!NumberUtils.isInteger(amount)) {
                    DialogManager.dismissDialog();
                    ToastUtils.showToastRes(this, R.string.please_enter_the_correct_withdrawal_amount);
                    return;
                }
                long newAmount = Long.parseLong(amount);
                // Example: with 12345 cents available, 124 gives 12400 and is rejected, while 123
                // gives 12300 and passes.
                if (newAmount * 100 > withdrawIndexResponse.getAmount()) {
                    DialogManager.dismissDialog();
                    ToastUtils.showToastRes(this, R.string.input_amount_should_not_be_greater_than_withdrawal_amount);
                    return;
                }
                commitWithdrawRequest.setType(withdrawIndexRequest.getType());
                commitWithdrawRequest.setWithdrawWay(withdrawWay);
                // The request carries whole units (123, not 12300) and uses the income type chosen
                // in initData.
                commitWithdrawRequest.setAmount(newAmount);
                ((WithdrawIndexPresenter) presenter).commitWithdrawApply(commitWithdrawRequest);
                break;
            case R.id.bind_type_acount:
                // Tells the binding screen which method to bind, together with the index reply put
                // in the bundle above.
                bundle.putString("type", withdrawWay.name());
                openActivityWithBundle(V2BindWithdrawActivity.class, bundle);
                break;
        }
    }

    /**
     * Sets the account text and the bind/update button label from the stored reply. It returns
     * early if no reply has arrived yet.
     */
    private void updateAccountType() {
        if (withdrawIndexResponse == null) {
            return;
        }
        if (withdrawWay == WithdrawWay.ALI_PAY) {
            if (!TextUtils.isEmpty(withdrawIndexResponse.getAliPayAccount())) {
                typeAcount.setText(withdrawIndexResponse.getAliPayAccount());
                bindTypeAcount.setText(getString(R.string.update_alipay_acount));
            } else {
                typeAcount.setText(getString(R.string.you_have_not_attached_your_alipay_account));
                bindTypeAcount.setText(getString(R.string.bind_alipay_acount));
            }
        } else {
            if (!TextUtils.isEmpty(withdrawIndexResponse.getBankAccount())) {
                typeAcount.setText(withdrawIndexResponse.getBankAccount());
                bindTypeAcount.setText(getString(R.string.update_bank_acount));
            } else {
                typeAcount.setText(getString(R.string.you_have_not_attached_your_bank_account));
                bindTypeAcount.setText(getString(R.string.bind_bank_acount));
            }
        }
    }
}
