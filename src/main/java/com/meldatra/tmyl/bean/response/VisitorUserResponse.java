/*
 * Serializable holder for a visit count and the list of visiting users, with plain getters and
 * setters.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisitorUserResponse implements Serializable{

    private long visitCount;
    /**
     * Starts as an empty list, so getVisitors returns a non-null list until setVisitors is given
     * null.
     */
    private List<VisitUserVO> visitors = new ArrayList<>();

    public long getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(long visitCount) {
        this.visitCount = visitCount;
    }

    public List<VisitUserVO> getVisitors() {
        return visitors;
    }

    public void setVisitors(List<VisitUserVO> visitors) {
        this.visitors = visitors;
    }
}
