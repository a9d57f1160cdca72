// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the mobile operator, from the SIM operator code (MCC+MNC).
package com.fentenix.device;

public enum MobileOperator {
    NONE, CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM, OTHER;

    public static MobileOperator fromSimOperator(String simOperator) {
        if (simOperator == null || simOperator.isEmpty()) {
            return NONE;
        }
        switch (simOperator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return CHINA_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return CHINA_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return CHINA_TELECOM;
            default:
                return OTHER;
        }
    }
}
