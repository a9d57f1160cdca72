/*
 * Holds points-level data: the point total, the beat percentage, the current and next levels as
 * strings, a description, upgrade progress as a float, and a list of PointLevelVO rows.
 */
package com.meldatra.tmyl.bean.response;

import java.util.ArrayList;
import java.util.List;

//获取用户积分等级信息
public class MyPointsResponse {
    private int points;//当前积分
    private String beat;//打败百分比
    /**
     * Levels are strings here, while MyLevelResponse keeps its current level as an int.
     */
    private String nowLv;//当前积分等级
    private String nextLv;//下一等级
    private String desc;//描述
    /**
     * A float field, so getLevelUpProgress returns 0.0 before any value is set.
     */
    private float levelUpProgress;//积分升级进度
    /**
     * Empty by default, so getList stays non-null unless setList receives null.
     */
    private List<PointLevelVO> list = new ArrayList<>();//积分等级详情

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getNowLv() {
        return nowLv;
    }

    public void setNowLv(String nowLv) {
        this.nowLv = nowLv;
    }

    public String getNextLv() {
        return nextLv;
    }

    public void setNextLv(String nextLv) {
        this.nextLv = nextLv;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getLevelUpProgress() {
        return levelUpProgress;
    }

    public void setLevelUpProgress(float levelUpProgress) {
        this.levelUpProgress = levelUpProgress;
    }

    public List<PointLevelVO> getList() {
        return list;
    }

    public void setList(List<PointLevelVO> list) {
        this.list = list;
    }
}
