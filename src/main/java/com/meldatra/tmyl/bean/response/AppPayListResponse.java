/*
 * Serializable holder for a list of WXPayConfigVO entries, which is read and replaced as a whole
 * through its getter and setter.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

public class AppPayListResponse implements Serializable {
    private ArrayList<WXPayConfigVO> list;

    public ArrayList<WXPayConfigVO> getList() {
        return list;
    }

    public void setList(ArrayList<WXPayConfigVO> list) {
        this.list = list;
    }
}
