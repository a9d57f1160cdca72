/*
 * Holds three registration page settings: two boolean flags and a version string, each with a
 * plain getter and setter.
 */
package com.meldatra.tmyl.bean.response;

public class RegConfigBean {
    private boolean hideOneKeyReg;
    private boolean forbidScreenShot;
    /**
     * Stored as a String. This class does no parsing or comparison of it.
     */
    private String regPageVersion;

    public boolean isHideOneKeyReg() {
        return hideOneKeyReg;
    }

    public void setHideOneKeyReg(boolean hideOneKeyReg) {
        this.hideOneKeyReg = hideOneKeyReg;
    }

    public boolean isForbidScreenShot() {
        return forbidScreenShot;
    }

    public void setForbidScreenShot(boolean forbidScreenShot) {
        this.forbidScreenShot = forbidScreenShot;
    }

    public String getRegPageVersion() {
        return regPageVersion;
    }

    public void setRegPageVersion(String regPageVersion) {
        this.regPageVersion = regPageVersion;
    }
}
