package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.TaskType;

public class TaskInfo {
    private TaskType taskType;
    private String icon;
    private String title;
    private String desc;
    private boolean finished;
    private String reward;

    public TaskType getTaskType() {
        return taskType;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getReward() {
        return reward;
    }
}
