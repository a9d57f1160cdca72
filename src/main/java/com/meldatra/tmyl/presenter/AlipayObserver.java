package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.content.Context;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.fentenix.alpha.sdk.main.FenteNix;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.helper.PayHelper;

import io.reactivex.disposables.Disposable;

public final class AlipayObserver extends BaseObserver {

    private final PayPresenter presenter;

    public AlipayObserver(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        AlipayResult result = (AlipayResult) o;
        presenter.getView().hideProgress();
        switch (result.getAlipayType()) {
            case ALIPAY_APP:
                /**
                 * 调用Alipay SDK 调起支付
                 */
                PayHelper.payAlipay((Context) presenter.getView(), result.getPayDetail(), resultMap -> presenter.handleAlipayResult(resultMap));
                break;
            case ALIPAY_H5:
                presenter.getView().showToast(result.getPayDetail());
                break;
            case ALIPAY_AIBEI:
                FenteNix.init((Activity) presenter.getView(), result.getAbAppid(), null);
                String payParam = String.format("transid=%s&appid=%s", result.getAbTransid(), result.getAbAppid());
                FenteNix.startPay((Activity) presenter.getView(), payParam, 401, (code, result1, signvalid) -> {
                    presenter.onFenteNixResult(code, result1, signvalid);
                });
                break;
        }
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showProgress();
    }
}
