package com.comm.lib.mvp;

/**
 * MVP的View标记接口
 */
public interface BaseView {
}
