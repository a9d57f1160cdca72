package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.app.AppContext;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.ThreadUtils;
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

final class WxAppClientCallback implements Callback {
    final PayPresenter payPresenter;
    final String xml;

    WxAppClientCallback(PayPresenter payPresenter, String xml) {
        this.payPresenter = payPresenter;
        this.xml = xml;

    }

    private void showError(final IOException e) {
        payPresenter.getView().showOrderId(e.getMessage());
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        ThreadUtils.getMainHandler().post(() -> showError(e));
    }

    @Override
    public void onResponse(Call call, final Response response) {
        ThreadUtils.getMainHandler().post(() -> {
            if (response.isSuccessful()) {
                try {
                    String xmlResult = response.body().string();
                    com.n.a.e_2.i("response.code()==" + response.code());
                    com.n.a.e_2.i("xml result--->" + xmlResult);
                    b.a.a.b_2 jsonObject = new b.a.a.b_2.a_2(xmlResult).EW();
                    com.n.a.e_2.i("json result--->" + jsonObject.toString());
                    com.d.a.f_2 jsonParser = new com.d.a.f_2();
                    WxPayXmlResBean wxPayXmlResBean = jsonParser.e(jsonObject.toString(), WxPayXmlResBean.class);
                    if (TextUtils.equals(wxPayXmlResBean.getXml().getResult_code(), "SUCCESS")) {//微信预支付订单下单成功
                        //去服务器二次请求拉起微信sdk
                        b.a.a.b_2 xmlRequestObj = new b.a.a.b_2.a_2(xml).EW();
                        com.n.a.e_2.i("json result--->" + xmlRequestObj.toString());
                        WxPayXmlRequestBean xmlRequestBean = jsonParser.e(xmlRequestObj.toString(), WxPayXmlRequestBean.class);
                        WxPayAppClientResult wxPayAppClientResult = new WxPayAppClientResult();
                        wxPayAppClientResult.setPrepayId(wxPayXmlResBean.getXml().getPrepay_id());
                        wxPayAppClientResult.setTradeType("APP");
                        wxPayAppClientResult.setOrderId(xmlRequestBean.getXml().getOut_trade_no());
                        wxPayAppClientResult.setPkgName("com.mxehvn");
                        wxPayAppClientResult.setPkgSign(AppUtils.getSignature(AppContext.application));
                        payPresenter.model.api.wxPayAppClientResult(wxPayAppClientResult)
                                .a(RxTransformers.bindActivityLifecycle((com.r.a.a_2) payPresenter.getView()))
                                .c(new BaseObserver() {
                                    @Override
                                    public void onSubscribe(io.a.b.b_2 d) {

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        WeixinPayResult weixinPayResult = (WeixinPayResult) o;
                                        payPresenter.getView().hideLoading();
                                        com.d.a.f_2 jsonParser2 = new com.d.a.f_2();
                                        WXPayBean wxPayBean = jsonParser2.e(weixinPayResult.getInfo(), WXPayBean.class);
                                        WeChatHelper.Holder.getInstance().init((Context) payPresenter.getView(), wxPayBean.getAppid());
                                        PayHelper.Holder.getInstance();
                                        PayHelper.payWeChat((Context) payPresenter.getView(), wxPayBean);
                                    }

                                    @Override
                                    public void onFailure(ApiException e) {
                                        payPresenter.getView().showOrderId(e.message);
                                    }
                                });
                    } else {
                        payPresenter.getView().showOrderId(wxPayXmlResBean.getXml().getReturn_msg());
                    }
                } catch (IOException e) {
                    payPresenter.getView().showOrderId(e.getMessage());
                    e.printStackTrace();
                }
            } else {
                payPresenter.getView().showOrderId("" + response.message());
            }
        });
    }

}
