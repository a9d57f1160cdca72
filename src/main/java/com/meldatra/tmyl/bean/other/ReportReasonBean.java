package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.request.ReportReason;

public class ReportReasonBean {
    private boolean selected;
    private ReportReason reportReason;

    public ReportReasonBean(ReportReason reportReason) {
        this.reportReason = reportReason;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ReportReason getReportReason() {
        return reportReason;
    }
}
