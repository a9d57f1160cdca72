/*
 * Plugin states whose value strings equal their constant names, so getValue matches name().
 */
package com.meldatra.tmyl.bean.emums;

public enum PluginState {
    NOT_INSTALL("NOT_INSTALL"),
    NEED_UPDATE("NEED_UPDATE"),
    NORMAL("NORMAL");
    String value;

    PluginState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
