// Stand-in for RongCloud IMKit 2.x io.rong.imkit.plugin.IPluginModule (input-bar extension button).
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, Object extension);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
