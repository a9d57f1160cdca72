package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

/**
 * 弹窗消息的链接信息
 */
public class LinkNoticeInfo implements Parcelable {

    private String content; // 链接内容

    public LinkNoticeInfo() {
    }

    public LinkNoticeInfo(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, content);
    }

    public static final Creator<LinkNoticeInfo> CREATOR = new Creator<LinkNoticeInfo>() {
        @Override
        public final LinkNoticeInfo createFromParcel(Parcel in) {
            return new LinkNoticeInfo(in);
        }

        @Override
        public final LinkNoticeInfo[] newArray(int size) {
            return new LinkNoticeInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
