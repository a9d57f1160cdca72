/*
 * Lazily creates one process-wide manager. It sets up a Tencent open SDK API client, a
 * ResponseParser on the application context and, if none exists yet, a binding to QuickPayService.
 * Results reach callers through this class's listener, used by ResultCallback2, or through the
 * parser's own separately set listener.
 */
package com.chinaums.pppay.f;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.chinaums.pppay.quickpay.service.QuickPayResultListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

public final class PaySdkManager
{
    public static Context mContext;
    private static IWXAPI apiClient;
    private static Object mLock;
    private static PaySdkManager instance;
    public PayListener listener;
    public ResponseParser responseHandler;
    
    static {
        PaySdkManager.mLock = new Object();
        PaySdkManager.instance = null;
    }
    
    /**
     * The constructor runs once, so the static mContext keeps the context from the first
     * getInstance call and later contexts are ignored.
     */
    private PaySdkManager(final Context mContext) {
        PaySdkManager.mContext = mContext;
        // No app id is given here; true asks the SDK to check the app signature.
        PaySdkManager.apiClient = WXAPIFactory.createWXAPI(mContext, null, true);
        this.responseHandler = new ResponseParser(mContext.getApplicationContext());
        if (QuickPayServiceConnector.getInstance().serviceBinder == null) {
            QuickPayServiceConnector.getInstance().bindService(PaySdkManager.mContext);
        }
    }
    
    /**
     * Null or empty input is logged and gives "", as does any encoding failure. For example, "a
     * b&c" becomes "a+b%26c".
     */
    public static String encodeUrl(final String s) {
        String encoded = "";
        if (!TextUtils.isEmpty(s)) {
            try {
                encoded = URLEncoder.encode(new String(s.getBytes(), "UTF-8"), "UTF-8");
            }
            catch (Exception ex) {
                Log.e("SdkManager", "URLEncoded error:" + s, ex);
                encoded = "";
            }
        }
        else {
            Log.e("SdkManager", "URLEncoded Empty error:" + s);
        }
        return encoded;
    }
    
    public static PaySdkManager getInstance(final Context context) {
        if (PaySdkManager.instance == null) {
            // The second null check inside the lock keeps two threads that both saw null from
            // building two managers.
            synchronized (PaySdkManager.mLock) {
                if (PaySdkManager.instance == null) {
                    PaySdkManager.instance = new PaySdkManager(context);
                }
            }
        }
        return PaySdkManager.instance;
    }
    
    public final class ResultCallback2 implements QuickPayResultListener
    {
        @Override
        public final void onPayResult(final Bundle bundle) {
            final String status = bundle.getString("resultStatus");
            final String info = bundle.getString("resultInfo");
            // If no listener is set, the result is dropped.
            if (PaySdkManager.this.listener != null) {
                PaySdkManager.this.listener.onResult(status, info);
            }
        }
    }
}
