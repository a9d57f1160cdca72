/*
 * Keeps one shared binding to QuickPayService and exposes its binder. serviceBinder stays null
 * until the connection completes, and becomes null again on disconnect or unbind.
 */
package com.chinaums.pppay.f;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.chinaums.pppay.quickpay.service.QuickPayService;

public final class QuickPayServiceConnector
{
    private static QuickPayServiceConnector instance;
    public QuickPayService.QuickPayBinder serviceBinder;
    ServiceConnection mConnection;
    
    public static synchronized QuickPayServiceConnector getInstance() {
        if (QuickPayServiceConnector.instance == null) {
            QuickPayServiceConnector.instance = new QuickPayServiceConnector();
        }
        return QuickPayServiceConnector.instance;
    }
    
    /**
     * Each call makes a new ServiceConnection and overwrites mConnection, so only the latest
     * binding is tracked.
     */
    public final void bindService(final Context context) {
        final Intent intent = new Intent(context, QuickPayService.class);
        this.mConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
                // The cast expects a QuickPayBinder; any other binder type throws
                // ClassCastException.
                QuickPayServiceConnector.this.serviceBinder = (QuickPayService.QuickPayBinder)binder;
                QuickPayServiceConnector.this.serviceBinder.setCallback(new QuickPayService.QuickPayCallback() {
                    @Override
                    public final void onUnbind() {
                        // Unbind clears both the binder and the connection; onServiceDisconnected
                        // clears only the binder.
                        QuickPayServiceConnector.this.serviceBinder = null;
                        QuickPayServiceConnector.this.mConnection = null;
                    }
                });
            }
            
            @Override
            public final void onServiceDisconnected(final ComponentName componentName) {
                QuickPayServiceConnector.this.serviceBinder = null;
            }
        };
        // Flag 1 is Context.BIND_AUTO_CREATE. Binding is asynchronous, so serviceBinder is still
        // null right after this returns.
        context.bindService(intent, this.mConnection, 1);
    }
}
