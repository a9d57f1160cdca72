/*
 * Helpers for the legacy android.hardware.Camera API. They rotate the preview to match the
 * display, record which camera facings exist, and choose a preview size by exact match or nearest
 * aspect ratio.
 */
package com.meldatra.tmyl.util;

import android.app.Activity;
import android.hardware.Camera;

import java.util.List;

public final class CameraUtils {

    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // Display rotation values 0 to 3 are Surface.ROTATION_0 to ROTATION_270 and map to 0, 90,
        // 180 and 270 degrees.
        switch (rotation) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
        }
        int result;
        // Facing 1 is CAMERA_FACING_FRONT, whose image is mirrored, so the rotation is reversed.
        // Example in portrait with sensor orientation 270: (270+0)%360=270, then (360-270)%360=90.
        // A back camera with orientation 90 gives (90-0+360)%360=90.
        if (info.facing == 1) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    public static CameraFacingInfo getCameraFacingInfo() {
        CameraFacingInfo cameraInfo = new CameraFacingInfo();
        int cameraNum = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraNum; i++) {
            Camera.CameraInfo camInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, camInfo);
            // 1 is front and 0 is back; any other facing value sets neither flag.
            if (camInfo.facing == 1) {
                cameraInfo.hasFront = true;
            } else if (camInfo.facing == 0) {
                cameraInfo.hasBack = true;
            }
        }
        return cameraInfo;
    }

    /**
     * Preview sizes are listed in landscape, so the screen's width and height are compared
     * swapped.
     */
    public static Camera.Size getOptimalPreviewSize(int screenWidth, int screenHeight, List<Camera.Size> preSizeList) {
        for (Camera.Size size : preSizeList) {
            // Example: a 1080x1920 screen exactly matches a 1920x1080 preview, which is returned
            // at once.
            if (size.width == screenHeight && size.height == screenWidth) {
                return size;
            }
        }

        // Otherwise, the size at least 720 wide with the closest width/height ratio wins, e.g.
        // 1920/1080≈1.78 against 1280x720≈1.78. Ties keep the earlier size because the comparison
        // is strict. The result is null if no size is 720 or wider.
        float ratio = (float) screenHeight / (float) screenWidth;
        float minRatioDistance = Float.MAX_VALUE;
        Camera.Size result = null;
        for (Camera.Size size : preSizeList) {
            if (size.width < 720) {
                continue;
            }

            float cRatio = (float) size.width / (float) size.height;
            float distance = Math.abs(ratio - cRatio);
            if (distance < minRatioDistance) {
                minRatioDistance = distance;
                result = size;
            }
        }
        return result;
    }
}
