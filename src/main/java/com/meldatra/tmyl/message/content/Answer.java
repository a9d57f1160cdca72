package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

/**
 * 问答消息的答案选项
 */
public class Answer implements Parcelable {

    private String id;
    private String name;    // 选项标签
    private String content; // 回复内容

    public Answer() {
    }

    public Answer(Parcel in) {
        id = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, id);
        ParcelUtils.writeToParcel(parcel, name);
        ParcelUtils.writeToParcel(parcel, content);
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public final Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public final Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
