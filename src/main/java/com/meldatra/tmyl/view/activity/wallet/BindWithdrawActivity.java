package com.meldatra.tmyl.view.activity.wallet;

import android.text.TextUtils;
import android.widget.EditText;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.WithdrawWay;
import com.meldatra.tmyl.bean.request.BindWithdrawWayRequest;
import com.meldatra.tmyl.contract.BindAccountContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.presenter.BindAccountObserver;
import com.meldatra.tmyl.presenter.WithdrawPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 绑定提现账号（旧版）：extra "type" 是 WithdrawWay 的名字，填写姓名和账号后提交。
 */
public class BindWithdrawActivity extends BaseMvpActivity implements BindAccountContract.View2 {

    private EditText bindwithdrawName;
    private EditText bindwithdrawAccount;
    private WithdrawWay withdrawWay;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bindwithdraw;
    }

    @Override
    public final Presenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public final void initData() {
        withdrawWay = WithdrawWay.valueOf(getIntent().getStringExtra("type"));
        showBackTitleRes(withdrawWay == WithdrawWay.ALI_PAY ? R.string.bindalipay : R.string.bindbankcard);
        bindwithdrawName = (EditText) findViewById(R.id.bindwithdraw_name);
        bindwithdrawAccount = (EditText) findViewById(R.id.bindwithdraw_account);
        bindwithdrawName.setHint(withdrawWay == WithdrawWay.ALI_PAY ? R.string.hint_please_input_alipay_name : R.string.hint_please_input_bankcard_name);
        bindwithdrawAccount.setHint(withdrawWay == WithdrawWay.ALI_PAY ? R.string.hint_please_input_alipay_account : R.string.hint_please_input_bankcard_account);
        findViewById(R.id.bindwithdraw_confirm).setOnClickListener(v -> submit());
    }

    private void submit() {
        String name = bindwithdrawName.getText().toString().trim();
        String account = bindwithdrawAccount.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, bindwithdrawName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(this, bindwithdrawAccount.getHint().toString());
            return;
        }
        BindWithdrawWayRequest request = new BindWithdrawWayRequest();
        request.setName(name);
        request.setAccount(account);
        request.setWithdrawWay(withdrawWay);
        WithdrawPresenter bindPresenter = (WithdrawPresenter) presenter;
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).bindWithdrawWay(request)
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) bindPresenter.getView()))
                .subscribe(new BindAccountObserver(bindPresenter));
    }

    /**
     * BindAccountObserver calls this when the request starts.
     */
    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    /**
     * BindAccountObserver calls this once the account is bound.
     */
    @Override
    public final void hideProgress() {
        dismissLoading();
        ToastUtils.showToastRes(this, R.string.bind_success);
        finish();
    }

    @Override
    public final void showError(String msg) {
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }
}
