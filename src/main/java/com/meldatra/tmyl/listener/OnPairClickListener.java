/*
 * Single callback receiving the other side's avatar, the otherWheat value and a manager flag.
 */
package com.meldatra.tmyl.listener;

/**
 * 监听配对点击事件
 */
public interface OnPairClickListener {
    void onClick(String otherAvatar, String otherWheat, boolean isManager);
}
