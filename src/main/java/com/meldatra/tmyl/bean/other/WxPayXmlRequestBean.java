package com.meldatra.tmyl.bean.other;

public class WxPayXmlRequestBean {
    private XmlBean xml;

    public XmlBean getXml() {
        return xml;
    }


    public static class XmlBean {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
