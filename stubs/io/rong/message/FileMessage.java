// Stand-in for RongCloud IMLib 2.x io.rong.message.FileMessage (built-in file message, JSON payload), sent by the
// FilePlugin stand-in.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MessageContent {
    private String name;
    private long size;
    private Uri fileUrl;

    public FileMessage() {
    }

    public FileMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, Charset.forName("UTF-8")));
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
            name = json.optString("name", null);
            size = json.optLong("size");
            fileUrl = json.has("fileUrl") ? Uri.parse(json.getString("fileUrl")) : null;
        } catch (JSONException e) {
            // malformed payload: an empty message
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (getJSONUserInfo() != null) {
                json.put("user", getJSONUserInfo());
            }
            json.putOpt("name", name);
            json.put("size", size);
            json.putOpt("fileUrl", fileUrl);
        } catch (JSONException e) {
            // not reached with plain values
        }
        return json.toString().getBytes(Charset.forName("UTF-8"));
    }

    public static FileMessage obtain(Uri uri, String name, long size) {
        FileMessage m = new FileMessage();
        m.fileUrl = uri;
        m.name = name;
        m.size = size;
        return m;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public Uri getFileUrl() {
        return fileUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, new String(encode(), Charset.forName("UTF-8")));
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel source) {
            return new FileMessage(ParcelUtils.readFromParcel(source).getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
