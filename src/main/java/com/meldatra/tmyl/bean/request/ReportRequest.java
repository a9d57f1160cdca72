package com.meldatra.tmyl.bean.request;

import java.util.List;
import java.util.Set;

public class ReportRequest extends BaseRequest {
    private List<String> screenShot;
    private String desc;
    private String momentId;
    private String uid;
    private Set<ReportReason> reasons;

    public void setScreenShot(List<String> screenShot) {
        this.screenShot = screenShot;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setReasons(Set<ReportReason> reasons) {
        this.reasons = reasons;
    }
}
