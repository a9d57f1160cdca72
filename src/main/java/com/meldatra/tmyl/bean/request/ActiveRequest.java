/*
 * Builds a request that adds the current user id and the subset of four runtime permissions
 * already granted to the common device fields filled by BaseRequest.
 */
package com.meldatra.tmyl.bean.request;

import android.Manifest;

import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.helper.UserManager;

import io.rong.imkit.utilities.PermissionCheckUtil;

import java.util.ArrayList;
import java.util.List;

public class ActiveRequest extends BaseRequest {
    private String uid;// (string): 用户 ID
    private String[] requestPermission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO
    };
    private List<String> grantedPermission = new ArrayList<>();


    /**
     * The superclass constructor runs first, so the device fields are filled before this body
     * runs. uid stays null when no user info exists. With no current activity, the permission list
     * stays empty, because each check needs an activity.
     */
    public ActiveRequest() {
        if (UserManager.InstanceHolder.getInstance().hasUserInfo()){
            this.uid =  UserManager.InstanceHolder.getInstance().userInfo.getId();
        }

        if (AppManager.getInstance().currentActivity() == null){
            return;
        }

        // Permissions that pass the check are added in array order, and the others are skipped.
        for (String per  : requestPermission) {
            if (PermissionCheckUtil.checkPermissions(AppManager.getInstance().currentActivity(),
                    per)){
                grantedPermission.add(per);
            }
        }
    }


}
