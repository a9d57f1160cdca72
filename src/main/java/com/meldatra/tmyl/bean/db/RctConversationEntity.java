package com.meldatra.tmyl.bean.db;

/**
 * A row of the IM SDK's local conversation table.
 */
public class RctConversationEntity {
    private String target_id;
    private Long last_time;
    private String extra_column6;

    public RctConversationEntity() {
    }

    public RctConversationEntity(String target_id, Long last_time, String extra_column6) {
        this.target_id = target_id;
        this.last_time = last_time;
        this.extra_column6 = extra_column6;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public Long getLast_time() {
        return last_time;
    }

    public void setLast_time(Long last_time) {
        this.last_time = last_time;
    }

    public String getExtra_column6() {
        return extra_column6;
    }

    public void setExtra_column6(String extra_column6) {
        this.extra_column6 = extra_column6;
    }
}
