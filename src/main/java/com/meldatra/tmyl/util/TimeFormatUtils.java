/*
 * Formats a second count as mm:ss under an hour and as hh:mm:ss from one hour up; zero or negative
 * input gives "00:00".
 */
package com.meldatra.tmyl.util;

import java.util.Locale;

public final class TimeFormatUtils {

    public static String formatSeconds(long second) {
        //如果秒数不大于0，则直接显示00:00
        String formatTime = "00:00";
        if (second <= 0) {
            return formatTime;
        }
        long h;
        long m;
        long s;
        //总秒数小于60时，分钟位为00，只显示秒
        if (second < 60) {
            s = second % 60;
            formatTime = String.format(Locale.getDefault(), "00:%02d", s);

        }
        //当总秒深大于60小于3600时，则第一位为分钟，第二位为秒，第3位一直为0所以省略掉
        else if (second < (60 * 60)) {
            m = second / 60;
            s = second % 60;
            formatTime = String.format(Locale.getDefault(), "%02d:%02d", m, s);
        } else {
            h = second / (60 * 60);
            m = second % 3600 / 60;
            s = second % 60;
            formatTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        }
        return formatTime;
    }
}
