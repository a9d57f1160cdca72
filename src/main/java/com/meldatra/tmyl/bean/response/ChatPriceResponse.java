/*
 * Carries chat pricing and weekly earnings for three channels: messages, audio and video. Each
 * channel has a price string, a weekly income total, an array of coin values for the week and a
 * list of TableDataVO rows. Three description texts are kept apart by gender and exam status.
 * Every field is a plain get/set pair with no logic between them.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class ChatPriceResponse {
    /**
     * Prices are kept as strings, while weekly incomes and the per-week series are long values.
     */
    private String msgPrice;
    private String audioPrice;
    private String videoPrice;

    private long weekMsgIncome; //本周聊天收入
    private long weekAudioIncome; //本周语音收入
    private long weekVideoIncome; //本周视频收入
    /**
     * The setter stores the given array itself and the getter hands back that same array. A caller
     * that edits the array therefore changes this object too.
     */
    private long[] weekMsgGradient; //本周聊天金币变化曲线
    private long[] weekAudioGradient; //本周语音金币变化曲线
    private long[] weekVideoGradient; //本周视频金币变化曲线
    private String descMale;//男
    private String descFemale1;//女-未通过考试
    private String descFemale2;//女-通过汇考试
    /**
     * Each channel has its own TableDataVO list. None is initialised, so each stays null until
     * set.
     */
    private List<TableDataVO> msgTableData;
    private List<TableDataVO> voiceTableData;
    private List<TableDataVO> videoTableData;

    public String getMsgPrice() {
        return msgPrice;
    }

    public void setMsgPrice(String msgPrice) {
        this.msgPrice = msgPrice;
    }

    public String getAudioPrice() {
        return audioPrice;
    }

    public void setAudioPrice(String audioPrice) {
        this.audioPrice = audioPrice;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public long getWeekMsgIncome() {
        return weekMsgIncome;
    }

    public void setWeekMsgIncome(long weekMsgIncome) {
        this.weekMsgIncome = weekMsgIncome;
    }

    public long getWeekAudioIncome() {
        return weekAudioIncome;
    }

    public void setWeekAudioIncome(long weekAudioIncome) {
        this.weekAudioIncome = weekAudioIncome;
    }

    public long getWeekVideoIncome() {
        return weekVideoIncome;
    }

    public void setWeekVideoIncome(long weekVideoIncome) {
        this.weekVideoIncome = weekVideoIncome;
    }

    public long[] getWeekMsgGradient() {
        return weekMsgGradient;
    }

    public void setWeekMsgGradient(long[] weekMsgGradient) {
        this.weekMsgGradient = weekMsgGradient;
    }

    public long[] getWeekAudioGradient() {
        return weekAudioGradient;
    }

    public void setWeekAudioGradient(long[] weekAudioGradient) {
        this.weekAudioGradient = weekAudioGradient;
    }

    public long[] getWeekVideoGradient() {
        return weekVideoGradient;
    }

    public void setWeekVideoGradient(long[] weekVideoGradient) {
        this.weekVideoGradient = weekVideoGradient;
    }

    public String getDescMale() {
        return descMale;
    }

    public void setDescMale(String descMale) {
        this.descMale = descMale;
    }

    public String getDescFemale1() {
        return descFemale1;
    }

    public void setDescFemale1(String descFemale1) {
        this.descFemale1 = descFemale1;
    }

    public String getDescFemale2() {
        return descFemale2;
    }

    public void setDescFemale2(String descFemale2) {
        this.descFemale2 = descFemale2;
    }

    public List<TableDataVO> getMsgTableData() {
        return msgTableData;
    }

    public void setMsgTableData(List<TableDataVO> msgTableData) {
        this.msgTableData = msgTableData;
    }

    public List<TableDataVO> getVoiceTableData() {
        return voiceTableData;
    }

    public void setVoiceTableData(List<TableDataVO> voiceTableData) {
        this.voiceTableData = voiceTableData;
    }

    public List<TableDataVO> getVideoTableData() {
        return videoTableData;
    }

    public void setVideoTableData(List<TableDataVO> videoTableData) {
        this.videoTableData = videoTableData;
    }
}
