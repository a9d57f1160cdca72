package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.response.Media;
import java.util.List;

public class PublishMomentRequest extends BaseRequest {
    private List<Media> medias;
    private String content;
    private String location;

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
