package com.meldatra.tmyl.bean.response;

import java.util.List;

public class PersonalMediaResponse {
    private List<String> photos;

    public List<String> getPhotos() {
        return photos;
    }
}
