// Stand-in for the ChinaUMS quick-pay plugin service (vendor SDK, not available). The real plugin
// talks to the UMS payment app; here every payment answers "not paid" (resultStatus 2003).
package com.chinaums.pppay.quickpay.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

public class QuickPayService extends Service {

    public interface QuickPayCallback {
        void onUnbind();
    }

    public QuickPayResultListener resultListener;
    private final QuickPayBinder binder = new QuickPayBinder();
    private QuickPayCallback callback;

    public class QuickPayBinder extends Binder {
        public QuickPayService getService() {
            return QuickPayService.this;
        }

        public void setCallback(QuickPayCallback callback) {
            QuickPayService.this.callback = callback;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (callback != null) {
            callback.onUnbind();
        }
        return super.onUnbind(intent);
    }

    /**
     * The result goes to resultListener on the main thread, after the caller has set it.
     */
    public void pay(Bundle request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    Bundle result = new Bundle();
                    result.putString("resultStatus", "2003");
                    result.putString("resultInfo", "not paid");
                    resultListener.onPayResult(result);
                }
            }
        });
    }
}
