package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.response.Media;
import java.util.List;

public class AnchorVerifyRequest extends BaseRequest {
    private String video;
    private String idCard;
    private List<Media> idCards;
    private List<Media> photos;
    private String selfie;
    private String voice;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCards(List<Media> idCards) {
        this.idCards = idCards;
    }

    public void setPhotos(List<Media> photos) {
        this.photos = photos;
    }

    public String getSelfie() {
        return selfie;
    }

    public void setSelfie(String selfie) {
        this.selfie = selfie;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
