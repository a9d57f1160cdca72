package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.content.Context;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.fentenix.alpha.sdk.main.FenteNix;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.helper.PayHelper;

import io.reactivex.disposables.Disposable;

/**
 * 支付宝下单结果处理
 */
public final class AlipayObserver3 extends BaseObserver {
    final PayPresenter3 presenter;

    public AlipayObserver3(PayPresenter3 presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onFailure(ApiException e) {
        presenter.getView().onPayRequestFailed(e.message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().onPayRequestStart();
    }

    @Override
    public void onNext(Object object) {
        final AlipayResult alipayResult = (AlipayResult) object;
        presenter.getView().onPayRequestSuccess();
        switch (alipayResult.getAlipayType()) {
            case ALIPAY_H5: {
                presenter.getView().openPayPage(alipayResult.getPayDetail());
                break;
            }

            case ALIPAY_APP: {
                PayHelper.payAlipay((Context) presenter.getView(), alipayResult.getPayDetail(), (result) -> presenter.handleAlipayResult(result));
                break;
            }

            case ALIPAY_AIBEI: {
                FenteNix.init((Activity) presenter.getView(), alipayResult.getAbAppid(), null);
                String orderStr = String.format("transid=%s&appid=%s", alipayResult.getAbTransid(), alipayResult.getAbAppid());

                FenteNix.startPay((Activity) presenter.getView(), orderStr, 401, (r, m, p) -> presenter.handleFenteNixResult(r, m, p));
                break;
            }

        }
    }
}
