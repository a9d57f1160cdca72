/*
 * Floating magnet button that starts or cancels a one-key match, using its label as the state: the
 * onkey_match string means idle and any other text means matching. Starting checks camera and
 * audio permissions and any ongoing call, then asks the server through PermissionModel.oneKeyMatch
 * and runs a countdown that shows the seconds left and cancels the match on the server when it
 * runs out. A tap, an OnekeyMatchStartEvent or an OneKeyMatchStopIfStartEvent starts or cancels
 * according to that label, and OnekeyMatchSuccessEvent resets the UI to idle. The preview area is
 * shown only to ANCHOR users, and on detach the subscriptions are released and the timer is
 * cancelled.
 */
package com.meldatra.tmyl.view.widget.floatview;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.lib.app.AppManager;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.DialogFactory;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.response.OneKeyMatchResponse;
import com.meldatra.tmyl.bean.rxbus.OneKeyMatchStopIfStartEvent;
import com.meldatra.tmyl.bean.rxbus.OnekeyMatchStartEvent;
import com.meldatra.tmyl.bean.rxbus.OnekeyMatchSuccessEvent;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.ChatCallPresenter;
import com.meldatra.tmyl.model.PermissionModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.calllib.RongCallClient;

public class OnkeyMatchView extends FloatingMagnetView {
    /**
     * These are filled by the ButterKnife binding, so they must stay non-private.
     */
    @BindView(R.id.onekeymatch_anim)
    LottieAnimationView onekeymatchAnim;
    @BindView(R.id.onekeymatch_tv)
    TextView onekeymatchTv;
    @BindView(R.id.onekeymatch_bt)
    ImageView onekeymatchBt;
    @BindView(R.id.onekeymatch_preview)
    FrameLayout onekeymatchPreview;

    private int mWidth = 480;
    private int mHeight = 640;
    /**
     * Both permissions must be granted before a match can start, and a missing one triggers a
     * request for the two together.
     */
    private String[] permissions = new String[] { android.Manifest.permission.RECORD_AUDIO,
                                                  android.Manifest.permission.CAMERA };

    public OnkeyMatchView(final Context context) {
        super(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.view_onekeymatch, this);
        // Binding must happen before anything below touches the annotated views.
        ButterKnife.bind(this, view);
        // userInfo must already be loaded, because the role is read without a null check.
        onekeymatchPreview.setVisibility(UserManager.InstanceHolder.getInstance().userInfo
                .getRole() == Role.ANCHOR ? VISIBLE : GONE);

        // Each subscription is registered with this view as its owner, the same object passed to
        // RxDisposableManager.unsubscribe on detach.
        EventBusHelper.subscribe(this, OnekeyMatchStartEvent.class, new Consumer() {
            @Override
            public final void accept(final Object o) throws Exception {
                // The match starts only when the label reads idle, so start events that arrive
                // while matching are ignored.
                if (TextUtils.equals(onekeymatchTv.getText().toString().trim(),
                        getContext().getString(R.string.onkey_match))) {
                    startMatching();
                }
            }
        });
        EventBusHelper.subscribe(this, OnekeyMatchSuccessEvent.class, new Consumer() {
            @Override
            public final void accept(final Object o) throws Exception {
                if (onekeymatchPreview != null) {
                    if (UserManager.InstanceHolder.getInstance().userInfo
                            .getRole() == Role.ANCHOR) {
                        onekeymatchPreview.removeAllViews();
                    } else {
                        onekeymatchPreview.setVisibility(GONE);
                    }
                }
                // Puts the view back into the idle state: no timer, the start icon, the animation
                // hidden and the idle label.
                cancelTimer();
                onekeymatchBt.setImageResource(R.drawable.ic_call_onkeymatch);
                onekeymatchAnim.setVisibility(GONE);
                onekeymatchTv.setText(getContext().getString(R.string.onkey_match));
                if (!TextUtils.equals(onekeymatchTv.getText().toString().trim(),
                        getContext().getString(R.string.onkey_match))) {
                    Logger.e("取消一键匹配");
                    PermissionModel.Holder.getInstance().cancelOneKeyMatch(
                            new BaseObserver<Object>() {
                                @Override
                                public void onSubscribe(final Disposable d) {
                                }

                                @Override
                                public void onNext(final Object o) {
                                    cancelTimer();
                                    if (onekeymatchPreview != null) {
                                        if (UserManager.InstanceHolder.getInstance().userInfo
                                                .getRole() == Role.ANCHOR) {
                                            onekeymatchPreview.removeAllViews();
                                        } else {
                                            onekeymatchPreview.setVisibility(GONE);
                                        }
                                    }
                                    onekeymatchBt.setImageResource(R.drawable.ic_call_onkeymatch);
                                    onekeymatchAnim.setVisibility(GONE);
                                    onekeymatchTv.setText(
                                            getContext().getString(R.string.onkey_match));
                                }

                                @Override
                                public void onFailure(final ApiException e) {
                                }
                            });

                }
            }
        });
        // The match is cancelled on the server only while it is matching. The UI is reset only
        // after the server confirms, and a failure is ignored, which leaves the view in the
        // matching state.
        EventBusHelper.subscribe(this, OneKeyMatchStopIfStartEvent.class, new Consumer() {
            @Override
            public final void accept(final Object o) throws Exception {
                if (!TextUtils.equals(onekeymatchTv.getText().toString().trim(),
                        getContext().getString(R.string.onkey_match))) {
                    Logger.e("取消一键匹配");
                    PermissionModel.Holder.getInstance().cancelOneKeyMatch(
                            new BaseObserver<Object>() {
                                @Override
                                public void onSubscribe(final Disposable d) {

                                }

                                @Override
                                public void onNext(final Object o) {
                                    cancelTimer();
                                    if (onekeymatchPreview != null) {
                                        if (UserManager.InstanceHolder.getInstance().userInfo
                                                .getRole() == Role.ANCHOR) {
                                            onekeymatchPreview.removeAllViews();
                                        } else {
                                            onekeymatchPreview.setVisibility(GONE);
                                        }
                                    }
                                    onekeymatchBt.setImageResource(R.drawable.ic_call_onkeymatch);
                                    onekeymatchAnim.setVisibility(GONE);
                                    onekeymatchTv.setText(
                                            getContext().getString(R.string.onkey_match));
                                }

                                @Override
                                public void onFailure(final ApiException e) {

                                }
                            });

                }
            }
        });
        // The listener returns true for every event on the preview, so its touches never reach the
        // preview's default handling.
        onekeymatchPreview.setOnTouchListener(OnkeyMatchView::consumeTouch);
        onekeymatchPreview.setClickable(false);

    }

    // 拦截预览区域的所有触摸事件
    private static boolean consumeTouch(View v, MotionEvent event) {

        return true;
    }

    @Override
    public final void dealClickEvent() {
        if (TextUtils.equals(onekeymatchTv.getText().toString().trim(),
                getContext().getString(R.string.onkey_match))) {
            startMatching();
        } else {
            DialogManager.getDialog();
            Dialog progressDialog = DialogFactory.createLoadingDialog(getContext(),
                    getContext().getString(R.string.waitting));
            // The UI is reset only after the server confirms the cancel. On failure the view keeps
            // matching and the server's message is shown.
            PermissionModel.Holder.getInstance().cancelOneKeyMatch(new BaseObserver<Object>() {
                @Override
                public void onSubscribe(final Disposable d) {

                }

                @Override
                public void onNext(final Object o) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    cancelTimer();
                    if (onekeymatchPreview != null) {
                        if (UserManager.InstanceHolder.getInstance().userInfo
                                .getRole() == Role.ANCHOR) {
                            onekeymatchPreview.removeAllViews();
                        } else {
                            onekeymatchPreview.setVisibility(GONE);
                        }
                    }
                    onekeymatchBt.setImageResource(R.drawable.ic_call_onkeymatch);
                    onekeymatchAnim.setVisibility(GONE);
                    onekeymatchTv.setText(getContext().getString(R.string.onkey_match));
                }

                @Override
                public void onFailure(final ApiException e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    DialogManager.getDialog();
                    ToastUtils.showToast(getContext(), e.message);
                }
            });
        }
    }

    public final void startMatching() {
        ChatCallPresenter.InstanceHolder.getInstance().kickIfUserBlocked();
        // A missing permission is requested and the start is abandoned, so the user has to tap
        // again after granting it.
        if (!hasPermissions(AppManager.getInstance().currentActivity())) {
            DialogManager.getDialog();
            ToastUtils.showToastRes(getContext(), R.string.open_permission_camera_audia);
            return;
        }
        // No match is started while a RongCallClient call session exists.
        if (RongCallClient.getInstance() != null
                && RongCallClient.getInstance().getCallSession() != null) {
            DialogManager.getDialog();
            ToastUtils.showToastRes(getContext(), R.string.hint_calling_of_matching);
            return;
        }
        DialogManager.getDialog();
        Dialog progressDialog = DialogFactory.createLoadingDialog(getContext(),
                getContext().getString(R.string.waitting));
        PermissionModel.Holder.getInstance().oneKeyMatch(new BaseObserver<OneKeyMatchResponse>() {
            @Override
            public void onSubscribe(final Disposable d) {
                // The loading dialog is shown on subscribe and dismissed in both onNext and
                // onFailure.
                progressDialog.show();
            }

            @Override
            public void onNext(final OneKeyMatchResponse oneKeyMatchResponse) {
                progressDialog.dismiss();
                // An ANCHOR with a non-empty push URL gets the preview shown with a label added.
                // Any other user, or a response with no push URL, gets it hidden.
                if (onekeymatchPreview != null) {
                    if (UserManager.InstanceHolder.getInstance().userInfo
                            .getRole() == Role.ANCHOR && oneKeyMatchResponse != null
                            && !TextUtils.isEmpty(oneKeyMatchResponse.getPushUrl())) {
                        onekeymatchPreview.setVisibility(VISIBLE);
                        TextView label = new TextView(getContext());
                        label.setGravity(Gravity.CENTER);
                        label.setBackgroundColor(Color.BLACK);
                        label.setTextColor(Color.WHITE);
                        label.setText("ANCHOR APP ERROR!");
                        onekeymatchPreview.addView(label);
                    } else {
                        onekeymatchPreview.setVisibility(GONE);
                    }
                }
                // The response must be non-null here, because the countdown is read from it
                // directly.
                int i = oneKeyMatchResponse.getCountdown();
                // The countdown is in seconds, e.g. 30 gives 30000 ms. Ticks come every 990 ms, a
                // little under a second.
                countDownTimer = new CountDownTimer(i * 1000, 990) {
                    @Override
                    public void onTick(long l) {
                        // Adding 15 ms rounds up values just under a whole second before the +1,
                        // e.g. l = 4990 gives (5005 / 1000) + 1 = 6.
                        onekeymatchTv.setText(
                                getContext().getString(R.string.matching) + "\n[" + ((l + 15) / 1000
                                        + 1) + "s]");
                        Log.d("CountDownButtonHelper",
                                "time = " + l + " text = " + (l + 15) / 1000);
                    }

                    @Override
                    public void onFinish() {
                        DialogManager.getDialog();
                        ToastUtils.showToastRes(AppManager.getInstance().currentActivity(),
                                R.string.hint_match_fail);
                        if (onekeymatchPreview != null) {
                            if (UserManager.InstanceHolder.getInstance().userInfo
                                    .getRole() == Role.ANCHOR) {
                                onekeymatchPreview.removeAllViews();
                            } else {
                                onekeymatchPreview.setVisibility(GONE);
                            }
                        }
                        cancelTimer();
                        onekeymatchBt.setImageResource(R.drawable.ic_call_onkeymatch);
                        onekeymatchAnim.setVisibility(GONE);
                        onekeymatchTv.setText(getContext().getString(R.string.onkey_match));
                        PermissionModel.Holder.getInstance().cancelOneKeyMatch(
                                new BaseObserver<Object>() {
                                    @Override
                                    public void onSubscribe(final Disposable d) {
                                    }

                                    @Override
                                    public void onNext(final Object o) {
                                    }

                                    @Override
                                    public void onFailure(final ApiException e) {
                                    }
                                });

                    }
                };
                countDownTimer.start();
                onekeymatchBt.setImageResource(R.drawable.ic_stop_white);
                onekeymatchAnim.setVisibility(VISIBLE);
                // The label now differs from onkey_match, which marks the view as matching for
                // taps and events until a tick or reset changes it.
                onekeymatchTv.setText(getContext().getString(R.string.matching));
            }

            @Override
            public void onFailure(final ApiException e) {
                progressDialog.dismiss();
                DialogManager.getDialog();
                ToastUtils.showToast(getContext(), e.message);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the bus subscriptions owned by this view and stops the countdown, so neither
        // touches the views after detach.
        RxDisposableManager.unsubscribe(this);
        cancelTimer();
    }

    /**
     * Non-null only while a countdown is running.
     */
    CountDownTimer countDownTimer;

    /**
     * Safe to call repeatedly, because nulling the field makes later calls do nothing.
     */
    final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Stops at the first permission that is missing, asks for all of them at once and returns
     * false. The grant result goes to the activity, not to this view.
     */
    private boolean hasPermissions(Activity context) {
        boolean ok = true;
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                ok = false;
                break;
            }
        }
        if (!ok) {
            requestPermissions(context);
        }
        return ok;
    }

    private void requestPermissions(Activity context) {
        // The activity's result callback sees 16 as the request code.
        ActivityCompat.requestPermissions(context, permissions, 16);
    }

    private static boolean hasPermission(Activity context, String permission) {
        return ContextCompat.checkSelfPermission(context,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

}
