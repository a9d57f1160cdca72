package com.comm.lib.bean;

import java.io.Serializable;

/**
 * 接口返回的统一结构：status为0表示成功，msg为提示信息，data为数据
 */
public class BaseResponse<T> implements Serializable {
    private int status;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return status == 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
