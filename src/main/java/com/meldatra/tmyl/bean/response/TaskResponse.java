package com.meldatra.tmyl.bean.response;

import java.util.List;

public class TaskResponse {
    private List<TaskInfo> newBieTask;
    private List<TaskInfo> dayTask;

    public List<TaskInfo> getNewBieTask() {
        return newBieTask;
    }

    public List<TaskInfo> getDayTask() {
        return dayTask;
    }
}
