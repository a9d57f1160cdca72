/*
 * Lists the four VIP privileges, each pairing a drawable resource id with a description string.
 * getDrawable and getDes expose these values read-only, and values() returns the constants in
 * declaration order.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum V2VipPrivilege {
    VIP_PRIVILEGE1(R.drawable.ic_vip_privilege1,"会员线下派对"),
    VIP_PRIVILEGE2(R.drawable.ic_vip_privilege2,"特权身份徽章"),
    VIP_PRIVILEGE3(R.drawable.ic_vip_privilege3,"提升曝光率"),
    VIP_PRIVILEGE4(R.drawable.ic_vip_privilege4,"UP约会成功率");
    private int drawable;
    private String des;

    V2VipPrivilege(int drawable, String des) {
        this.drawable = drawable;
        this.des = des;
    }

    public final int getDrawable() {
        return this.drawable;
    }

    public final String getDes() {
        return this.des;
    }


}
