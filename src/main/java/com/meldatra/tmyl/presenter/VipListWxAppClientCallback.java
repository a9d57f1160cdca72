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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class VipListWxAppClientCallback implements Callback {
    final VipListPayPresenter payPresenter;
    final String xml;

    VipListWxAppClientCallback(VipListPayPresenter payPresenter, String xml) {
        this.payPresenter = payPresenter;
        this.xml = xml;

    }

    private void showError(final IOException e) {
        payPresenter.getView().onPayRequestFailed(e.getMessage());
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        ThreadUtils.getMainHandler().post(() -> showError(e));
    }

    @Override
    public void onResponse(Call call, final Response response) {
        ResponseReader.readThenPost(response, (body, error) -> {
            if (response.isSuccessful()) {
                try {
                    if (error != null) throw error;
                    String xmlResult = body;
                    com.orhanobut.logger.Logger.i("response.code()==" + response.code());
                    com.orhanobut.logger.Logger.i("xml result--->" + xmlResult);
                    fr.arnaudguyon.xmltojson.XmlToJson jsonObject = new fr.arnaudguyon.xmltojson.XmlToJson.Builder(xmlResult).build();
                    com.orhanobut.logger.Logger.i("json result--->" + jsonObject.toString());
                    com.google.gson.Gson jsonParser = new com.google.gson.Gson();
                    WxPayXmlResBean wxPayXmlResBean = jsonParser.fromJson(jsonObject.toString(), WxPayXmlResBean.class);
                    if (TextUtils.equals(wxPayXmlResBean.getXml().getResult_code(), "SUCCESS")) {//微信预支付订单下单成功
                        //去服务器二次请求拉起微信sdk
                        fr.arnaudguyon.xmltojson.XmlToJson xmlRequestObj = new fr.arnaudguyon.xmltojson.XmlToJson.Builder(xml).build();
                        com.orhanobut.logger.Logger.i("json result--->" + xmlRequestObj.toString());
                        WxPayXmlRequestBean xmlRequestBean = jsonParser.fromJson(xmlRequestObj.toString(), WxPayXmlRequestBean.class);
                        WxPayAppClientResult wxPayAppClientResult = new WxPayAppClientResult();
                        wxPayAppClientResult.setPrepayId(wxPayXmlResBean.getXml().getPrepay_id());
                        wxPayAppClientResult.setTradeType("APP");
                        wxPayAppClientResult.setOrderId(xmlRequestBean.getXml().getOut_trade_no());
                        wxPayAppClientResult.setPkgName("com.mxehvn");
                        wxPayAppClientResult.setPkgSign(AppUtils.getAppSignature(AppContext.application));
                        payPresenter.model.api.wxPayAppClientResult(wxPayAppClientResult)
                                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) payPresenter.getView()))
                                .subscribe(new BaseObserver() {
                                    @Override
                                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        WeixinPayResult weixinPayResult = (WeixinPayResult) o;
                                        payPresenter.getView().onPayRequestSuccess();
                                        com.google.gson.Gson jsonParser2 = new com.google.gson.Gson();
                                        WXPayBean wxPayBean = jsonParser2.fromJson(weixinPayResult.getInfo(), WXPayBean.class);
                                        WeChatHelper.InstanceHolder.getInstance().init((Context) payPresenter.getView(), wxPayBean.getAppid());
                                        PayHelper.InstanceHolder.getInstance();
                                        PayHelper.payWeChat((Context) payPresenter.getView(), wxPayBean);
                                    }

                                    @Override
                                    public void onFailure(ApiException e) {
                                        payPresenter.getView().onPayRequestFailed(e.message);
                                    }
                                });
                    } else {
                        payPresenter.getView().onPayRequestFailed(wxPayXmlResBean.getXml().getReturn_msg());
                    }
                } catch (IOException e) {
                    payPresenter.getView().onPayRequestFailed(e.getMessage());
                    e.printStackTrace();
                }
            } else {
                payPresenter.getView().onPayRequestFailed("" + response.message());
            }
        });
    }

}
