/*
 * Holds which camera facings exist and the current facing; CameraUtils.getCameraFacingInfo sets
 * the two flags.
 */
package com.meldatra.tmyl.util;

import android.hardware.Camera;

/**
 * 类描述： 摄像头方向信息类
 */
public final class CameraFacingInfo {
    public boolean hasFront;
    public boolean hasBack;    //是否有后接摄像头
    public int    currentFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public final int getDefaultFacing() {
        // Prefers front, then back, and gives -1 when neither flag is set.
        return hasFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : hasBack ? Camera.CameraInfo.CAMERA_FACING_BACK : -1;
    }

    public final int getCurrentFacing() {
        int facing = currentFacing;
        // currentFacing starts at the front value, so this throws only after a caller stores -1,
        // e.g. from getDefaultFacing on a device with no cameras.
        if (facing == -1) {
            throw new RuntimeException("sorry,you must call CameraInfo class function getSupportCameraFacing() first");
        } else {
            return facing;
        }
    }
}
