package com.comm.lib.bean;

import java.io.Serializable;

/**
 * 已安装应用信息
 */
public class UserApp implements Serializable {
    private String appName;
    private String packageName;

    public UserApp() {
    }

    public UserApp(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
