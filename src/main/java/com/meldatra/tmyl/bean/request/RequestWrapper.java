package com.meldatra.tmyl.bean.request;

import com.google.gson.Gson;

/**
 * The body every request is wrapped in before it is encrypted: the original body as a string.
 */
public class RequestWrapper {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
