// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the statistics store. Each session writes a header file and an event file (one JSON line per
// event) under files/trace/{headers,events}, named by the session id; TraceUploader sends them.
package com.fentenix.c.tracer;

import android.os.Handler;
import android.os.Looper;

import com.fentenix.device.DeviceInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.UUID;

public final class TraceHub {
    public static String sessionId = UUID.randomUUID().toString().replace("-", "");

    private static File dir(String name) {
        File base = DeviceInfo.getInstance().getFilesDir();
        if (base == null) {
            return null;
        }
        File dir = new File(new File(base, "trace"), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getEventDir() {
        return dir("events");
    }

    public static File getHeaderDir() {
        return dir("headers");
    }

    public static File getEventLogFile() {
        File dir = getEventDir();
        return dir == null ? null : new File(dir, sessionId);
    }

    private static File getHeaderFile() {
        File dir = getHeaderDir();
        return dir == null ? null : new File(dir, sessionId);
    }

    public static String readFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            in.close();
            return new String(data, 0, read, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static void write(File file, String text, boolean append) {
        if (file == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(file, append);
            out.write(text.getBytes("UTF-8"));
            out.close();
        } catch (Exception ignored) {
        }
    }

    public static String readHeaderContent() {
        String header = readFile(getHeaderFile());
        if (header == null) {
            recordHeaderInfo();
            header = readFile(getHeaderFile());
        }
        return header;
    }

    /**
     * Writes this session's header: device, app and session id.
     */
    public static void recordHeaderInfo() {
        try {
            DeviceInfo info = DeviceInfo.getInstance();
            JSONObject header = new JSONObject();
            header.put("session", sessionId);
            header.put("brand", android.os.Build.BRAND);
            header.put("model", android.os.Build.MODEL);
            header.put("os", android.os.Build.VERSION.SDK_INT);
            header.put("package", info.getPackageName());
            header.put("channel", info.channel);
            write(getHeaderFile(), header.toString(), false);
        } catch (Exception ignored) {
        }
    }

    public static synchronized void recordEvent(String eventId, Map<String, String> values) {
        try {
            JSONObject event = new JSONObject();
            event.put("event", eventId);
            event.put("time", System.currentTimeMillis());
            if (values != null) {
                event.put("values", new JSONObject(values));
            }
            write(getEventLogFile(), event.toString() + "\n", true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Empties the event files whose name contains the given session id.
     */
    public static void truncateMatchingFiles(String id) {
        File dir = getEventDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().contains(id)) {
                write(file, "", false);
            }
        }
    }

    private static void deleteOtherSessions(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.getName().contains(sessionId)) {
                file.delete();
            }
        }
    }

    public static void cleanStaleHeaders() {
        deleteOtherSessions(getHeaderDir());
    }

    public static void cleanStaleEvents() {
        deleteOtherSessions(getEventDir());
    }

    public static void scheduleUpload() {
        TraceUploader.start(new Handler(Looper.getMainLooper()));
    }
}
