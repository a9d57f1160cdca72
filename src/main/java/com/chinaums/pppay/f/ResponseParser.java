/*
 * Reads errCode and errStr from the JSON in a mini-program launch response's extMsg and passes
 * them, with a name taken from the response, to the listener.
 */
package com.chinaums.pppay.f;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser implements ResponseListener
{
    private Context mContext;
    public PayListener listener;
    
    public ResponseParser(final Context mContext) {
        super();
        this.mContext = null;
        this.listener = null;
        this.mContext = mContext;
    }
    
    @Override
    public final void onResponse(final BaseResp response) {
        final String name = ResultFormatter.typeName(response, BaseResp.class);
        // Any BaseResp that is not a WXLaunchMiniProgram.Resp throws ClassCastException here.
        final String json = ((WXLaunchMiniProgram.Resp)response).extMsg;
        String errCode = null;
        String errStr = null;
        try {
            final JSONObject jsonObject = new JSONObject(json);
            errCode = jsonObject.getString("errCode");
            errStr = jsonObject.getString("errStr");
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (this.listener != null) {
            this.listener.onResult(errCode, ResultFormatter.buildMessage(errStr, name));
        }
    }
}
