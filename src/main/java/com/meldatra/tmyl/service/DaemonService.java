/*
 * Runs a started foreground service that keeps itself running. onCreate starts InnerService and
 * posts an ongoing minimum-priority notification. onStartCommand returns START_STICKY so the
 * system recreates the service after killing it, and onDestroy starts it again. The notification
 * opens the main screen when user info exists, otherwise the permission screen. InnerService calls
 * back into the outer instance to post that notification, then drops its own foreground state and
 * stops.
 */
package com.meldatra.tmyl.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;

public class DaemonService extends Service {

    /**
     * With an explicit intent, startService reaches onCreate only on the first start; later calls
     * go only to onStartCommand.
     */
    public static void start(Context context) {
        Intent service = new Intent(context, DaemonService.class);
        context.startService(service);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the service restarts itself here, stopService alone does not leave it stopped.
        start(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startService(new Intent(this, InnerService.class));
        startForegroundNotification();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Supplies the channel id for NotificationCompat.Builder. On Android O and later it registers
     * a channel with IMPORTANCE_NONE; earlier versions ignore the id, so an empty string is
     * passed.
     */
    private String createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "my_service";
            String channelName = "My Background Service";
            int importance = NotificationManager.IMPORTANCE_NONE;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            service.createNotificationChannel(channel);
            return channelId;
        } else {
            return "";
        }
    }

    private void startForegroundNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, createNotificationChannel2());
        AppManager.getInstance().currentActivity();
        Class<?> aClass;
        if (UserManager.InstanceHolder.getInstance().hasUserInfo()) {
            aClass = BrowserNavigator.getMainClass();
        } else {
            aClass = PermissionActivity.class;
        }

        Intent intent = new Intent(this, aClass);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, replacing its extras
        // each time the notification is rebuilt.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = builder.setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(getString(R.string.app_name))
                .setPriority(Notification.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent)
                .build();
        startForeground(1001, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service with a null intent, which is harmless
        // because the intent is not read.
        return START_STICKY;
    }


    /**
     * Posts the foreground notification, then removes it and stops itself.
     */
    public final class InnerService extends Service {

        @Nullable
        @Override
        public final IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public final int onStartCommand(Intent intent, int flags, int startId) {
            // This runs on the outer instance, so startForeground applies to DaemonService, while
            // the stopForeground and stopSelf that follow act on InnerService itself.
            DaemonService.this.startForegroundNotification();
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
    }


}
