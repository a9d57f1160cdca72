/*
 * Builds and shows the app's dialogs. Confirm, hint and list prompts use MaterialDialog, the
 * login-expired prompt uses CircleDialog, custom Dialog subclasses are sized to 270dp or to the
 * full screen width, option pickers come from the pickerview builder, and room panels are
 * DialogFragments. Most helpers are static; instance state is limited to the login-expire fragment
 * and the loading dialog shown while coin packages load. Recharge clicks check UserManager's
 * charge version and then either call loadCoinsAndShowRecharge, which fetches packages and
 * launches a first-charge or recharge-center screen, or open BuyCoinActivity directly. Some
 * helpers return early when there is no current activity, the context is null or the user is
 * oneself.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.AppContext;
import com.comm.lib.app.AppManager;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.LifecycleTransformer;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.DialogFactory;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kyleduo.switchbutton.SwitchButton;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.DatingType;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.other.DatingTypeBean;
import com.meldatra.tmyl.bean.other.JsonBean;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.chatroom.state.RoomState;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.listener.OnHangupListener;
import com.meldatra.tmyl.listener.OnPairClickListener;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.view.activity.mine.SignInActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.adapter.DatingTypeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.rong.calllib.RongCallCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Mixes static helpers with instance methods that keep state in loginExpireDialog and
 * waitingDialog, so the duplicate checks on those two fields only work within one instance.
 */
public final class AppDialogs {

    /**
     * Last login-expire dialog shown by this instance; checked so that a second expiry signal
     * while it is still on screen does not stack another copy.
     */
    private DialogFragment loginExpireDialog;

    /**
     * The context is cast to FragmentActivity to reach the support FragmentManager, so any other
     * Context type throws ClassCastException. The method does nothing when AppManager tracks no
     * current activity.
     */
    public final void showLoginExpireDialog(final Context context) {
        if (AppManager.getInstance().currentActivity() == null) {
            return;
        }
        // getDialog() is null before the fragment creates its dialog and after it is destroyed, so
        // both null checks come before isShowing.
        if (loginExpireDialog != null && loginExpireDialog.getDialog() != null &&
                loginExpireDialog.getDialog().isShowing()) {
            return;
        }
        // Neither back nor an outside touch closes this dialog, so the positive button, which logs
        // out and routes to login, is the only way out.
        loginExpireDialog = new CircleDialog.Builder().setTitle(context.getString(R.string.hint))
                .setText(context.getString(R.string.user_login_expire_or_otherlogin)).setCanceledOnTouchOutside(false).setCancelable(false)
                .configDialog(new ConfigDialog() {
            @Override
            public final void onConfig(DialogParams params) {
                // CircleDialog reads this width as a fraction of the screen width, here 70
                // percent.
                params.width = 0.7f;
            }
        }).configTitle(new ConfigTitle() {
            @Override
            public final void onConfig(TitleParams params) {
                params.textSize = 50;
            }
        }).configText(new ConfigText() {
            @Override
            public final void onConfig(TextParams params) {
                params.textSize = 45;
            }
        }).setPositive(context.getString(R.string.confirm), view -> logoutAndGoToLogin(context, view)).show(((FragmentActivity)context).getSupportFragmentManager());
    }

    /**
     * Behaves exactly like the five-argument showConfirmDialog: the cancel text is null, so only
     * the confirm button appears.
     */
    public final Dialog showConfirm(Context context, String title, String content, String confirm,
                                    View.OnClickListener confirmListener) {
        return showConfirmDialog(context, title, content, null, confirm, null, confirmListener);
    }

    public final Dialog showConfirmDialog(Context context, String title, String content, String confirm,
                                          View.OnClickListener confirmListener) {
        return showConfirmDialog(context, title, content, null, confirm, null, confirmListener);
    }

    /**
     * A cancel button is shown but has no listener, so tapping it only closes the dialog.
     */
    public final Dialog showConfirmDialog(Context context, String title, String content, String cancel, String confirm,
                                          View.OnClickListener confirmListener) {
        return showConfirmDialog(context, title, content, cancel, confirm, null, confirmListener);
    }

    /**
     * A null cancel text shows only the confirm button. Each button dismisses the dialog before its
     * listener runs, and the listener receives the button's view.
     */
    public final Dialog showConfirmDialog(Context context, String title, String content, String cancel, String confirm,
                                          final View.OnClickListener cancelListener, final View.OnClickListener confirmListener) {
        // The clicked action button is looked up by its DialogAction and handed to the caller's
        // listener as the view argument.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(confirm)
                .onPositive((dialog, which) -> {
                    if (confirmListener != null) {
                        confirmListener.onClick(dialog.getActionButton(which));
                    }
                });
        // The negative button and its callback are added only for non-null cancel text; with null
        // cancelListener the button still appears and just closes.
        if (cancel != null) {
            builder.negativeText(cancel)
                    .onNegative((dialog, which) -> {
                        if (cancelListener != null) {
                            cancelListener.onClick(dialog.getActionButton(which));
                        }
                    });
        }
        return builder.show();
    }

    /**
     * Single confirm button with no callback; tapping it only closes the dialog.
     */
    public final Dialog showHintDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.confirm)
                .show();
    }

    /**
     * Items are shown by their toString. The listener gets a null AdapterView, the row view, and
     * the position as both position and row id.
     */
    public final Dialog showList(Context context, String title, List items, final AdapterView.OnItemClickListener listener) {
        // The raw List goes straight to MaterialDialog, which turns each element into a row label.
        return new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .itemsCallback((dialog, itemView, position, text) -> {
                    if (listener != null) {
                        listener.onItemClick(null, itemView, position, position);
                    }
                })
                .show();
    }

    /**
     * Logs out, starts LoginActivity from whatever activity AppManager reports as current, then
     * asks AppManager to finish the other activities. Any exception, such as a null current
     * activity, is caught and printed so the button click never propagates a crash.
     */
    private static void logoutAndGoToLogin(Context context, View v) {
        try {
            UserManager.InstanceHolder.getInstance().logout();
            AppManager.getInstance().currentActivity().startActivity(new Intent(AppManager.getInstance().currentActivity(), LoginActivity.class));
            AppManager.getInstance().finishOtherActivity(LoginActivity.class);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns null without showing anything when no activity is current, so callers must handle a
     * null result.
     */
    public static Dialog showUpdateDialog(Context context, UpdateBean bean) {
        if (AppManager.getInstance().currentActivity() == null) {
            return null;
        }
        UpdateDialog dialog = new UpdateDialog(context, bean);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        int width = ScreenUtils.dp2px(context, 270.0f);
        params.width = width;
        window.setAttributes(params);
        // A forced update cannot be closed with back; an optional one can. Outside touches never
        // close it.
        dialog.setCancelable(!bean.isForceUpdate());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * A null context returns quietly. The dialog is centred at 270dp wide, closes on back but not
     * on an outside touch.
     */
    public static void showBindPhoneDialog(Context context) {
        if (context == null) {
            return;
        }
        BindPhoneDialog dialog = new BindPhoneDialog(context);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        int width = ScreenUtils.dp2px(context, 270.0f);
        params.width = width;
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The matchmaker fields and views are assigned after construction, so matchmakerHead and
     * matchmakerContent must already be bound when the constructor returns. The matchmaker's
     * number is formatted into the hint text.
     */
    public static void showMatchmakerDialog(final Context context, final MatchmakerResponse matchmaker,
                                            View.OnClickListener cancelListener) {
        MatchMakerDialog dialog = new MatchMakerDialog(context);
        dialog.cancelListener = cancelListener;
        dialog.matchmaker = matchmaker;
        ImageLoaderUtil.displayImage(matchmaker.getAvatar(), dialog.matchmakerHead);
        dialog.matchmakerContent.setText(dialog.getContext().getString(R.string.hint2_dialog_matchmaker,
                matchmaker.getNumber()));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        int width = ScreenUtils.dp2px(context, 270.0f);
        params.width = width;
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same centred 270dp layout as the other custom dialogs: back closes it, an outside touch does
     * not.
     */
    public static void showAibeiPayHintDialog(Context context) {
        AibeiPayHintDialog dialog = new AibeiPayHintDialog(context);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        int width = ScreenUtils.dp2px(context, 270.0f);
        params.width = width;
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Two-level picker: by the pickerview convention, options2Items.get(i) holds the second-column
     * choices shown when options1Items.get(i) is selected, so both lists must line up by index.
     */
    public static void showAddressPickerDialog(Context context, String title, List<JsonBean> options1Items,
                                               List<List<String>> options2Items, OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Gifts and receiver are bound before the submit listener is set. The window is anchored to
     * the bottom at full screen width with a slide animation, and an outside touch dismisses it.
     */
    public static Dialog showGiftListDialog(Context context, List<GiftListResponse> gifts,
                                            String receiverAccid, String receiverAvatar, boolean isPackage,
                                            GiftListDialog.GiftSubmitListener listener) {
        GiftListDialog giftListDialog = new GiftListDialog(context);
        giftListDialog.showGifts(gifts, receiverAccid, receiverAvatar, isPackage);
        giftListDialog.setSubmitListener(listener);
        Window window = giftListDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        layoutParams.windowAnimations = R.style.dialogWindowAnim;
        window.setAttributes(layoutParams);
        giftListDialog.setCancelable(true);
        giftListDialog.setCanceledOnTouchOutside(true);
        giftListDialog.show();
        return giftListDialog;
    }

    /**
     * The custom view is inflated before the dialog is built so its children can be looked up and
     * filled with the coin and point amounts from the check-in result.
     */
    public static void showSignInSuccessDialog(Context context, CheckInResponse checkInResponse) {
        View view = View.inflate(context, R.layout.dialog_signin_succ, null);
        MaterialDialog mDialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();
        TextView content1TV = (TextView) view.findViewById(R.id.signin_content1);
        TextView content2TV = (TextView) view.findViewById(R.id.signin_content2);
        Button lookDetailBt = (Button) view.findViewById(R.id.signin_lookdetail);
        content1TV.setText(context.getString(R.string.signin_content1, checkInResponse.getCoins()));
        content2TV.setText(context.getString(R.string.signin_content2, checkInResponse.getPoints()));
        lookDetailBt.setOnClickListener(v -> onSignInDetailClick(mDialog, context, v));

        // Only the width is changed; gravity keeps the MaterialDialog default.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        final int width = ScreenUtils.dp2px(context, 270.0f);
        params.width = width;
        window.setAttributes(params);

        mDialog.show();
    }

    /**
     * Closes the success dialog first, then opens the sign-in detail screen from the same context.
     */
    private static void onSignInDetailClick(MaterialDialog mDialog, Context context, View v) {
        mDialog.dismiss();
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    /**
     * Loading spinner shared by loadCoinsAndShowRecharge and dismissWaitingDialog. It is reused
     * while still showing and replaced once dismissed.
     */
    Dialog waitingDialog;

    /**
     * Requests coin packages for the given pay entry. A spinner appears on subscribe, and on
     * success the response decides between the first-charge screen and the recharge center. On
     * failure only the spinner is closed.
     */
    public final void loadCoinsAndShowRecharge(final Context context, final PayEntry payEntry) {
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getCoins2List(new ListCoinsRequest(payEntry))
                .compose(new LifecycleTransformer<ListCoinsResponse>())
                .subscribe(new BaseObserver<ListCoinsResponse>() {
                    @Override
                    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // A new spinner is created only when none is showing, so overlapping
                        // requests share one spinner, and the first response to arrive closes it.
                        if (waitingDialog == null || !waitingDialog.isShowing()) {
                            AppContext.getInstance();
                            waitingDialog = DialogFactory.createLoadingDialog(context, context.getString(R.string.waitting));
                            waitingDialog.setCanceledOnTouchOutside(false);
                            waitingDialog.show();
                        }
                    }

                    @Override
                    public final void onNext(ListCoinsResponse listCoinsResponse) {
                        dismissWaitingDialog();
                        // FirstChargeDialog is started through an Intent, so it runs as an
                        // activity that receives only the pay entry. The recharge center also
                        // receives the whole response.
                        if (listCoinsResponse.isShowFirstCharge()) {
                            final Intent intent = new Intent(context, FirstChargeDialog.class);
                            intent.putExtra("payEntry", payEntry);
                            context.startActivity(intent);
                        } else {
                            // This path uses AppManager's current activity rather than the passed
                            // context, so it follows whatever screen is in front when the response
                            // arrives.
                            DialogManager.getDialog().showRechargeCenterDialog(AppManager.getInstance().currentActivity(), payEntry,
                                    listCoinsResponse);
                        }
                    }

                    @Override
                    public final void onFailure(ApiException e) {
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * Dismisses without clearing the field, so the next onSubscribe sees a non-showing dialog and
     * creates a fresh one.
     */
    public final void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    /**
     * Static launcher; the full ListCoinsResponse and the pay entry travel as Intent extras to the
     * recharge-center activity.
     */
    public static void showRechargeCenterDialog(Context context, PayEntry payEntry, ListCoinsResponse listCoinsResponse) {
        Intent intent = new Intent(context, RechargeCenterDiamondDialog.class);
        intent.putExtra("listCoinsResponse", listCoinsResponse);
        intent.putExtra("payEntry", payEntry);
        context.startActivity(intent);
    }

    /**
     * isCoinNotEnough picks one of two variants. true shows the coin title and text with only the
     * recharge button; false shows the VIP title and text with only the buy-VIP button. The close
     * icon appears in both.
     */
    public static Dialog showRechargeChatDialog(final Activity activity, final boolean isCoinNotEnough) {
        View view = View.inflate(activity, R.layout.dialog_recharge_chat, null);
        MaterialDialog mDialog = new MaterialDialog.Builder(activity)
                .customView(view, false)
                .build();
        TextView titleTV = (TextView) view.findViewById(R.id.recharge_chat_title);
        TextView contentTV = (TextView) view.findViewById(R.id.recharge_chat_content);
        titleTV.setText(activity.getString(isCoinNotEnough ? R.string.coin_not_enough : R.string.open_vipservice));
        contentTV.setText(activity.getString(isCoinNotEnough ? R.string.hint_recharge_chat_coin
                : R.string.open_vip_content));
        Button rechargeBT = (Button) view.findViewById(R.id.recharge_chat_coin);
        rechargeBT.setVisibility(isCoinNotEnough ? View.VISIBLE : View.GONE);
        Button buyVIPBT = (Button) view.findViewById(R.id.recharge_chat_vip);
        buyVIPBT.setVisibility(isCoinNotEnough ? View.GONE : View.VISIBLE);
        ImageView closeIV = (ImageView) view.findViewById(R.id.recharge_chat_close);

        rechargeBT.setOnClickListener(v -> onRechargeChatCoinClick(mDialog, activity, v));
        buyVIPBT.setOnClickListener(v -> onRechargeChatVipClick(activity, v));
        closeIV.setOnClickListener(v -> dismissRechargeChatDialog(mDialog, v));

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        final int width = ScreenUtils.dp2px(activity, 270.0f);
        params.width = width;
        window.setAttributes(params);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        return mDialog;
    }

    /**
     * With the v2 charge version, recharge goes through DialogManager's loadCoinsAndShowRecharge,
     * which means a network fetch and a spinner. Otherwise BuyCoinActivity opens directly; both
     * paths tag the entry as SEND_MSG.
     */
    private static void onRechargeChatCoinClick(MaterialDialog mDialog, Activity activity, View v) {
        mDialog.dismiss();
        if (UserManager.InstanceHolder.getInstance().isChargeVersionV2()) {
            DialogManager.getDialog().loadCoinsAndShowRecharge(activity, PayEntry.SEND_MSG);
        } else {
            BuyCoinActivity.start(activity, PayEntry.SEND_MSG);
        }
    }

    /**
     * Opens the VIP purchase page without dismissing this dialog, so it is still there when the
     * user returns.
     */
    private static void onRechargeChatVipClick(Activity activity, View v) {
        BrowserNavigator.openBuyVip(activity, PayEntry.SEND_MSG);
    }

    private static void dismissRechargeChatDialog(MaterialDialog mDialog, View v) {
        mDialog.dismiss();
    }

    /**
     * Buy button closes the dialog and opens the VIP page tagged COMMENT_MOMENT; the cancel text
     * only closes it. Cancelable flags keep the MaterialDialog defaults.
     */
    public static void showBuyVipDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_buyvip, null);
        MaterialDialog mDialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();
        TextView buyBT = (TextView) view.findViewById(R.id.dialog_buyvip_buy);
        TextView cancelBT = (TextView) view.findViewById(R.id.dialog_buyvip_cancel);

        buyBT.setOnClickListener(v -> onBuyVipConfirmClick(mDialog, context, v));
        cancelBT.setOnClickListener(v -> dismissBuyVipDialog(mDialog, v));

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        final int width = ScreenUtils.dp2px(context, 270.0f);
        params.width = width;
        window.setAttributes(params);

        mDialog.show();
    }

    private static void onBuyVipConfirmClick(MaterialDialog mDialog, Context context, View v) {
        mDialog.dismiss();
        BrowserNavigator.openBuyVip(context, PayEntry.COMMENT_MOMENT);
    }

    private static void dismissBuyVipDialog(MaterialDialog mDialog, View v) {
        mDialog.dismiss();
    }

    /**
     * The nickname is passed to setContent before sizing. The dialog is centred at 270dp and
     * closes on back but not on an outside touch.
     */
    public static void showRoomBuyVipDialog(Context context, String nickName) {
        RoomBuyVipDialog dialog = new RoomBuyVipDialog(context);
        dialog.setContent(nickName);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        int width = ScreenUtils.dp2px(context, 270.0f);
        params.width = width;
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Spans the full screen width and closes on back; the outside-touch behaviour is left at the
     * Dialog default.
     */
    public static Dialog showVideoRingerVipDialog(Activity context, VideoRingerVipDialog.Listener listener) {
        VideoRingerVipDialog dialog = new VideoRingerVipDialog(context);
        dialog.listener = listener;
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.getScreenWidth(context) ;
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Only the confirm button reaches the caller: it closes the dialog and then passes its own
     * view to the listener. The other button only closes.
     */
    public static void showBuyVipLeaveDialog(final Context context, final View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_buyvip_leave, null);
        MaterialDialog mDialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();
        TextView confirmBT = (TextView) view.findViewById(R.id.dialog_buyvip_leave_confirm);
        TextView thinkBT = (TextView) view.findViewById(R.id.dialog_buyvip_leave_think);

        confirmBT.setOnClickListener(v -> onBuyVipLeaveConfirmClick(mDialog, listener, v));
        thinkBT.setOnClickListener(v -> dismissBuyVipLeaveDialog(mDialog, v));

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        final int width = ScreenUtils.dp2px(context, 270.0f);
        params.width = width;
        window.setAttributes(params);

        mDialog.show();
    }

    private static void onBuyVipLeaveConfirmClick(MaterialDialog mDialog, View.OnClickListener listener, View v) {
        mDialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }

    private static void dismissBuyVipLeaveDialog(MaterialDialog mDialog, View v) {
        mDialog.dismiss();
    }

    /**
     * The confirm button collects the room title, the description and the publish switch and
     * validates them; the cancel button only closes.
     */
    public static void showOpenRoomDialog(final Context context, final OnPairClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_openroom, null);
        MaterialDialog mDialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();
        EditText contentET = (EditText) view.findViewById(R.id.dialog_openroom_content);

        //增加房间简介
        EditText roomDesEt = (EditText) view.findViewById(R.id.dialog_openroom_des);
        SwitchButton switchButton = (SwitchButton) view.findViewById(R.id.dialog_openroom_ispublish);

        TextView confirmBT = (TextView) view.findViewById(R.id.dialog_openroom_confirm);
        TextView cancelBT = (TextView) view.findViewById(R.id.dialog_openroom_cancel);

        confirmBT.setOnClickListener(v ->
                onOpenRoomConfirmClick(contentET, context, mDialog, listener,roomDesEt,switchButton, v));
        cancelBT.setOnClickListener(v -> dismissOpenRoomDialog(mDialog, v));

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        final int width = ScreenUtils.dp2px(context, 270.0f);
        params.width = width;
        window.setAttributes(params);

        mDialog.show();
    }

    /**
     * The title is trimmed, so a whitespace-only title counts as empty. On empty input,
     * DialogManager.dismissDialog is called and a toast is shown, then the method returns without
     * calling this dialog's own dismiss or the listener. The description is also trimmed, but an
     * empty description is allowed.
     */
    private static void onOpenRoomConfirmClick(EditText contentET, Context context, MaterialDialog mDialog, OnPairClickListener listener,EditText roomDesEt, SwitchButton switchButton, View v) {
        String content = contentET.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(context, R.string.please_input_roomtitle);
            return;
        }
        mDialog.dismiss();
        if (listener != null) {
            listener.onClick(content,roomDesEt.getText().toString().trim(),switchButton.isChecked());
        }
    }

    private static void dismissOpenRoomDialog(MaterialDialog mDialog, View v) {
        mDialog.dismiss();
    }

    /**
     * Instance method because the coin button may call loadCoinsAndShowRecharge on this object.
     * Back does not close this dialog, so its buttons decide the outcome.
     */
    public final Dialog showRechargeCallDialog(final Activity activity,
                                         final boolean isCoinNotEnough, RongCallCommon.CallMediaType mediaType,
                                         BeforeChatInfoResponse response, OnHangupListener listener) {
        View view = View.inflate(activity, R.layout.dialog_recharge_call, null);
        MaterialDialog mDialog = new MaterialDialog.Builder(activity)
                .customView(view, false)
                .build();
        CircleImageView headCIV = (CircleImageView) view.findViewById(R.id.recharge_call_head);
        TextView contentTV = (TextView) view.findViewById(R.id.recharge_call_content);
        TextView recommendTV = (TextView) view.findViewById(R.id.recharge_call_des);
        TextView nameTV = (TextView) view.findViewById(R.id.recharge_call_name);
        Button rechargeBT = (Button) view.findViewById(R.id.recharge_call_coin);
        Button buyVIPBT = (Button) view.findViewById(R.id.recharge_call_vip);
        ImageView closeIV = (ImageView) view.findViewById(R.id.recharge_call_close);

        // Without a coin shortage the first button reads as a decline and the VIP button appears;
        // with a shortage it reads as recharge and the VIP button is hidden.
        rechargeBT.setText(activity.getString(isCoinNotEnough ? R.string.recharge_coin : R.string.forgetit));
        buyVIPBT.setVisibility(isCoinNotEnough ? View.GONE : View.VISIBLE);

        ImageLoaderUtil.displayImage(response.getAvatar(), headCIV);
        nameTV.setText(response.getNickname());
        recommendTV.setText(activity.getString(isCoinNotEnough ? R.string.hint_recharge_call_coin : R.string.hot_going_buy_phonefee));
        if (isCoinNotEnough) {
            // An AUDIO call shows the voice price; every other media type falls to the video price
            // text.
            if (mediaType == RongCallCommon.CallMediaType.AUDIO) {
                contentTV.setText(activity.getString(R.string.content_of_recharge_call,
                        response.getVoicePrice()));
            } else {
                contentTV.setText(activity.getString(R.string.content_of_recharge_call_video,
                        response.getVideoPrice()));
            }
        } else {
            contentTV.setText(activity.getString(R.string.ringer_vip_content));
        }

        rechargeBT.setOnClickListener(v -> onRechargeCallCoinClick(mDialog, listener, isCoinNotEnough, activity, v));
        buyVIPBT.setOnClickListener(v -> onRechargeCallVipClick(mDialog, listener, activity, v));
        closeIV.setOnClickListener(v -> onRechargeCallCloseClick(mDialog, activity, v));

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        final int width = ScreenUtils.dp2px(activity, 270.0f);
        params.width = width;
        window.setAttributes(params);
        mDialog.setCancelable(false);
        mDialog.show();
        return mDialog;
    }

    /**
     * Always closes the dialog and calls hangup with isCoinNotEnough first. With isCoinNotEnough
     * false that is all that happens. With true it then opens recharge, through
     * loadCoinsAndShowRecharge on v2 or through BuyCoinActivity otherwise, both tagged VIDEO_CALL.
     */
    private void onRechargeCallCoinClick(MaterialDialog mDialog, OnHangupListener listener, boolean isCoinNotEnough,
                                         Activity activity, View v) {
        mDialog.dismiss();
        if (listener != null) {
            listener.hangup(isCoinNotEnough);
        }
        if (isCoinNotEnough) {
            if (UserManager.InstanceHolder.getInstance().isChargeVersionV2()) {
                loadCoinsAndShowRecharge(activity, PayEntry.VIDEO_CALL);
            } else {
                BuyCoinActivity.start(activity, PayEntry.VIDEO_CALL);
            }
        }
    }

    /**
     * Always reports hangup(true) before opening the VIP page, regardless of which variant was
     * shown.
     */
    private static void onRechargeCallVipClick(MaterialDialog mDialog, OnHangupListener listener, Activity activity, View v) {
        mDialog.dismiss();
        if (listener != null) {
            listener.hangup(true);
        }
        BrowserNavigator.openBuyVip(activity, PayEntry.VIDEO_CALL);
    }

    /**
     * Closing also finishes the host activity, and unlike the two buttons it does not notify the
     * hangup listener.
     */
    private static void onRechargeCallCloseClick(MaterialDialog mDialog, Activity activity, View v) {
        mDialog.dismiss();
        activity.finish();
    }

    /**
     * Returns a built but unshown dialog, so the caller must call show(). Adapter positions follow
     * the fixed order of the twelve dating types added below.
     */
    public static MaterialDialog showDatingTypeDialog(Context context, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_datingtype, false)
                .build();
        RecyclerView rv = (RecyclerView) dialog.getCustomView().findViewById(R.id.dialog_datingtype_recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(context));
        List<DatingTypeBean> datingTypeBeans = new ArrayList<>();
        datingTypeBeans.add(new DatingTypeBean(DatingType.SPORTS));
        datingTypeBeans.add(new DatingTypeBean(DatingType.NIGHTCLUB));
        datingTypeBeans.add(new DatingTypeBean(DatingType.ON_VACATION));
        datingTypeBeans.add(new DatingTypeBean(DatingType.SHOW));
        datingTypeBeans.add(new DatingTypeBean(DatingType.HEALTH_CARE));
        datingTypeBeans.add(new DatingTypeBean(DatingType.EXCITE));
        datingTypeBeans.add(new DatingTypeBean(DatingType.OTHER));
        datingTypeBeans.add(new DatingTypeBean(DatingType.DELICACY));
        datingTypeBeans.add(new DatingTypeBean(DatingType.MOVIE));
        datingTypeBeans.add(new DatingTypeBean(DatingType.SHOPPING));
        datingTypeBeans.add(new DatingTypeBean(DatingType.PLAY));
        datingTypeBeans.add(new DatingTypeBean(DatingType.SING));
        DatingTypeAdapter adapter = new DatingTypeAdapter(datingTypeBeans);
        adapter.setOnItemClickListener(onItemClickListener);
        rv.setAdapter(adapter);
        return dialog;
    }

    /**
     * durationS goes to setTime unchanged. Back and outside touches are both disabled whether or
     * not the cancel button is visible.
     */
    public static void showCountDownDialog(Context context, String title, long durationS, boolean isShowCancel,
                                           CountDownDialog.CountDownListener listener) {
        CountDownDialog countDownDialog = new CountDownDialog(context);
        countDownDialog.setContent(title);
        countDownDialog.setTime(durationS);
        countDownDialog.setCancelVisible(isShowCancel);
        countDownDialog.listener = listener;
        Window window = countDownDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ScreenUtils.dp2px(context, 270.0f);
        window.setAttributes(layoutParams);
        countDownDialog.setCancelable(false);
        countDownDialog.setCanceledOnTouchOutside(false);
        countDownDialog.show();
    }

    /**
     * Single-column wheel: the second level is null and the header comes from
     * R.layout.dialog_wheel. The select listener receives wheel picks, while the header's add view
     * goes to clickListener.
     */
    public static OptionsPickerView showWheelPickerDialog(Context context, String title, List items,
                                            OnOptionsSelectListener listener, final View.OnClickListener clickListener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, listener);
        CustomListener customListener = view -> bindWheelHeader(title, clickListener, view);
        builder.setLayoutRes(R.layout.dialog_wheel, customListener);
        builder.setLineSpacingMultiplier(2.5f);
        builder.setItemVisibleCount(5);
        builder.isAlphaGradient(true);
        builder.setOutSideCancelable(true);
        // preselect the middle item
        int middleIndex = items.size() / 2;
        // With 7 items this is index 3, with 4 items index 2, and an empty list gives 0.
        builder.setSelectOptions(middleIndex);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(items, null);
        pickerView.show();
        return pickerView;
    }

    /**
     * Runs when the picker inflates its custom layout, so dialog_wheel must contain tv_title and
     * tv_add. Clicks on tv_add go to clickListener, not to the options listener.
     */
    private static void bindWheelHeader(String title, View.OnClickListener clickListener, View view) {
        TextView titleTV = (TextView) view.findViewById(R.id.tv_title);
        TextView addressAddTV = (TextView) view.findViewById(R.id.tv_add);
        titleTV.setText(title);
        addressAddTV.setOnClickListener(clickListener);
    }

    /**
     * Does nothing when userId equals the logged-in user's id (TextUtils.equals also treats two
     * nulls as equal). Otherwise the fragment is shown under the tag room_user_info.
     */
    public static void showRoomUserInfoDialog(final FragmentManager fragmentManager, final String userId,
                                              final RoomState roomState, final Integer index,
                                              final RoomUserInfoDialog.Listener listener) {
        if (TextUtils.equals(userId, UserManager.InstanceHolder.getInstance().userInfo.getId())) return;
        RoomUserInfoDialog roomUserInfoDialog = new RoomUserInfoDialog();
        roomUserInfoDialog.setCancelable(true);
        roomUserInfoDialog.setUserInfo(userId, roomState, index);
        roomUserInfoDialog.listener = listener;
        roomUserInfoDialog.show(fragmentManager, "room_user_info");
    }

    /**
     * assistantType is written straight onto the fragment before show, and the fragment is added
     * under the tag link_assistant.
     */
    public static void showLinkAssistantDialog(final FragmentManager fragmentManager, final String assistantType) {
        LinkAssistantdialog assistantdialog = new LinkAssistantdialog();
        assistantdialog.setCancelable(true);
        assistantdialog.assistantType = assistantType;
        assistantdialog.show(fragmentManager, "link_assistant");
    }
}
