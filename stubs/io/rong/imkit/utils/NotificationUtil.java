// Stand-in for RongCloud IMKit 2.x io.rong.imkit.utils.NotificationUtil (cancels a notification by id).
package io.rong.imkit.utils;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtil {
    public static void clearNotification(Context context, int notificationId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(notificationId);
        }
    }
}
