package com.meldatra.tmyl.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.activity.mine.V2AnchorAuthAcitivity;
import com.meldatra.tmyl.view.activity.other.FaceAuthH5Activity;
import com.meldatra.tmyl.view.activity.user.RegisterOnekeyActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyVipActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyVipV2Activity;

/**
 * One place that knows which screen answers each navigation target: the main screen, a user's
 * home page, purchase pages and web pages.
 */
public final class BrowserNavigator {

    private BrowserNavigator() {
    }

    public static Class<?> getMainClass() {
        return MainActivity.class;
    }

    public static Class<?> getPersonHomeClass() {
        return PersonHomeActivity.class;
    }

    public static Class<?> getRegisterOnekeyClass() {
        return RegisterOnekeyActivity.class;
    }

    /**
     * A logged-in woman who is not an anchor yet is offered the anchor application.
     */
    public static boolean isEligibleForAnchorRecruit() {
        UserManager userManager = UserManager.InstanceHolder.getInstance();
        if (!userManager.hasUserInfo()) {
            return false;
        }
        UserInfoBean userInfo = userManager.userInfo;
        return userInfo.getGender() == Gender.FEMALE && userInfo.getRole() == Role.NORMAL;
    }

    /**
     * Opens the main screen and, for an eligible user, the anchor application on top of it; the
     * calling screen and those below it (the login flow) are finished.
     */
    public static void goToAnchorRecruitOrMain(Activity activity) {
        activity.startActivity(new Intent(activity, getMainClass()));
        if (isEligibleForAnchorRecruit()) {
            activity.startActivity(new Intent(activity, V2AnchorAuthAcitivity.class));
        }
        AppManager.getInstance().finishOtherActivity(activity.getClass());
        activity.finish();
    }

    public static void openExternalUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A path without a scheme is a page of the app server, e.g. "/web/v1/pointRule".
     */
    public static void openCommBrowser(Context context, String title, String urlOrPath) {
        Intent intent = new Intent(context, CommBrowserActivity.class);
        intent.putExtra(CommBrowserActivity.EXTRA_TITLE, title);
        intent.putExtra(CommBrowserActivity.EXTRA_URL, toAbsoluteUrl(urlOrPath));
        intent.putExtra(CommBrowserActivity.EXTRA_SHOW_ACTIONBAR, true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openFaceAuthH5(Activity activity, String certifyUrl) {
        Intent intent = new Intent(activity, FaceAuthH5Activity.class);
        intent.putExtra(CommBrowserActivity.EXTRA_URL, certifyUrl);
        intent.putExtra(CommBrowserActivity.EXTRA_SHOW_ACTIONBAR, false);
        activity.startActivity(intent);
    }

    /**
     * VIP levels of charge version v2 come from the v2 list.
     */
    public static void openBuyVip(Context context, PayEntry payEntry) {
        if (UserManager.isChargeVersionV2()) {
            BuyVipV2Activity.start(context, payEntry);
        } else {
            BuyVipActivity.start(context, payEntry);
        }
    }

    /**
     * Coins are bought in the recharge dialog on charge version v2, otherwise on the coin screen.
     */
    public static void openBuyCoin(Context context, PayEntry payEntry) {
        if (UserManager.isChargeVersionV2()) {
            DialogManager.getDialog().loadCoinsAndShowRecharge(context, payEntry);
        } else {
            BuyCoinActivity.start(context, payEntry);
        }
    }

    private static String toAbsoluteUrl(String urlOrPath) {
        if (urlOrPath == null || urlOrPath.contains("://")) {
            return urlOrPath;
        }
        return SAPI.BASE_URL + (urlOrPath.startsWith("/") ? "" : "/") + urlOrPath;
    }
}
