// Stand-in for the ChinaUMS pay plugin's result listener com.chinaums.pppay.f (vendor SDK part not in source).
package com.chinaums.pppay.f;

public interface PayListener {
    void onResult(String resultCode, String resultInfo);
}
