// Stand-in for CircleDialog 3.x com.mylhyl.circledialog.callback.ConfigTitle.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public abstract class ConfigTitle {
    public abstract void onConfig(TitleParams params);
}
