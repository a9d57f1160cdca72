package com.chinaums.pppay.f;

public interface ResponseListener
{
    void onResponse(final com.tencent.a.a.b.b_2 p0);
}
