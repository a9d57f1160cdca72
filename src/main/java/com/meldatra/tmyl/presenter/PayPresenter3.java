/*
 * Turns payment SDK callbacks into view calls, and downloads and installs a payment plugin APK.
 * The presenter builds an ApiPresenter23 as its model, which WeixinObserver later reaches through
 * presenter.model.api. The two result handlers map a status string or result code onto
 * onPaySuccess or onPayNotCompleted, and take the failure text from string resources through the
 * view cast to Context. downloadPlugin clears any cached plugin.apk and starts a download through
 * the FileDownloader singleton. On failure it calls itself again while the shared retryCount
 * allows.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.FileUtils;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.PayResult;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.contract.PayContract;
import com.meldatra.tmyl.helper.FileDownloader;
import com.meldatra.tmyl.model.ApiPresenter23;

import java.io.File;
import java.util.Map;

/**
 * 支付模块
 *
 * 处理不同支付方式的支付结果, 以及下载支付插件
 */
public final class PayPresenter3 extends BasePresenter<PayContract.View2, ApiPresenter23> implements PayContract.Model {

    /**
     * Counts consecutive failed plugin downloads across recursive downloadPlugin calls. It is
     * reset to 0 after a successful download or once retries run out.
     */
    int retryCount = 0;

    @Override
    public final BaseModel createModel() {
        return new ApiPresenter23();
    }


    /************** 支付宝支付时需要使用的方法 **********************************************************/

    /**
     * 处理支付宝应用内支付的回调结果
     */
    void handleAlipayResult(Map<String,String> payResult) throws Exception{
        // The view may already be detached when the SDK callback arrives; returning early keeps
        // the Context casts below from working on null.
        if (getView() == null) {
            return;
        }
        // The raw result map is wrapped in PayResult, and only its status string is read.
        PayResult pResult = new PayResult(payResult);
        String resultStatus = pResult.getResultStatus();

        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            getView().onPaySuccess();
        } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            // “8000”、“6004”代表支付结果还在等待确认
            if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus,
                    "6004")) {
                getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_APP,
                        ((Context) getView()).getString(R.string.pay_inhand));
            } else {
                // Every other status, including a missing one (TextUtils.equals treats null as
                // unequal to 9000), is reported with the pay_fail text.
                getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_APP,
                        ((Context) getView()).getString(R.string.pay_fail));
            }
        }
    }

    /**
     * 处理支付宝爱贝支付返回的结果
     */
    void handleFenteNixResult(int resultCode, String resultInfo, String payChannel) {
        // Only result code 0 counts as success; resultInfo and payChannel are not read.
        if (resultCode == 0) {
            getView().onPaySuccess();
        } else {  //支付失败
            getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_AIBEI,((Context) getView()).getString(R.string.pay_fail));
        }
    }




    /**
     * 下载支付插件, 失败时重试
     */
    public void downloadPlugin(final String downloadUrl) {
        // The view is cast to Context, so it must be an Android Context. The APK always goes to
        // the fixed name plugin.apk in the app cache.
        Context mContext = (Context) getView();
        File file = new File(FileUtils.getCacheFilePath(mContext, "plugin.apk"));
        // A file left by an earlier attempt is removed so the downloader writes a fresh copy.
        if (file.exists()) {
            file.delete();
        }

        getView().onPluginDownloadStart();
        FileDownloader.InstanceHolder.getInstance().download(downloadUrl, file, new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {
                Logger.d("download plugin file start");
            }

            @Override
            public void onProgress(long currentSize, int progress) {

            }

            @Override
            public void onFinish(String localPath) {
                // Reset so that a later download starts with the full retry budget.
                retryCount = 0;
                getView().onPluginDownloadFinish();
                // Hands the downloaded file to the system installer through the named FileProvider
                // authority.
                AppUtils.installApk((Context) getView(), "com.mxehvn.fileprovider", new File(localPath));
            }

            @Override
            public void onFailure() {
                getView().onPluginDownloadError("Plugin Download Error...");
                // Trace: the first five failures raise retryCount to 1 through 5, and each starts
                // a new attempt that deletes the file and calls onPluginDownloadStart again. The
                // sixth failure makes it 6, skips the retry and resets it to 0. One call therefore
                // makes at most six attempts and sends up to six error callbacks.
                retryCount++;
                if (retryCount <= 5) {
                    downloadPlugin(downloadUrl);
                } else {
                    retryCount = 0;
                }
            }
        });
    }


}
