/*
 * Carries a user id, a MsgTag enum value and a text. Decoding and encoding both go through Gson by
 * field name, so the JSON keys are uid, msgTag and text, and msgTag appears however Gson writes
 * that enum. Across a Parcel, the enum is written as its name() string, followed by uid and text.
 * The Parcel constructor reads them in that same order and turns the name back into a constant
 * with valueOf.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(flag = MessageTag.NONE, value = "app:tagMsg")
public class TagMessage extends MessageContent {

    private String uid;
    private MsgTag msgTag;
    private String text;

    /**
     * Unlike the JSONObject-based messages, the whole payload is mapped by Gson onto a
     * temporary TagMessage. Its three fields are then copied into this one.
     */
    public TagMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        Gson parser = new Gson();
        // TagMessage has no no-argument constructor, so Gson allocates the temporary without
        // running any constructor; this byte[] constructor is not called again. Absent keys leave
        // null in the temporary.
        TagMessage tagMessage = parser.fromJson(jsonStr, TagMessage.class);
        this.uid = tagMessage.getUid();
        this.msgTag = tagMessage.getMsgTag();
        this.text = tagMessage.getText();
    }

    public TagMessage(Parcel in) {
        String tagName = ParcelUtils.readFromParcel(in);
        // valueOf throws IllegalArgumentException for any name that MsgTag does not define.
        this.msgTag = tagName == null ? null : MsgTag.valueOf(tagName);
        // Read order must match writeToParcel: tag name, then uid, then text.
        this.uid = ParcelUtils.readFromParcel(in);
        this.text = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        Gson parser = new Gson();
        String jsonStr = parser.toJson(this);
        try {
            return jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding fails.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null msgTag is written as null and read back as null.
        ParcelUtils.writeToParcel(parcel, this.msgTag == null ? null : this.msgTag.name());
        ParcelUtils.writeToParcel(parcel, this.uid);
        ParcelUtils.writeToParcel(parcel, this.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagMessage> CREATOR = new Creator<TagMessage>() {
        @Override
        public final TagMessage createFromParcel(Parcel in) {
            return new TagMessage(in);
        }

        @Override
        public final TagMessage[] newArray(int size) {
            return new TagMessage[size];
        }
    };

    @Override
    public String toString() {
        // Produces the same JSON as encode, as a string.
        Gson parser = new Gson();
        return parser.toJson(this);
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public MsgTag getMsgTag() {
        return this.msgTag;
    }

    public void setMsgTag(MsgTag msgTag) {
        this.msgTag = msgTag;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
