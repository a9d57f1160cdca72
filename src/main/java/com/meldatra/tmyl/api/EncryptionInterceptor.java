/*
 * Wraps each request body in an AES-encrypted envelope and re-sends it as a POST. Replies that
 * look like Base64 are decrypted before being passed on. On the way out, the body is read as text,
 * re-indented when it is a JSON object or array, stripped of one pair of enclosing quotes, set as
 * the data of a RequestWrapper, and encrypted with the key from SApplication.getKey. On the way
 * back, for a signed-in user, the reply status drives the UI: login expiry, the coin or VIP
 * purchase pages, or real-name verification. The reply body handed back always holds the unquoted,
 * possibly decrypted text.
 */
package com.meldatra.tmyl.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.comm.lib.app.AppContext;
import com.comm.lib.app.AppManager;
import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.ui.NumberUtils;
import com.comm.lib.ui.ThreadUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.RequestWrapper;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.util.AesCrypto;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.other.SplashActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EncryptionInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RequestWrapper requestWrapper = new RequestWrapper();
        // The original body, whatever the method, becomes the wrapper's data. A request with no
        // body yields an empty string here.
        requestWrapper.setData(unwrapQuotes(bodyToString(chain.request())));

        // encrypt
        String encrypted = AesCrypto.encrypt(requestWrapper.toString(), ((SApplication) AppContext.application).getKey());
        // The whole encrypted string is the request body, sent under a JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encrypted);

        String url = chain.request().url().toString();
        Request request = chain.request();
        // Every request goes out as POST with the envelope as its body, whatever method the caller
        // built it with.
        Request.Builder newRequest = request.newBuilder()
                .url(url)
                .method("POST", requestBody);
        // Authorization and Accept-Language are set here only when user info exists. Otherwise the
        // request keeps whatever headers it already had.
        if (UserManager.InstanceHolder.getInstance().hasUserInfo()) {
            newRequest.header("Authorization", UserManager.InstanceHolder.getInstance().userInfo.getToken())
                    .header("Accept-Language", NumberUtils.getLocaleTag());
        }
        request = newRequest.build();

        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        String bodyText = responseBody.string();
        // Surrounding quotes are removed before the Base64 test because the quote character is
        // outside the pattern's alphabet. A reply sent as a quoted string would otherwise never be
        // decrypted.
        String responseString = unwrapQuotes(bodyText);

        // 检查是否是 base64
        if (Pattern.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$", responseString)) {
            // decrypt
            responseString = AesCrypto.decrypt(responseString, ((SApplication) AppContext.application).getKey());
        }

        // Status dispatch runs only for a signed-in user. With no user, the text goes straight
        // into the rebuilt response below.
        if (UserManager.InstanceHolder.getInstance().hasUserInfo()) {
            try {
                BaseResponse2 baseResponse = new Gson().fromJson(responseString, BaseResponse2.class);
                switch (baseResponse.getStatus()) {
                    case 4:
                        Activity currentActivity = AppManager.getInstance().currentActivity();
                        // On the splash screen there is no dialog. Instead the user is logged out,
                        // LoginActivity is started, and finishOtherActivity is called with
                        // LoginActivity's class.
                        if (currentActivity instanceof SplashActivity) {
                            UserManager.InstanceHolder.getInstance().logout();
                            AppManager.getInstance().currentActivity().startActivity(new Intent(currentActivity, LoginActivity.class));
                            AppManager.getInstance().finishOtherActivity(LoginActivity.class);
                        } else {
                            DialogManager.getDialog().showLoginExpireDialog(currentActivity);
                        }
                        break;
                    case 101:
                        // The recharge dialog has to be made on the main thread; this is the network thread.
                        ThreadUtils.getMainHandler().post(() -> BrowserNavigator.openBuyCoin(AppManager.getInstance().currentActivity(), PayEntry.VIDEO_CALL));
                        break;
                    case 102:
                        // Status 102 opens VIP purchase with the same VIDEO_CALL entry that status
                        // 101 uses for coins.
                        BrowserNavigator.openBuyVip(AppManager.getInstance().currentActivity(), PayEntry.VIDEO_CALL);
                        break;
                    case 104: // 需要实名认证
                        RealnameAuthActivity.start(AppManager.getInstance().currentActivity());
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Parse or dispatch failures are logged together with the request URL and then
                // swallowed, so the reply is still returned.
                Logger.e("请求错误接口--->" + url);
                e.printStackTrace();
            } finally {
                responseBody.close();
            }
        }
        // A fresh body is made from responseString, so callers read the decrypted text and not the
        // consumed original.
        responseBody = ResponseBody.create(responseBody.contentType(), responseString);
        Response.Builder builder = response.newBuilder();
        builder.body(responseBody);
        return builder.build();
    }

    /**
     * Writes the request body into an okio buffer and reads it back as UTF-8. An IOException turns
     * into a small JSON object that carries the error message, instead of being thrown.
     */
    private static String bodyToString(Request request) {
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            if (copy.body() == null) return "";
            copy.body().writeTo(buffer);
            String source = buffer.readUtf8();
            return prettyPrintJson(source);
        } catch (final IOException e) {
            return "{\"err\": \"" + e.getMessage() + "\"}";
        }
    }

    /**
     * Re-indents JSON with three spaces per level when the text starts with '{' or '['. Text that
     * fails to parse, or starts with anything else, is returned unchanged.
     */
    private static String prettyPrintJson(String source) {
        try {
            if (source.startsWith("{")) {
                final JSONObject jsonObject = new JSONObject(source);
                return jsonObject.toString(3);
            } else if (source.startsWith("[")) {
                final JSONArray jsonArray = new JSONArray(source);
                return jsonArray.toString(3);
            }
        } catch (final JSONException e2) {
            return source;
        }
        return source;
    }

    /**
     * Drops one leading and one trailing double quote only when both are present. For example,
     * "abc" in quotes becomes abc. Null or empty input is returned as given.
     */
    private static String unwrapQuotes(String src) {
        if (!TextUtils.isEmpty(src) && src.startsWith("\"") && src.endsWith("\""))
            return src.substring(1, src.length() - 1);
        else return src;
    }
}
