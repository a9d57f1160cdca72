/*
 * Serializable card for one user in a home listing, carrying profile data, chat price, level,
 * online state, gender and call permissions. Each field has a getter and a setter except pretty,
 * which is read-only here. The constructor presets onlineState to ONLINE, so a fresh object
 * reports online until setOnlineState changes it.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.OnlineState;

import java.io.Serializable;

public class HomeUserResponse implements Serializable {
    /** 用户主键id */
    private String id;
    /**
     * 头像
     */
    private String avatar;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 年龄
     */
    private int age;

    /**
     * 城市
     */
    private String location;

    /**
     * 是否为VIP
     */
    private boolean vip;

    /**
     * 是否验证
     */
    private boolean verified;

    /**
     * 聊天费用/分(1.2元就是120)，女性收费
     */
    private int chatPrice;

    /**
     * 等级，用户为财富等级，相应主播为上下播总时长等级
     */
    private int level;

    /**
     * 在线状态，在线、忙碌、离线三种
     */
    private OnlineState onlineState;
    /**
     * 性别
     */
    private Gender gender;

    /**
     * 是否可以语音聊天
     */
    private boolean enableVoiceCall;

    /**
     * 是否可以视频聊天
     */
    private boolean enableVideoCall;

    /**
     * No setter exists for this flag; isPretty only reads it.
     */
    private boolean pretty;

    /**
     * Presetting ONLINE makes getOnlineState return ONLINE rather than null on a new instance. A
     * later setOnlineState(null) still stores null.
     */
    public HomeUserResponse() {
        this.onlineState = OnlineState.ONLINE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Age is an int, so it reads 0 before setAge is called.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * To display the price in yuan, divide by 100: 250 shows as 2.50. As an int, it cannot exceed
     * Integer.MAX_VALUE.
     */
    public int getChatPrice() {
        return chatPrice;
    }

    public void setChatPrice(int chatPrice) {
        this.chatPrice = chatPrice;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(OnlineState onlineState) {
        this.onlineState = onlineState;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public boolean isEnableVoiceCall() {
        return enableVoiceCall;
    }

    public void setEnableVoiceCall(boolean enableVoiceCall) {
        this.enableVoiceCall = enableVoiceCall;
    }

    public boolean isEnableVideoCall() {
        return enableVideoCall;
    }

    public void setEnableVideoCall(boolean enableVideoCall) {
        this.enableVideoCall = enableVideoCall;
    }

    public boolean isPretty() {
        return pretty;
    }
}
