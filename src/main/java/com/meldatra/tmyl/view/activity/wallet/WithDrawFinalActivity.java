package com.meldatra.tmyl.view.activity.wallet;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.WithdrawWay;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.presenter.WithdrawIndexPresenter;
import com.meldatra.tmyl.presenter.WithdrawSaveObserver;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 提现（旧版）最后一步：extras "data" 是钱包信息，"type" 是 WithdrawWay 的名字。输入金额（元）后提交。
 */
public class WithDrawFinalActivity extends BaseMvpActivity implements WithdrawContract.View2 {

    private EditText withdrawfinalAmount;
    private WithdrawWay withdrawWay;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdrawfinal;
    }

    @Override
    public final Presenter createPresenter() {
        return new WithdrawIndexPresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.withdraw);
        MyWalletResponse myWallet = (MyWalletResponse) getIntent().getSerializableExtra("data");
        withdrawWay = WithdrawWay.valueOf(getIntent().getStringExtra("type"));
        TextView account = (TextView) findViewById(R.id.withdrawfinal_account);
        account.setText(withdrawWay == WithdrawWay.ALI_PAY ? myWallet.getAliPayAccount() : myWallet.getBankAccount());
        ((TextView) findViewById(R.id.withdrawfinal_max)).setText(getString(R.string.withdraw_max_amount, myWallet.getAmount()));
        withdrawfinalAmount = (EditText) findViewById(R.id.withdrawfinal_amount);
        findViewById(R.id.withdrawfinal_confirm).setOnClickListener(v -> commit());
    }

    private void commit() {
        String amount = withdrawfinalAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount) || !TextUtils.isDigitsOnly(amount) || Long.parseLong(amount) == 0) {
            ToastUtils.showToastRes(this, R.string.please_enter_the_correct_withdrawal_amount);
            return;
        }
        CommitWithdrawRequest request = new CommitWithdrawRequest();
        request.setWithdrawWay(withdrawWay);
        request.setAmount(Long.parseLong(amount) * 100);
        WithdrawIndexPresenter withdrawPresenter = (WithdrawIndexPresenter) presenter;
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).commitWithdraw(request)
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) withdrawPresenter.getView()))
                .subscribe(new WithdrawSaveObserver(withdrawPresenter));
    }

    /**
     * WithdrawSaveObserver calls this when the request starts.
     */
    @Override
    public final void hideProgress() {
        showLoading(R.string.waitting);
    }

    /**
     * WithdrawSaveObserver calls this once the withdrawal is accepted.
     */
    @Override
    public final void showEmpty() {
        dismissLoading();
        ToastUtils.showToastRes(this, R.string.application_successful);
        finish();
    }

    @Override
    public final void showSaveError(String msg) {
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showMyWallet(MyWalletResponse response) {
    }

    @Override
    public final void showWithdrawIndex(WithdrawIndexResponse response) {
    }

    @Override
    public final void showError(String msg) {
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public final void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
