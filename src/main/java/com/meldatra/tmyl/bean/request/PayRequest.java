/*
 * Carries payment request fields: the package name, signature and date that identify the app, plus
 * user id, product id, entry point, target phone number, a charge version and three flags, exposed
 * through getters and setters. It does not extend BaseRequest, so none of the device fields are
 * included.
 */
package com.meldatra.tmyl.bean.request;

import com.comm.lib.app.AppContext;
import com.comm.lib.ui.AppUtils;
import com.meldatra.tmyl.bean.emums.PayEntry;

public class PayRequest {
    /**
     * pkgName and pkgDate repeat the literals that BaseRequest assigns to pkg and pkgDate, so a
     * change to one should be made in both.
     */
    private String pkgName = "com.mxehvn";
    /**
     * The signature is computed when the object is created, so AppContext.application must be set
     * by then.
     */
    private String pkgSign = AppUtils.getAppSignature(AppContext.application);
    private String pkgDate = "202010221219";
    private String uid;
    private String pid;
    private PayEntry payEntry;
    private String targetTel;
    private boolean plugin;
    private boolean plugin2;
    private boolean bak;
    /**
     * chargeVersion stays null until setChargeVersion is called, and the three boolean flags
     * default to false.
     */
    private String chargeVersion;
    public String getChargeVersion() {
        return chargeVersion;
    }

    public void setChargeVersion(String chargeVersion) {
        this.chargeVersion = chargeVersion;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTargetTel() {
        return targetTel;
    }

    public void setTargetTel(String targetTel) {
        this.targetTel = targetTel;
    }

    public PayEntry getPayEntry() {
        return payEntry;
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }

    public boolean isPlugin() {
        return plugin;
    }

    public void setPlugin(boolean plugin) {
        this.plugin = plugin;
    }

    public boolean isBak() {
        return bak;
    }

    public void setBak(boolean bak) {
        this.bak = bak;
    }

    public boolean isPlugin2() {
        return plugin2;
    }

    public void setPlugin2(boolean plugin2) {
        this.plugin2 = plugin2;
    }
}
