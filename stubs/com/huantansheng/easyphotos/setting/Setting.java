// Stand-in for EasyPhotos 2.x com.huantansheng.easyphotos.setting.Setting (the album's settings, static fields).
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;

public class Setting {
    public static int count = 1;
    public static boolean isShowCamera = false;
    public static String fileProviderAuthority = null;
    public static List<String> filterTypes = new ArrayList<>();
    public static long videoMaxSecond = Long.MAX_VALUE;
    public static long videoMinSecond = 0L;
    public static ImageEngine imageEngine = null;

    public static boolean isOnlyVideo() {
        return filterTypes.size() == 1 && "video".equals(filterTypes.get(0));
    }

    public static void clear() {
        count = 1;
        isShowCamera = false;
        fileProviderAuthority = null;
        filterTypes = new ArrayList<>();
        videoMaxSecond = Long.MAX_VALUE;
        videoMinSecond = 0L;
        imageEngine = null;
    }
}
