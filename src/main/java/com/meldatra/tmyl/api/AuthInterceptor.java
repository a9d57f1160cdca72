/*
 * Adds the signed-in user's token and locale tag to each outgoing request. It then reads the whole
 * reply body as text to check its status field. A status of 4 brings up the login-expired dialog
 * on the current activity, unless that activity is the splash screen. Reading the body uses it up,
 * so the text is wrapped in a new body on a rebuilt response for later readers. Without user info,
 * the request and reply pass through untouched.
 */
package com.meldatra.tmyl.api;

import com.comm.lib.app.AppManager;
import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.ui.NumberUtils;
import com.google.gson.Gson;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.view.activity.other.SplashActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AuthInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        if (UserManager.InstanceHolder.getInstance().hasUserInfo()) {
            Request original = chain.request();
            // header() replaces any Authorization or Accept-Language value the caller had already
            // set.
            Request request = original.newBuilder()
                    .header("Authorization", UserManager.InstanceHolder.getInstance().userInfo.getToken())
                    .header("Accept-Language", NumberUtils.getLocaleTag())
                    .build();
            Response response = chain.proceed(request);
            ResponseBody body = response.body();
            // string() buffers the entire body in memory, and bodyText is the only copy kept for
            // the rebuilt response.
            String bodyText = body.string();
            try {
                // A reply that is not JSON, or any other exception while parsing or showing the
                // dialog, lands in the catch and is only printed. The reply still reaches the
                // caller.
                if (new Gson().fromJson(bodyText, BaseResponse2.class).getStatus() == 4
                        && !(AppManager.getInstance().currentActivity() instanceof SplashActivity)) {
                    DialogManager.getDialog().showLoginExpireDialog(AppManager.getInstance().currentActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                body.close();
            }
            // The replacement body is built from the buffered text, so code further up the chain
            // can still read the same content.
            body = ResponseBody.create(body.contentType(), bodyText);
            Response.Builder builder = response.newBuilder();
            builder.body(body);
            return builder.build();
        } else {
            Request request = chain.request();
            return chain.proceed(request);
        }
    }
}
