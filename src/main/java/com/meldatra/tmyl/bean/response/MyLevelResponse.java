/*
 * Holds a user's glamour and wealth values, the current level, a description and a list of
 * UserLevelVO level rows. Each field has a plain getter and setter.
 */
package com.meldatra.tmyl.bean.response;

import java.util.ArrayList;
import java.util.List;

//获取用户魅力等级信息
public class MyLevelResponse {
    private int glamour;//魅力值
    private int wealth;//财富值
    private int nowLv;//当前等级
    private String desc;//描述
    /**
     * Initialised empty, so getList is non-null unless setList is called with null.
     */
    private List<UserLevelVO> list = new ArrayList<>();//魅力等级详情

    public int getGlamour() {
        return glamour;
    }

    public void setGlamour(int glamour) {
        this.glamour = glamour;
    }

    public int getWealth() {
        return wealth;
    }

    public void setWealth(int wealth) {
        this.wealth = wealth;
    }

    public int getNowLv() {
        return nowLv;
    }

    public void setNowLv(int nowLv) {
        this.nowLv = nowLv;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<UserLevelVO> getList() {
        return list;
    }

    public void setList(List<UserLevelVO> list) {
        this.list = list;
    }
}
