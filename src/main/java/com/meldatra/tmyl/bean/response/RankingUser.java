package com.meldatra.tmyl.bean.response;

public class RankingUser {
    private SimpleUser user;
    private String index;
    private long coins;
    private long differCoins;

    public SimpleUser getUser() {
        return user;
    }

    public String getIndex() {
        return index;
    }

    public long getCoins() {
        return coins;
    }

    public long getDifferCoins() {
        return differCoins;
    }
}
