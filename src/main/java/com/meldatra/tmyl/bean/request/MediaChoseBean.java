package com.meldatra.tmyl.bean.request;

public class MediaChoseBean {
    private boolean addTag;
    private String imagePath;

    public MediaChoseBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public MediaChoseBean() {
    }

    public boolean isAddTag() {
        return addTag;
    }

    public void setAddTag(boolean addTag) {
        this.addTag = addTag;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
