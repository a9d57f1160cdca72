// Stand-in for CircleDialog 3.x com.mylhyl.circledialog.callback.ConfigText.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

public abstract class ConfigText {
    public abstract void onConfig(TextParams params);
}
