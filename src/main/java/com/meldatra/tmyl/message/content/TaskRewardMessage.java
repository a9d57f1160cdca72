/*
 * Carries a task reward: a title, a coin count held as a long, a task id and an int reward type.
 * Incoming JSON is mapped by Gson onto the field names, and encode writes those same names back,
 * so title, coins, taskId and rewardType are the payload keys. Across a Parcel the four fields go
 * in the fixed order title, coins, taskId, rewardType. The long and the int must each be read with
 * the matching typed reader.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(flag = MessageTag.NONE, value = "app:taskRewardMsg")
public class TaskRewardMessage extends MessageContent {

    private String title;
    private long coins;
    private String taskId;
    private int rewardType;

    /**
     * The payload is mapped by Gson onto a temporary instance, and its fields are then
     * copied one by one.
     */
    public TaskRewardMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        Gson parser = new Gson();
        // With no no-argument constructor, Gson allocates the temporary without running a
        // constructor; absent keys leave 0 or null, and those values are copied as they are.
        TaskRewardMessage tagMessage = parser.fromJson(jsonStr, TaskRewardMessage.class);
        this.title = tagMessage.getTitle();
        // coins is a long, so a count above the int range, such as 3000000000, is kept both in
        // JSON and across the Parcel.
        this.coins= tagMessage.getCoins();
        this.taskId = tagMessage.getTaskId();
        this.rewardType=tagMessage.getRewardType();
    }

    public TaskRewardMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        // Must pair with the long write of coins; reading it as an int would shift every field
        // read after it.
        coins = ParcelUtils.readLongFromParcel(in);
        taskId = ParcelUtils.readFromParcel(in);
        rewardType=ParcelUtils.readIntFromParcel(in);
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
        ParcelUtils.writeToParcel(parcel, title);
        // Writes a long because coins is a long, matching readLongFromParcel.
        ParcelUtils.writeToParcel(parcel, coins);
        ParcelUtils.writeToParcel(parcel, taskId);
        ParcelUtils.writeToParcel(parcel, rewardType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskRewardMessage> CREATOR = new Creator<TaskRewardMessage>() {
        @Override
        public final TaskRewardMessage createFromParcel(Parcel in) {
            return new TaskRewardMessage(in);
        }

        @Override
        public final TaskRewardMessage[] newArray(int size) {
            return new TaskRewardMessage[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public long getCoins() {
        return coins;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getRewardType() {
        return rewardType;
    }
}
