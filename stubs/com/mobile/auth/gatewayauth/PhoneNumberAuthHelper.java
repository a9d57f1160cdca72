// Stand-in for Aliyun number authentication com.mobile.auth.gatewayauth.PhoneNumberAuthHelper. The operator gateway
// is not reachable: the SIM's number comes from the system property onekey.mobile. With it, the environment check
// allows one-key login and a token request succeeds with "onekey-<number>", which the backend stand-in resolves to
// the number; without it, one-key login is unavailable and a token request fails (code 600008). Answers come on the
// main looper.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.InitResult;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public InitResult checkAuthEnvEnable() {
        InitResult result = new InitResult();
        result.setCan4GAuth(System.getProperty("onekey.mobile") != null);
        result.setSimPhoneNumber(System.getProperty("onekey.mobile"));
        return result;
    }

    public void getAuthToken(int timeout) {
        final TokenResultListener l = listener;
        final String mobile = System.getProperty("onekey.mobile");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null && mobile != null) {
                    l.onTokenSuccess("onekey-" + mobile);
                } else if (l != null) {
                    l.onTokenFailed("{\"code\":\"600008\",\"msg\":\"mobile network is not available\"}");
                }
            }
        });
    }

    public void quitAuthActivity() {
    }

    public void onDestroy() {
        listener = null;
    }
}
