package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.contract.VipListContract;
import com.meldatra.tmyl.presenter.VipListPayPresenter;

/**
 * 购买会员（V2 计费版本）：会员等级来自 listVips/V2。
 */
public class BuyVipV2Activity extends BasePayActivity implements VipListContract.View2 {

    public static void start(Context context, PayEntry payEntry) {
        Intent intent = new Intent(context, BuyVipV2Activity.class);
        intent.putExtra("payEntry", payEntry);
        context.startActivity(intent);
    }

    @Override
    public final Presenter createPresenter() {
        return new VipListPayPresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.buy_vip);
        initProductList();
        ((VipListPayPresenter) presenter).loadVipList();
    }

    @Override
    protected final void pay(PayRequest request, boolean alipay) {
        if (alipay) {
            ((VipListPayPresenter) presenter).payByAlipay(request);
        } else {
            ((VipListPayPresenter) presenter).payByWxPay(request);
        }
    }

    @Override
    protected final void downloadPlugin(String url) {
        ((VipListPayPresenter) presenter).downloadPlugin(url);
    }

    @Override
    public final void showVipList(ListVipsResponse response) {
        dismissLoading();
        showProducts(response.getList(), response.getList().isEmpty() ? null : response.getList().get(0));
    }

    @Override
    public final void showVipListError(String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public final void showVipListLoading() {
        showLoading(R.string.waitting);
    }
}
