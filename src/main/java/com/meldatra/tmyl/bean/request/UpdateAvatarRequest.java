package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.response.Media;

public class UpdateAvatarRequest extends BaseRequest {
    private Media media;

    public UpdateAvatarRequest(Media media) {
        this.media = media;
    }
}
