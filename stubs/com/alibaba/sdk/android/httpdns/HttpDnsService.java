// Stand-in for Aliyun HTTPDNS com.alibaba.sdk.android.httpdns.HttpDnsService.
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
    void setLogEnabled(boolean enabled);

    String getIpByHostAsync(String host);
}
