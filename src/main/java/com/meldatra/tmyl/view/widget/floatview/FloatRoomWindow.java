/*
 * Shows a small draggable floating window over the current activity with the current room anchor's
 * avatar, and tapping it reopens that room. show builds the view once, then creates and attaches
 * its window parameters once, and it does nothing if the activity window has no token, the app is
 * not in the foreground, or no room with an anchor is loaded. A touch listener moves the window as
 * the finger drags and turns the release of a real drag into a cancel so that it is not taken as a
 * click. hide detaches the view and resets all three fields, so the next show builds everything
 * again. One shared instance is reached through Holder.
 */
package com.meldatra.tmyl.view.widget.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.util.AppForegroundTracker;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FloatRoomWindow {
    /**
     * The three fields are shared by show and hide. Null fields mean no window is up, and hide
     * always sets all three back to null.
     */
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    RelativeLayout floatView;

    public final void show(Activity activity) {
        // The token is null while the decor view is not attached to a window, and the window below
        // cannot be added without it.
        IBinder token = activity.getWindow().getDecorView().getWindowToken();
        RoomInfoResponse response = RoomManager.getInstance().roomInfo;
        if (token == null || !AppForegroundTracker.getInstance().foreground || response == null || response.getAnchor() == null) {
            Logger.d("apk now running in background");
            return;
        }
        // Repeated show calls reuse an existing view, so the avatar and click target stay those of
        // the room loaded when it was first built.
        if (floatView == null) {
            floatView = (RelativeLayout) View.inflate(activity, R.layout.float_audiochatroom, null);
            CircleImageView headView = floatView.findViewById(R.id.float_acr_head);
            ImageLoaderUtil.displayImage(response.getAnchor().getAvatar(), headView);
            // The click captures this response, so it opens the room that was loaded when the view
            // was built.
            floatView.setOnClickListener(view -> openRoom(activity, response, view));
            floatView.setOnTouchListener(new View.OnTouchListener() {
                // downX/downY hold the last seen finger position for incremental moves,
                // startX/startY hold where the gesture began, and dragged records whether the
                // gesture passed the touch slop.
                int downX = 0;
                int downY = 0;
                int startX = 0;
                int startY = 0;
                boolean dragged = false;
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    //获ACTION，不同情况获不同X,Y值
                    switch(event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //获按下时坐标
                            downX = (int) event.getRawX();
                            downY = (int) event.getRawY();
                            startX = downX;
                            startY = downY;
                            dragged = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            //刷新悬浮窗布局
                            windowManager.updateViewLayout(floatView,
                                    layoutParams);
                            //获移动时坐标
                            int moveX = (int) event.getRawX();
                            int moveY = (int) event.getRawY();
                            //减去按下时坐标，获移动距离
                            int disX = moveX - downX;
                            int disY = moveY - downY;
                            //原坐标加上移动距离
                            layoutParams.x -= disX;
                            layoutParams.y += disY;
                            //当前坐标作为下次的起始坐标
                            downX = moveX;
                            downY = moveY;
                            // Distance is measured from the gesture start rather than from the
                            // last event, so slow moves that add up past the slop still count as a
                            // drag.
                            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                            if (Math.abs(moveX - startX) > slop || Math.abs(moveY - startY) > slop) {
                                dragged = true;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // A drag ends without a click.
                            if (dragged) {
                                // The listener returns false, so the view's own touch handling
                                // next sees this event as a cancel and fires no click.
                                event.setAction(MotionEvent.ACTION_CANCEL);
                            }
                            break;
                    }
                    // Returning false lets the view's default handling run, which is what produces
                    // the click on a tap.
                    return false;
                }
            });
        }
        // The window parameters are created and added only once per show/hide cycle, so repeated
        // show calls do not add the view twice.
        if (floatView != null && layoutParams == null && windowManager == null) {
            //获WindowManager
            windowManager = (WindowManager) activity
                    .getSystemService(Context.WINDOW_SERVICE);
            //设LayoutParams(全局变可取layout参数)
            layoutParams = new WindowManager.LayoutParams();
            // 设LayoutParams显示类型
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            layoutParams.token = token;
            //设置效果为背景透明
            layoutParams.format = PixelFormat.RGBA_8888;
            // The window never takes focus, and touches outside its bounds go to the windows
            // behind it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |  // 不能抢占聚焦点
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL; // 窗口外的触摸交给后面的窗口


            //调整悬浮显示位
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            // 设LayoutParams宽度与高度
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //全局控制view添加windowManager
            windowManager.addView(floatView, layoutParams);
        }
    }

    private static void openRoom(Activity activity, RoomInfoResponse response, View v) {
        AudioRoomActivity.start(activity, response.getRoomId());
    }


    /**
     * The view is removed only if it is currently attached, and exceptions from the removal are
     * printed rather than thrown. The fields are cleared either way.
     */
    public final void hide() {
        //从windowManager移除悬浮窗
        if (windowManager != null && floatView != null) {
            if (floatView.getParent() != null) {
                try {
                    windowManager.removeViewImmediate(floatView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        windowManager = null;
        layoutParams = null;
        floatView = null;
    }

    /**
     * A lazily created single instance that holds the floating window state for the whole app.
     */
    public static final class Holder {
        private static final FloatRoomWindow INSTANCE = new FloatRoomWindow();

        public static FloatRoomWindow getInstance() {
            return INSTANCE;
        }
    }
}
