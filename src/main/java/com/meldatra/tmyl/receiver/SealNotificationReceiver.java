/*
 * Handles push notification callbacks from the Rong push client. An arrival does nothing and
 * returns false; a click clears all push notifications and closes any open ConversationActivity.
 */
package com.meldatra.tmyl.receiver;

import android.content.Context;

import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Every notification is cleared, not only the clicked one, before the conversation screen
        // is closed.
        RongPushClient.clearAllNotifications(context);
        AppManager.getInstance().finishActivity(ConversationActivity.class);
        return false;
    }
}
