// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.request.AppContext (vendor SDK, not in source): the plugin's global context, taken from the host application.
package com.chinaums.pppay.request;

import android.content.Context;

public final class AppContext {
    private static final AppContext instance = new AppContext();

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return com.comm.lib.app.AppContext.application;
    }

    public static String getString2(int resId) {
        return getAppContext().getString(resId);
    }

    /**
     * Drops the session so that the next request starts a new one.
     */
    public void resetAll() {
        SessionState.clearOrder();
        SessionKeys.sharedInstance.primaryKey = null;
        SessionKeys.sharedInstance.secondaryKey = null;
    }
}
