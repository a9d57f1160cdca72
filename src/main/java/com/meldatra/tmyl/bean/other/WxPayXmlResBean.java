package com.meldatra.tmyl.bean.other;

public class WxPayXmlResBean {
    private XmlBean xml;

    public XmlBean getXml() {
        return xml;
    }


    public static class XmlBean {
        private String return_code;
        private String return_msg;
        private String result_code;
        private String prepay_id;

        public String getReturn_code() {
            return return_code;
        }

        public String getReturn_msg() {
            return return_msg;
        }

        public String getResult_code() {
            return result_code;
        }

        public String getPrepay_id() {
            return prepay_id;
        }
    }
}
