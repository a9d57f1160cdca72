package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.FileUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.PayResult;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.contract.AlipayContract;
import com.meldatra.tmyl.helper.FileDownloader.DownloadListener;
import com.meldatra.tmyl.helper.FileDownloader;
import com.meldatra.tmyl.model.ApiPresenter14;

import java.io.File;
import java.util.Map;

public final class PayPresenter extends BasePresenter<AlipayContract.View2, ApiPresenter14>
        implements AlipayContract.Model {

    int retryCount = 0;

    @Override
    public BaseModel createModel() {
        return new ApiPresenter14();
    }

    public void downloadPlugin(final String fileUrl) {
        Context context = (Context) getView();
        File fileToDownload = new File(FileUtils.getCacheFilePath(context, "plugin.apk"));
        if (fileToDownload.exists()) {
            fileToDownload.delete();
        }
        getView().showRetry();
        FileDownloader.InstanceHolder.getInstance().download(fileUrl, fileToDownload,
                new DownloadListener() {
                    @Override
                    public void onStart() {
                        com.orhanobut.logger.Logger.d("download plugin file start");
                    }

                    @Override
                    public void onProgress(long current, int percent) {
                    }

                    @Override
                    public void onFinish(String path) {
                        retryCount = 0;
                        getView().hideRetry();
                        AppUtils.installApk((Context) getView(), "com.mxehvn.fileprovider", new File(path));
                    }

                    @Override
                    public void onFailure() {
                        getView().showDialog("Plugin Download Error...");
                        retryCount++;
                        if (retryCount <= 5) {
                            downloadPlugin(fileUrl);
                        } else {
                            retryCount = 0;
                        }
                    }
                });
    }

    void handleAlipayResult(Map result) throws Exception {
        if (getView() == null) {
            return;
        }

        PayResult payResult = new PayResult(result);
        String resultInfo = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultInfo, "9000")) {
            getView().showEmpty();
        } else if (TextUtils.equals(resultInfo, "8000") || TextUtils.equals(resultInfo, "6004")) {
            // 该笔订单处理中
            getView().showAlipayResult(AlipayResult.AlipayType.ALIPAY_APP, ((Context) getView()).getString(R.string.pay_inhand));

        } else {
            // 该笔订单支付失败
            getView().showAlipayResult(AlipayResult.AlipayType.ALIPAY_APP, ((Context) getView()).getString(R.string.pay_fail));

        }
    }

    void onFenteNixResult(int code, String result, String signvalid) {
        if (code == 0) {
            getView().showEmpty();
        } else {
            getView().showAlipayResult(AlipayResult.AlipayType.ALIPAY_AIBEI, ((Context) getView()).getString(R.string.pay_fail));
        }
    }
}
