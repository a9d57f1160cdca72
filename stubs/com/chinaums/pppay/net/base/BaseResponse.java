// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.net.base.BaseResponse (vendor SDK, not in source): the response base: errCode / errInfo read from the reply JSON.
package com.chinaums.pppay.net.base;

import com.google.gson.Gson;

public class BaseResponse {
    public String errCode;
    public String errInfo;

    public static BaseResponse fromJson(String json, Class<? extends BaseResponse> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Any code other than "0000" is an error.
     */
    public boolean hasError() {
        return errCode != null && !"0000".equals(errCode);
    }

    public String getErrorCode() {
        return errCode;
    }

    public String getErrorMsg() {
        return errInfo;
    }
}
