package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.app.AppContext;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.ThreadUtils;
import com.meldatra.tmyl.api.ResponseReader;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.other.WxPayXmlRequestBean;
import com.meldatra.tmyl.bean.other.WxPayXmlResBean;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.helper.WeChatHelper;

import java.io.IOException;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class WxAppClientCallback implements Callback {

    private final String xml;
    private final PayPresenter presenter;

    WxAppClientCallback(PayPresenter presenter, String str) {
        this.presenter = presenter;
        this.xml = str;
    }

    private void handleFailure(IOException e) {
        presenter.getView().showError(e.getMessage());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ThreadUtils.getMainHandler().post(() -> handleFailure(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseReader.readThenPost(response, (body, error) -> handleResponse(response, body, error, xml));
    }

    private void handleResponse(Response response, String body, IOException error, String xml) {
        if (response.isSuccessful()) {
            try {
                if (error != null) throw error;
                String xmlResultStr = body;
                com.orhanobut.logger.Logger.i("response.code()==" + response.code());
                com.orhanobut.logger.Logger.i("xml result--->" + xmlResultStr);
                String jsonResultStr = new fr.arnaudguyon.xmltojson.XmlToJson.Builder(xmlResultStr)
                        .build().toString();
                com.orhanobut.logger.Logger.i("json result--->" + jsonResultStr);
                WxPayXmlResBean wxPayXmlResBean = new com.google.gson.Gson()
                        .fromJson(jsonResultStr, WxPayXmlResBean.class);
                if (TextUtils.equals(wxPayXmlResBean.getXml().getResult_code(), "SUCCESS")) {
                    jsonResultStr = new fr.arnaudguyon.xmltojson.XmlToJson.Builder(xml)
                            .build().toString();
                    com.orhanobut.logger.Logger.i("json result--->" + jsonResultStr);
                    WxPayXmlRequestBean wxPayXmlRequestBean = new com.google.gson.Gson()
                            .fromJson(jsonResultStr, WxPayXmlRequestBean.class);
                    WxPayAppClientResult wxPayAppClientResult = new WxPayAppClientResult();
                    wxPayAppClientResult.setPrepayId(wxPayXmlResBean.getXml().getPrepay_id());
                    wxPayAppClientResult.setTradeType("APP");
                    wxPayAppClientResult.setOrderId(wxPayXmlRequestBean.getXml().getOut_trade_no());
                    wxPayAppClientResult.setPkgName("com.mxehvn");
                    wxPayAppClientResult.setPkgSign(AppUtils.getAppSignature(AppContext.application));
                    presenter.model.api.wxPayAppClientResult(wxPayAppClientResult)
                            .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) presenter.getView()))
                            .subscribe(new BaseObserver() {
                                @Override
                                public void onNext(Object o) {
                                    WeixinPayResult result = (WeixinPayResult) o;
                                    WxAppClientCallback.this.presenter.getView().hideProgress();
                                    WXPayBean weChatBean = new com.google.gson.Gson().fromJson(
                                            result.getInfo(), WXPayBean.class);
                                    WeChatHelper.InstanceHolder.getInstance().init((Context) WxAppClientCallback.this.presenter.getView(), weChatBean.getAppid());
                                    PayHelper.InstanceHolder.getInstance().payWeChat((Context) WxAppClientCallback.this.presenter.getView(), weChatBean);
                                }

                                @Override
                                public void onFailure(ApiException e) {
                                    WxAppClientCallback.this.presenter.getView().showError(e.message);
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                }
                            });
                } else {
                    presenter.getView().showError(wxPayXmlResBean.getXml().getReturn_msg());
                }
            } catch (IOException e) {
                presenter.getView().showError(e.getMessage());
                e.printStackTrace();
            }
        } else {
            presenter.getView().showError("" + response.message());
        }
    }
}
