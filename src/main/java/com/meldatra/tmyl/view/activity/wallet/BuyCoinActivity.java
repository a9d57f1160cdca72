package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.contract.CoinsContract;
import com.meldatra.tmyl.presenter.PayPresenter2;

/**
 * 购买金币
 */
public class BuyCoinActivity extends BasePayActivity implements CoinsContract.View2 {

    public static void start(Context context, PayEntry payEntry) {
        Intent intent = new Intent(context, BuyCoinActivity.class);
        intent.putExtra("payEntry", payEntry);
        context.startActivity(intent);
    }

    @Override
    public final Presenter createPresenter() {
        return new PayPresenter2();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.buy_coin);
        initProductList();
        ((PayPresenter2) presenter).loadCoins(payEntry);
    }

    @Override
    protected final void pay(PayRequest request, boolean alipay) {
        if (alipay) {
            ((PayPresenter2) presenter).payByAlipay(request);
        } else {
            ((PayPresenter2) presenter).payByWxpay(request);
        }
    }

    @Override
    protected final void downloadPlugin(String url) {
        ((PayPresenter2) presenter).downloadPlugin(url);
    }

    @Override
    public final void onCoinsLoaded(ListCoinsResponse response) {
        dismissLoading();
        showProducts(response.getList(), PayPresenter2.getSelectedCoin(response.getList()));
    }

    @Override
    public final void onCoinsLoadFailed(String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public final void onCoinsLoadStart() {
        showLoading(R.string.waitting);
    }
}
