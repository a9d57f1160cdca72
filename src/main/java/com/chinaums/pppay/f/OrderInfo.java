/*
 * Carries trade information with a protocol version that starts as "01".
 */
package com.chinaums.pppay.f;

public final class OrderInfo
{
    public String protocolVersion;
    public String tradeInfo;
    
    public OrderInfo() {
        super();
        this.protocolVersion = "01";
    }
}
