// Stand-in for RongCloud Push io.rong.push.notification.PushMessageReceiver: a BroadcastReceiver for
// "io.rong.push.intent.MESSAGE_ARRIVED" / "MESSAGE_CLICKED". As in the SDK, when onNotificationMessageArrived
// returns false a system notification is posted (title = sender, text = push content); tapping it broadcasts
// MESSAGE_CLICKED back to this app, which reaches onNotificationMessageClicked; when that returns false the
// conversation is opened through the IMKit Uri.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    private static final String CHANNEL_ID = "rc_notification_id";
    private static int notificationId = 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        PushNotificationMessage message = intent.getParcelableExtra("message");
        String typeName = intent.getStringExtra("pushType");
        PushType type = PushType.getType(typeName == null ? PushType.RONG.getName() : typeName);
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            if (!onNotificationMessageArrived(context, type, message) && message != null) {
                showNotification(context, type, message);
            }
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())) {
            if (!onNotificationMessageClicked(context, type, message) && message != null && message.getConversationType() != null) {
                openConversation(context, message);
            }
        }
    }

    private static void openConversation(Context context, PushNotificationMessage message) {
        android.net.Uri uri = android.net.Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(message.getConversationType().getName().toLowerCase())
                .appendQueryParameter("targetId", message.getTargetId())
                .appendQueryParameter("title", message.getTargetUserName() == null ? "" : message.getTargetUserName()).build();
        Intent open = new Intent(Intent.ACTION_VIEW, uri);
        open.setPackage(context.getPackageName());
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(open);
        } catch (android.content.ActivityNotFoundException e) {
            // no conversation screen registered for the IMKit Uri
        }
    }

    private void showNotification(Context context, PushType type, PushNotificationMessage message) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent click = new Intent(ACTION_MESSAGE_CLICKED);
        click.setPackage(context.getPackageName());
        click.putExtra("message", message);
        click.putExtra("pushType", type.getName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pending = PendingIntent.getBroadcast(context, notificationId, click, flags);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        String title = !TextUtils.isEmpty(message.getSenderName()) ? message.getSenderName() : message.getTargetUserName();
        builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message.getPushContent())
                .setAutoCancel(true)
                .setContentIntent(pending);
        nm.notify(notificationId++, builder.build());
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
