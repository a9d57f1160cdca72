// Stand-in for part of the Baidu location SDK (com.baidu.location.LocationContext; vendor SDK with native code, not available): the SDK's context,
// which is the host application.
package com.baidu.location;

import android.content.Context;

public final class LocationContext {
    public static Context getContext() {
        return com.comm.lib.app.AppContext.application;
    }
}
