/*
 * Shows the withdraw landing screen: the withdrawable money and coins, today's income, a
 * description and a statement, all from one MyWalletResponse. On every resume it requests the
 * wallet through the SAPI service and subscribes a MyWalletObserver built with the presenter;
 * showMyWallet receives the result, stores it and fills the texts. The stored wallet drives the
 * two withdraw buttons, which do nothing until it has arrived. Each button sends the wallet and a
 * WithdrawWay name either to a screen for binding an account or to the final withdraw screen,
 * depending on whether the chosen account is empty.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.NumberUtils;
import com.comm.lib.ui.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.WithdrawWay;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.presenter.MyWalletObserver;
import com.meldatra.tmyl.presenter.WithdrawIndexPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

public class WithDrawActivity extends BaseMvpActivity<WithdrawIndexPresenter> implements WithdrawContract.View2 {
    @BindView(R.id.withdraw_amount)
    TextView withdrawAmount;
    @BindView(R.id.withdraw_coin)
    TextView withdrawCoin;
    @BindView(R.id.withdraw_todayincome_money)
    TextView withdrawTodayincomeMoney;
    @BindView(R.id.withdraw_todayincome_coin)
    TextView withdrawTodayincomeCoin;
    @BindView(R.id.withdraw_alipay)
    Button withdrawAlipay;
    @BindView(R.id.withdraw_bankcard)
    Button withdrawBankcard;
    @BindView(R.id.withdraw_des_cal)
    TextView withdrawDesCal;
    @BindView(R.id.withdraw_des)
    TextView withdrawDes;

    /**
     * Null until showMyWallet runs. The withdraw buttons check it and pass it on to the next
     * screen.
     */
    private MyWalletResponse myWallet;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdrawactivity;
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.withdraw);
        // Tapping the right-side bill text opens the withdraw record list.
        setRightTextRes(R.string.bill, this::onBillClick);
    }

    private void onBillClick(View view) {
        openActivity(WithdrawRecordActivity.class);
    }

    @Override
    public final WithdrawIndexPresenter createPresenter() {
        return new WithdrawIndexPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lifecycle binding casts the presenter's view to LifecycleProvider, so that view must
        // implement it or this call throws ClassCastException. The request is repeated on every
        // resume, so values refresh after returning from a withdraw.
        WithdrawIndexPresenter presenter = this.presenter;
        // Request the wallet, bound to the lifecycle of the presenter's view
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getMyWallet()
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new MyWalletObserver(presenter));
    }

    @OnClick({R.id.withdraw_alipay, R.id.withdraw_bankcard})
    public void onViewClicked(View view) {
        // Taps made before the wallet has arrived are ignored, because both target screens need
        // it.
        if (myWallet == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The whole wallet travels under "data" as a Serializable; "type" carries the WithdrawWay
        // name so the next screen knows which account is meant.
        bundle.putSerializable("data", myWallet);
        switch (view.getId()) {
            case R.id.withdraw_alipay:
                bundle.putString("type", WithdrawWay.ALI_PAY.name());
                // TextUtils.isEmpty treats null and "" the same way. For example, with no Alipay
                // account stored the user is sent to bind one first; otherwise the same bundle
                // goes straight to the final withdraw screen.
                openActivityWithBundle(TextUtils.isEmpty(myWallet.getAliPayAccount()) ? BindWithdrawActivity.class : WithDrawFinalActivity.class, bundle);
                break;
            case R.id.withdraw_bankcard:
                bundle.putString("type", WithdrawWay.BANK.name());
                openActivityWithBundle(TextUtils.isEmpty(myWallet.getBankAccount()) ? BindWithdrawActivity.class : WithDrawFinalActivity.class, bundle);
                break;
        }
    }

    @Override
    public final void showWithdrawIndex(WithdrawIndexResponse response) {

    }

    @Override
    public final void showMyWallet(MyWalletResponse response) {
        // Storing the response here is what lets the withdraw buttons act.
        myWallet = response;
        dismissLoading();
        // Money amounts use NumberUtils.formatTwoDecimals, while coin counts are inserted into
        // format string resources.
        withdrawAmount.setText(NumberUtils.formatTwoDecimals(response.getAmount()));
        withdrawDesCal.setText(response.getDesc());
        withdrawCoin.setText(getString(R.string.withdraw_coin, response.getWithdraw_coins()));
        withdrawTodayincomeMoney.setText(NumberUtils.formatTwoDecimals(response.getToday_amount()));
        withdrawTodayincomeCoin.setText(getString(R.string.withdraw_todayincome_coin, response.getToday_coins()));
        withdrawDes.setText(response.getStatement());
    }

    @Override
    public final void showProgress() {
        // The loading dialog stays up until showMyWallet or showError dismisses it.
        showLoading(R.string.waitting);
    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showError(String message) {
        // myWallet is left unchanged, so after a failed refresh the buttons keep using the last
        // wallet that loaded.
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, message);
    }

    @Override
    public final void showToast(String message) {

    }

    @Override
    public final void showSaveError(String message) {

    }

    @Override
    public final void showEmpty() {

    }
}
