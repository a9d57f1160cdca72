package com.meldatra.tmyl.bean.response;

public class CheckInResponse {
    private String coins;
    private String points;

    public String getCoins() {
        return coins;
    }

    public String getPoints() {
        return points;
    }
}
