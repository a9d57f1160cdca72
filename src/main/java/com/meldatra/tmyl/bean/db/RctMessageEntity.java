package com.meldatra.tmyl.bean.db;

/**
 * A row of the IM SDK's local message table.
 */
public class RctMessageEntity {
    private Long id;
    private String target_id;
    private String sender_id;
    private String clazz_name;

    public RctMessageEntity() {
    }

    public RctMessageEntity(Long id, String target_id, String sender_id, String clazz_name) {
        this.id = id;
        this.target_id = target_id;
        this.sender_id = sender_id;
        this.clazz_name = clazz_name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
