/*
 * Reacts to screen broadcasts by telling the call presenter whether the screen is locked.
 * Screen-off reports LOCK_SCREEN. User-present, when a call session exists, may end the call for
 * normal non-VIP users, then reports UNLOCK_SCREEN and posts a LockScreenEvent on the event bus.
 */
package com.meldatra.tmyl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.comm.lib.theme.EventBusHelper;
import com.meldatra.tmyl.bean.emums.LockscreenAction;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.rxbus.LockScreenEvent;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.ChatCallPresenter;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;

/**
 * 锁屏。解锁的广播接收管理类
 */

public class LockScreenReceiver extends
        BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_OFF:
                ChatCallPresenter.InstanceHolder.getInstance().lockscreen(LockscreenAction.LOCK_SCREEN);
                break;
            // Screen-on is ignored; unlocking is handled only at USER_PRESENT, which arrives after
            // the keyguard is dismissed.
            case Intent.ACTION_SCREEN_ON:
                 break;
            case Intent.ACTION_USER_PRESENT:
                // Both early returns also skip the unlock report and the event, so those fire only
                // while a call session is active.
                if (RongCallClient.getInstance() == null) {
                    return;
                }
                final RongCallSession callSession = RongCallClient.getInstance().getCallSession();
                if (callSession == null) {
                    return;
                }
                // Normal-role users without VIP have the active call hung up on unlock; other
                // roles and VIP users keep it.
                if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL && !UserManager.InstanceHolder.getInstance().userInfo.isVip()) {
                    RongCallClient.getInstance().hangUpCall(callSession.getCallId());
                }
                ChatCallPresenter.InstanceHolder.getInstance().lockscreen(LockscreenAction.UNLOCK_SCREEN);
                EventBusHelper.post(new LockScreenEvent());
                break;
            default:
                break;
        }
    }
}
