/*
 * Lists twelve dating activity kinds, each bundling a drawable resource id, a Chinese label and a
 * hex color string, read through the getters.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum DatingType {
    /**
     * Each ordinal is one less than its icon suffix, so SPORTS is ordinal 0 with
     * icon_dating_type_1 and SING is ordinal 11 with icon_dating_type_12; reordering constants
     * breaks that match.
     */
    SPORTS(R.drawable.icon_dating_type_1, "运动", "#5d9cec"),
    NIGHTCLUB(R.drawable.icon_dating_type_2, "泡吧", "#ffc244"),
    ON_VACATION(R.drawable.icon_dating_type_3, "度假", "#44dd8a"),
    SHOW(R.drawable.icon_dating_type_4, "演出展览", "#a989f7"),
    HEALTH_CARE(R.drawable.icon_dating_type_5, "美容养生", "#f75197"),
    EXCITE(R.drawable.icon_dating_type_6, "刺激冒险", "#ff6d5a"),
    OTHER(R.drawable.icon_dating_type_7, "其他", "#454f5d"),
    DELICACY(R.drawable.icon_dating_type_8, "美食", "#ffce54"),
    MOVIE(R.drawable.icon_dating_type_9, "电影", "#ac92ec"),
    SHOPPING(R.drawable.icon_dating_type_10, "逛街", "#f36d6d"),
    PLAY(R.drawable.icon_dating_type_11, "游玩", "#4a91ea"),
    SING(R.drawable.icon_dating_type_12, "唱歌", "#f97ec3");

    DatingType(int icTYpe, String des, String color){
        this.icTYpe=icTYpe;
        this.des=des;
        this.color=color;
    }
    private int icTYpe;
    private String des;
    /**
     * Kept as #rrggbb text, not as a packed color int.
     */
    private String color;

    public final int getIcTYpe() {
        return icTYpe;
    }

    public final String getDes() {
        return des;
    }

    public final String getColor() {
        return color;
    }
}
