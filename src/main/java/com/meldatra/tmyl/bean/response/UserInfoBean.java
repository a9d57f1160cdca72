package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Education;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Income;
import com.meldatra.tmyl.bean.emums.Marriage;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.emums.VoiceSignatureVerifyState;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoBean implements Serializable {
    private String id;
    private String token;
    private boolean needReg;
    private FaceVerifyResponse faceVerifyResponse;
    private boolean videoSwitch;
    private boolean voiceSwitch;
    private String voiceSignature;
    private String chargeVersion;
    private String rcToken;
    private int coins;
    private int point;
    private boolean vip;
    private String nickname;
    private String avatar;
    private int makeCallLimit;
    private Role role;
    private String birthday;
    private String state;
    private String city;
    private ArrayList<Integer> tags;
    private String momentSlogan;
    private List<String> photos;
    private Marriage marriage;
    private Education education;
    private Income income;
    private String height;
    private VoiceSignatureVerifyState voiceSignatureVerifyState;
    private String userInfo;
    private String mobile;
    private boolean faceVerify;
    private String wxOpenid;
    private String shortId;
    private boolean hideAllPrice;
    private Gender gender;
    private Boolean enableTalentIncome;
    private boolean showTaskCenter;
    private boolean showTalentIncomeSetting;
    private String sentence;
    private int voicePrice;
    private String msgPrice;
    private String videoPrice;
    private MsgSwitchVO msgSwitchVO;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public boolean isNeedReg() {
        return needReg;
    }

    public FaceVerifyResponse getFaceVerifyResponse() {
        return faceVerifyResponse;
    }

    public boolean isVideoSwitch() {
        return videoSwitch;
    }

    public void setVideoSwitch(boolean videoSwitch) {
        this.videoSwitch = videoSwitch;
    }

    public boolean isVoiceSwitch() {
        return voiceSwitch;
    }

    public void setVoiceSwitch(boolean voiceSwitch) {
        this.voiceSwitch = voiceSwitch;
    }

    public String getVoiceSignature() {
        return voiceSignature;
    }

    public void setVoiceSignature(String voiceSignature) {
        this.voiceSignature = voiceSignature;
    }

    public String getChargeVersion() {
        return chargeVersion;
    }

    public String getRcToken() {
        return rcToken;
    }

    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getMakeCallLimit() {
        return makeCallLimit;
    }

    public Role getRole() {
        return role;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public ArrayList<Integer> getTags() {
        return tags;
    }

    public String getMomentSlogan() {
        return momentSlogan;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public Marriage getMarriage() {
        return marriage;
    }

    public Education getEducation() {
        return education;
    }

    public Income getIncome() {
        return income;
    }

    public String getHeight() {
        return height;
    }

    public VoiceSignatureVerifyState getVoiceSignatureVerifyState() {
        return voiceSignatureVerifyState;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isFaceVerify() {
        return faceVerify;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public String getShortId() {
        return shortId;
    }

    public boolean isHideAllPrice() {
        return hideAllPrice;
    }

    public Gender getGender() {
        return gender;
    }

    public Boolean isEnableTalentIncome() {
        return enableTalentIncome;
    }

    public void setEnableTalentIncome(Boolean enableTalentIncome) {
        this.enableTalentIncome = enableTalentIncome;
    }

    public boolean isShowTaskCenter() {
        return showTaskCenter;
    }

    public boolean isShowTalentIncomeSetting() {
        return showTalentIncomeSetting;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public String getMsgPrice() {
        return msgPrice;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public MsgSwitchVO getMsgSwitchVO() {
        return msgSwitchVO;
    }
}
