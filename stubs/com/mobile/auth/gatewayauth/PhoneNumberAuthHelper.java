// Stand-in for Aliyun number authentication com.mobile.auth.gatewayauth.PhoneNumberAuthHelper. The operator gateway
// is not reachable, so the environment check says one-key login is unavailable and a token request fails
// (code 600008, on the main looper).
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
        result.setCan4GAuth(false);
        return result;
    }

    public void getAuthToken(int timeout) {
        final TokenResultListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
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
