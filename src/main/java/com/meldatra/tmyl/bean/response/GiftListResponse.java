package com.meldatra.tmyl.bean.response;

public class GiftListResponse {
    private String svg;
    private int coins;
    private boolean selected;
    private String id;
    private int cnt;
    private String icon;
    private String title;

    public String getSvg() {
        return svg;
    }

    public int getCoins() {
        return coins;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
