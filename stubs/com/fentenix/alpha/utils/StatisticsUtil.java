// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: event statistics, appended to the trace event log.
package com.fentenix.alpha.utils;

import com.fentenix.c.tracer.TraceHub;

import java.util.Map;

public final class StatisticsUtil {
    public static void onEvent(String eventId, Map<String, String> values) {
        TraceHub.recordEvent(eventId, values);
    }
}
