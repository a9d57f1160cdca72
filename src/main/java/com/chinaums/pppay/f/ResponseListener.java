/*
 * Callback receiving a Tencent open SDK response; ResponseParser implements it.
 */
package com.chinaums.pppay.f;

public interface ResponseListener
{
    void onResponse(final com.tencent.mm.opensdk.modelbase.BaseResp p0);
}
