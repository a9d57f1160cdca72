package com.comm.lib.bean;

/**
 * 接口返回的统一结构（SAPI各接口的返回类型）
 */
public class BaseResponse2<T> extends BaseResponse<T> {
}
