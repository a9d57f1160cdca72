package com.meldatra.tmyl.bean.request;

public class TaskRewardRequest extends BaseRequest {
    private String taskId;

    public TaskRewardRequest(String taskId) {
        this.taskId = taskId;
    }
}
