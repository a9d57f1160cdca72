// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: one crash record, serialized as a JSON line.
package com.fentenix.statistics.data;

import org.json.JSONObject;

public final class CrashReport {
    private final String message;
    private final String time;
    private final String stackTrace;

    public CrashReport(String message, String time, String stackTrace) {
        this.message = message;
        this.time = time;
        this.stackTrace = stackTrace;
    }

    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            json.put("message", message);
            json.put("time", time);
            json.put("stack", stackTrace == null ? "" : stackTrace);
            return json.toString() + "\n";
        } catch (Exception e) {
            return null;
        }
    }
}
