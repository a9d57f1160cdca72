package com.meldatra.tmyl.manager;

/**
 * The current user under the manager package name; the state itself lives in the one
 * helper.UserManager instance, which both holders return.
 */
public final class UserManager {

    private UserManager() {
    }

    public static final class Holder {
        public static com.meldatra.tmyl.helper.UserManager getInstance() {
            return com.meldatra.tmyl.helper.UserManager.InstanceHolder.getInstance();
        }
    }

    public static final class InstanceHolder {
        public static com.meldatra.tmyl.helper.UserManager getInstance() {
            return com.meldatra.tmyl.helper.UserManager.InstanceHolder.getInstance();
        }
    }
}
