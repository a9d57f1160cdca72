package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.response.VipPurchaseBean;
import com.meldatra.tmyl.contract.VipPurchaseContract;
import com.meldatra.tmyl.presenter.PayPresenter4;

/**
 * 购买会员
 */
public class BuyVipActivity extends BasePayActivity implements VipPurchaseContract.View2 {

    public static void start(Context context, PayEntry payEntry) {
        Intent intent = new Intent(context, BuyVipActivity.class);
        intent.putExtra("payEntry", payEntry);
        context.startActivity(intent);
    }

    @Override
    public final Presenter createPresenter() {
        return new PayPresenter4();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.buy_vip);
        initProductList();
        ((PayPresenter4) presenter).loadVipPage();
    }

    @Override
    protected final void pay(PayRequest request, boolean alipay) {
        if (alipay) {
            ((PayPresenter4) presenter).payByAlipay(request);
        } else {
            ((PayPresenter4) presenter).payByWxpay(request);
        }
    }

    @Override
    protected final void downloadPlugin(String url) {
        ((PayPresenter4) presenter).downloadPlugin(url);
    }

    @Override
    public final void showVipPurchase(VipPurchaseBean vipInfo) {
        dismissLoading();
        showProducts(vipInfo.getList(), vipInfo.getList().isEmpty() ? null : vipInfo.getList().get(0));
    }

    @Override
    public final void showError3(String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(this, errorMsg);
    }

    /**
     * loadVipPage calls this when the request starts.
     */
    @Override
    public final void hideLoading3() {
        showLoading(R.string.waitting);
    }
}
