/*
 * Names the two room kinds, video and voice, each with a display label.
 */
package com.meldatra.tmyl.bean.emums;

public enum RoomType {
    VIDEO("视频房间"),
    VOICE("语音房间");
    String desc;
    RoomType(String desc){
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
    }
}
