package com.meldatra.tmyl.bean.response;

public class DailyCheckInLevelVO {
    private String day;
    private String coin;
    private String point;
    private boolean hasCheckIn;

    public String getDay() {
        return day;
    }

    public String getCoin() {
        return coin;
    }

    public String getPoint() {
        return point;
    }

    public boolean isHasCheckIn() {
        return hasCheckIn;
    }
}
