/*
 * Describes a user's daily check-in state: the streak length, a list of DailyCheckInLevelVO rows,
 * and two flags for the tip and for today's check-in.
 */
package com.meldatra.tmyl.bean.response;

import java.util.ArrayList;
import java.util.List;

public class DailyCheckInDetailResponse {
    private int day; //连续签到天数
    /**
     * Starts as an empty ArrayList, so getList is non-null until setList is given null.
     */
    private List<DailyCheckInLevelVO> list = new ArrayList<>();
    /**
     * Both flags have getters only.
     */
    private boolean showCheckInTip;
    private boolean checkInToday;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<DailyCheckInLevelVO> getList() {
        return list;
    }

    public void setList(List<DailyCheckInLevelVO> list) {
        this.list = list;
    }

    public boolean isShowCheckInTip() {
        return showCheckInTip;
    }

    public boolean isCheckInToday() {
        return checkInToday;
    }
}
