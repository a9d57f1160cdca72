// Stand-in for EasyPhotos 2.x com.huantansheng.easyphotos.builder.AlbumBuilder: start(requestCode) opens the picker
// screen (EasyPhotosActivity stand-in), whose result carries the chosen file paths under "keyOfEasyPhotosResultPaths".
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private Activity activity;
    private Fragment fragment;

    private AlbumBuilder() {
    }

    public static AlbumBuilder create(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        Setting.clear();
        AlbumBuilder b = new AlbumBuilder();
        b.activity = activity;
        Setting.isShowCamera = isShowCamera;
        Setting.imageEngine = imageEngine;
        return b;
    }

    public static AlbumBuilder create(Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        Setting.clear();
        AlbumBuilder b = new AlbumBuilder();
        b.fragment = fragment;
        Setting.isShowCamera = isShowCamera;
        Setting.imageEngine = imageEngine;
        return b;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        Setting.count = selectorMaxCount;
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        Setting.fileProviderAuthority = authority;
        return this;
    }

    public void start(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), EasyPhotosActivity.class), requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
        }
    }
}
