/*
 * Three appointment states, each holding a Chinese label that getValue returns for display.
 */
package com.meldatra.tmyl.bean.emums;

public enum AppointmentSchedule {
    IN_PROGRESS("进行中"),
    EXPIRED("已过期"),
    COMPLETED("已完成");

    String value;

    AppointmentSchedule(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
