/*
 * Serializable bundle of a chat target's data: uid, nickname, avatar, gender and follow state,
 * photos, age and location, two level values, coins and points, and prices and enable flags for
 * messages, voice, video and locked voice, plus alert and toast texts. Most fields have both a
 * getter and a setter. In this class, targetLv, isalert, alertMsg, sendPicBlockToast and second
 * have only getters. toString turns the whole object into JSON through Gson.
 */
package com.meldatra.tmyl.bean.response;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;
import java.util.List;

public class BeforeChatInfoResponse implements Serializable {
    private String targetUid;
    private String nickname;
    private String avatar;
    private Gender gender;
    private boolean follow;
    private boolean enableVoice;
    private int voicePrice;
    private int msgPrice;
    private List<String> photos;
    private int coins;
    private int points;
    private int videoPrice;
    private boolean enableVideo;
    /**
     * Age is a String here, while HomeUserResponse stores age as an int, so one cannot be copied
     * into the other without a conversion.
     */
    private String age;
    private String location;
    private int lv;
    private int targetLv;
    private boolean hideGift;
    private boolean hideBigPicture;
    private boolean enableChatCheck;
    private boolean enableLockedVoice;
    private int lockedVoicePrice;
    /**
     * Read through isIsalert, a name made by putting "is" in front of the field name isalert. No
     * setter is defined for it.
     */
    private boolean isalert;
    private String alertMsg;
    private String sendPicBlockToast;
    private int second;// 如果是0, 就是解除锁定了, 反之锁定还剩多少秒就代表多少秒

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isEnableVoice() {
        return enableVoice;
    }

    public void setEnableVoice(boolean enableVoice) {
        this.enableVoice = enableVoice;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public void setVoicePrice(int voicePrice) {
        this.voicePrice = voicePrice;
    }

    public int getMsgPrice() {
        return msgPrice;
    }

    public void setMsgPrice(int msgPrice) {
        this.msgPrice = msgPrice;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    /**
     * Returns the int field boxed as an Integer, so the result is never null.
     */
    public Integer getCoins() {
        return coins;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws NullPointerException.
     */
    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    /**
     * Boxes like coins: the getter never returns null, and a null argument to setPoints throws
     * NullPointerException.
     */
    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(int videoPrice) {
        this.videoPrice = videoPrice;
    }

    public boolean isEnableVideo() {
        return enableVideo;
    }

    public void setEnableVideo(boolean enableVideo) {
        this.enableVideo = enableVideo;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    /**
     * No setter pairs with this getter, unlike lv.
     */
    public int getTargetLv() {
        return targetLv;
    }

    public boolean isHideGift() {
        return hideGift;
    }

    public void setHideGift(boolean hideGift) {
        this.hideGift = hideGift;
    }

    public boolean isHideBigPicture() {
        return hideBigPicture;
    }

    public void setHideBigPicture(boolean hideBigPicture) {
        this.hideBigPicture = hideBigPicture;
    }

    public boolean isEnableChatCheck() {
        return enableChatCheck;
    }

    public void setEnableChatCheck(boolean enableChatCheck) {
        this.enableChatCheck = enableChatCheck;
    }

    public boolean isEnableLockedVoice() {
        return enableLockedVoice;
    }

    public void setEnableLockedVoice(boolean enableLockedVoice) {
        this.enableLockedVoice = enableLockedVoice;
    }

    public int getLockedVoicePrice() {
        return lockedVoicePrice;
    }

    public void setLockedVoicePrice(int lockedVoicePrice) {
        this.lockedVoicePrice = lockedVoicePrice;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public boolean isIsalert() {
        return isalert;
    }

    public int getSecond() {
        return second;
    }

    public String getSendPicBlockToast() {
        return sendPicBlockToast;
    }

    @Override
    public String toString() {
        // Creates a new Gson on each call and writes every non-transient field. With Gson's
        // defaults, null fields are left out and the Gender enum is written by its constant name.
        // So an object with only nickname set prints nickname plus the primitive defaults, such as
        // 0 for the prices and false for the flags.
        return new Gson().toJson(this);
    }
}
