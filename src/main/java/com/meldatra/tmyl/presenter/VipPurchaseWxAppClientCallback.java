package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.app.AppContext;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.ThreadUtils;
import com.google.gson.Gson;
import com.meldatra.tmyl.api.ResponseReader;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.other.WxPayXmlRequestBean;
import com.meldatra.tmyl.bean.other.WxPayXmlResBean;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.model.ApiPresenter22;

import java.io.IOException;

import fr.arnaudguyon.xmltojson.XmlToJson;
import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class VipPurchaseWxAppClientCallback implements Callback {
    final PayPresenter4 presenter;
    final String xml;

    VipPurchaseWxAppClientCallback(PayPresenter4 presenter, String xml) {
        this.presenter = presenter;
        this.xml = xml;
    }
    private void showFailure(IOException e) {
        presenter.getView().onPayRequestFailed(e.getMessage());
    }

    @Override
    public void onFailure(Call call, IOException e) {

        ThreadUtils.getMainHandler().post(() -> showFailure(e));
    }

    @Override
    public void onResponse(Call call, Response response) {

        ResponseReader.readThenPost(response, (body, error) -> handleResponse(response,body,error,xml));
    }

    private void handleResponse(Response response, String body, IOException error, String xml){
        if (response.isSuccessful()) {
             //调用成功
            try {
                if (error != null) throw error;
                String xmlcontent = body;
                Logger.i("response.code()==" + (response.code()));
                Logger.i("xml result--->" + xmlcontent);
                // Convert the XML reply to JSON before mapping it to a bean
                XmlToJson json = new XmlToJson.Builder(xmlcontent).build();
                Logger.i("json result--->" + json.toString());
                WxPayXmlResBean xmlResBean = new Gson().fromJson(json.toString(),
                        WxPayXmlResBean.class);
                if(TextUtils.equals(xmlResBean.getXml().getResult_code(),"SUCCESS")){

                    String sendData = new XmlToJson.Builder(xml).build().toString();
                    Logger.i("json result--->" + sendData);
                    WxPayXmlRequestBean requestBean = new Gson().fromJson(sendData, WxPayXmlRequestBean.class);

                    WxPayAppClientResult result = new WxPayAppClientResult();
                    result.setPrepayId(xmlResBean.getXml().getPrepay_id());
                    result.setTradeType("APP");
                    result.setOrderId(requestBean.getXml().getOut_trade_no());
                    result.setPkgName("com.mxehvn");
                    result.setPkgSign(AppUtils.getAppSignature(AppContext.application));

                    ((ApiPresenter22)presenter.model).api.wxPayAppClientResult(result)
                            .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) presenter.getView())).subscribe(new BaseObserver<WeixinPayResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WeixinPayResult bean) {
                            presenter.getView().onPayRequestSuccess();
                            WXPayBean weixinBean = new Gson().fromJson(bean.getInfo(), WXPayBean.class);
                            WeChatHelper.InstanceHolder.getInstance().init((Context) presenter.getView(), weixinBean.getAppid());
                            PayHelper.InstanceHolder.getInstance().payWeChat((Context) presenter.getView(), weixinBean);
                        }

                        @Override
                        public void onFailure(ApiException ex) {
                            presenter.getView().onPayRequestFailed(ex.message);
                        }
                    });

                }else {
                    presenter.getView().onPayRequestFailed(xmlResBean.getXml().getReturn_msg());
                }
            } catch (IOException e) {
                presenter.getView().onPayRequestFailed((e.getMessage()));
                e.printStackTrace();
            }

        } else {
            //请求出错
            presenter.getView().onPayRequestFailed("" + response.message());
        }
    }
}
