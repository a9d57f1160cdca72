// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.net.ResponseCallback (vendor SDK, not in source): the request result callback.
package com.chinaums.pppay.net;

import android.content.Context;

import com.chinaums.pppay.net.base.BaseResponse;

public interface ResponseCallback {
    void onSuccess(Context context, BaseResponse response);

    void onError(Context context, String errorCode, String errorMsg, BaseResponse response);

    void onNetworkUnavailable(Context context);
}
