package com.meldatra.tmyl.bean.response;

import java.util.List;

public class MomentBean {
    private String id;
    private SimpleUser user;
    private String content;
    private List<Media> medias;
    private String location;
    private int praiseCount;
    private int commentCount;
    private boolean praised;
    private List<MomentCommentBean> comments;

    public String getId() {
        return id;
    }

    public SimpleUser getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public String getLocation() {
        return location;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<MomentCommentBean> getComments() {
        return comments;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }
}
