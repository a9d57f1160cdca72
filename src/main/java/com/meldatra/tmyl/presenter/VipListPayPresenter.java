package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.FileUtils;
import com.fentenix.alpha.sdk.main.FenteNix;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.PayResult;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.contract.PayContract;
import com.meldatra.tmyl.contract.VipListContract;
import com.meldatra.tmyl.helper.FileDownloader;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.model.PayModel;

import java.io.File;
import java.util.Map;

public final class VipListPayPresenter
        extends BasePresenter<VipListContract.View2, PayModel>
        implements PayContract.Presenter {
    int retryCount = 0;

    @Override
    public BaseModel createModel() {
        return new PayModel();
    }

    public void loadVipList() {
        model.api.getiVipV2PageData()
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new BaseObserver() {
            @Override
            public void onNext(Object o) {
                ListVipsResponse listVipsResponse = (ListVipsResponse) o;
                getView().showVipList(listVipsResponse);
            }

            @Override
            public void onFailure(ApiException e) {
                getView().showVipListError(e.message);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                getView().showVipListLoading();
            }
        });
    }

    public void payByAlipay(PayRequest payRequest) {
        model.api.alipay(payRequest)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object o) {
                        AlipayResult result = (AlipayResult) o;
                        getView().onPayRequestSuccess();

                        switch (result.getAlipayType()) {
                            case ALIPAY_APP:
                                PayHelper.InstanceHolder.getInstance();
                                PayHelper.payAlipay((Context) getView(), result.getPayDetail(), map -> VipListPayPresenter.this.handleAlipayResult(map));
                                break;
                            case ALIPAY_H5:
                                getView().openPayPage(result.getPayDetail());
                                break;
                            case ALIPAY_AIBEI:
                                FenteNix.init((Activity) getView(), result.getAbAppid(), null);
                                String orderInfo = String.format("transid=%s&appid=%s", result.getAbTransid(), result.getAbAppid());
                                FenteNix.startPay((Activity) getView(), orderInfo, 401,
                                        (responseCode, transid, transdata) -> handleAibeiResult(responseCode, transid, transdata));
                                break;
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().onPayRequestFailed(e.message);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getView().onPayRequestStart();
                    }
                });
    }

    public void payByWxPay(final PayRequest payRequest) {
        model.api.wxpay(payRequest)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new WxPayCallback(this, payRequest));
    }

    private void handleAlipayResult(Map result) throws Exception {
        if (getView() == null) {
            return;
        }
        // 支付结果，支付成功时，9000
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();

        if (TextUtils.equals(resultStatus, "9000")) {
            getView().onPaySuccess();
            return;
        }
        if (TextUtils.equals(resultStatus, "8000")
                || TextUtils.equals(resultStatus, "6004")) {
            // 支付结果确认中
            String info = ((Context) getView()).getString(R.string.pay_inhand);
            getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_APP, info);
            return;
        }
        // 支付失败
        String info = ((Context) getView()).getString(R.string.pay_fail);
        getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_APP, info);
    }

    private void handleAibeiResult(int responseCode, String transid, String transdata) {
        if (responseCode == 0) {
            getView().onPaySuccess();
            return;
        }
        String info = ((Context) getView()).getString(R.string.pay_fail);
        getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_AIBEI, info);
    }

    public void downloadPlugin(final String url) {
        Context context = (Context) getView();
        final File file = new File(FileUtils.getCacheFilePath(context, "plugin.apk"));
        if (file.exists()) {
            file.delete();
        }
        getView().onPluginDownloadStart();

        FileDownloader.InstanceHolder.getInstance().download(url, file, new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {
                com.orhanobut.logger.Logger.d("download plugin file start");
            }

            @Override
            public void onProgress(long total, int progress) {

            }

            @Override
            public void onFinish(String absolutePath) {
                retryCount = 0;
                getView().onPluginDownloadFinish();
                AppUtils.installApk((Context) getView(), "com.mxehvn.fileprovider", new File(absolutePath));
            }

            @Override
            public void onFailure() {
                getView().onPluginDownloadError("Plugin Download Error...");
                // retry the download a limited number of times
                retryCount++;
                if (retryCount <= 5) {
                    downloadPlugin(url);
                } else {
                    retryCount = 0;
                }
            }
        });
    }

}
