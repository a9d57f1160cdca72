package com.meldatra.tmyl.bean.other;

public class Song {
    private String singer;
    private String path;
    private int duration;
    private long size;
    private long id;
    private long albumId;
    private String name;

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
