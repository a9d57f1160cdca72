/*
 * Serializable wrapper around a list of HomeUserResponse entries.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListHomeWithFilterResponse implements Serializable {
    private List<HomeUserResponse> data;

    /**
     * The constructor creates an empty list, so getData is non-null until setData passes null.
     */
    public ListHomeWithFilterResponse() {
        data = new ArrayList<>();
    }

    public List<HomeUserResponse> getData() {
        return data;
    }

    public void setData(List<HomeUserResponse> data) {
        this.data = data;
    }
}
