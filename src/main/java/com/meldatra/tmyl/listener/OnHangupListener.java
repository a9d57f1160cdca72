package com.meldatra.tmyl.listener;

/**
 * Single abstract method, so a lambda works. The flag separates a remote hangup from a local one.
 */
public interface OnHangupListener {

    /**
     * 挂断
     *
     * @param isPeerHangup 对方是否挂断
     */
    void hangup(boolean isPeerHangup);
}
