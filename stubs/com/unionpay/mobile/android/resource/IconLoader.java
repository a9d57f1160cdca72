// Stand-in for the UnionPay payment plugin's icon loader (vendor SDK, not available): the plugin's
// icons are not available, so plain colour drawables stand for them.
package com.unionpay.mobile.android.resource;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class IconLoader {
    private static IconLoader instance;

    public static synchronized IconLoader getInstance(Context context) {
        if (instance == null) {
            instance = new IconLoader();
        }
        return instance;
    }

    public Drawable getIcon(int id, int width, int height) {
        return new ColorDrawable(id >= 2000 ? 0xFFFFFFFF : 0xFFCCCCCC);
    }

    public Drawable getDrawable(int id, int width, int height) {
        return getIcon(id, width, height);
    }
}
