/*
 * Keeps the current user in memory and mirrors it as Gson JSON under the USER preference key.
 * setUserInfo and login update both copies, and logout clears both and then logs out of ImManager.
 * login also records the user id for LogUtils and connects ImManager after saving. The
 * synchronized methods serialize these writes on the one instance.
 */
package com.meldatra.tmyl.helper;

import android.text.TextUtils;

import com.comm.lib.theme.PrefsHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.response.UserInfoBean;

public final class UserManager {
    public UserManager() {
        gson = new Gson();
    }

    public static final class InstanceHolder {
        private static final UserManager instacne = new UserManager();

        public static UserManager getInstance() {
            return instacne;
        }
    }

    public UserInfoBean userInfo;
    public Gson gson;

    /**
     * A false result from putString2 is only logged; the in-memory user stays set.
     */
    public final synchronized void persistUser() {
        boolean success = PrefsHelper.SingletonHolder.getInstance().putString2("USER", gson.toJson(userInfo));
        if (!success) Logger.e("user data save fail...");
    }

    /**
     * null is ignored, so this method never clears the current user.
     */
    public final void setUserInfo(UserInfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        this.userInfo = infoBean;
        persistUser();
    }

    public final boolean hasUserInfo() {
        return userInfo != null;
    }

    /**
     * Reads the shared instance's userInfo, so a user must be set first; returns true only for
     * exactly v2, and isEmpty also covers null.
     */
    public static boolean isChargeVersionV2() {
        String chargeVersion = InstanceHolder.getInstance().userInfo.getChargeVersion();
        return !TextUtils.isEmpty(chargeVersion) && chargeVersion.equals("v2");
    }

    public final void login(UserInfoBean user) {
        LogUtils.logUserId = user.getId();
        saveUser(user);
        ImManager.getInstance().connectRongCloud();
    }

    public final void logout() {
        clearUser();
        ImManager.getInstance().logout();
    }

    // ========================================================================
    // Private Methods
    // ========================================================================

    private synchronized void clearUser() {
        userInfo = null;
        // commit writes synchronously, so the key is gone from disk before ImManager logs out.
        PrefsHelper.SingletonHolder.getInstance().getPrefs().edit().remove("USER").commit();
    }

    private synchronized void saveUser(UserInfoBean user) {
        this.userInfo = user;
        boolean success = PrefsHelper.SingletonHolder.getInstance().putString2("USER", gson.toJson(this.userInfo));
        if (!success) {
            Logger.e("user data save fail...");
        }
    }

}
