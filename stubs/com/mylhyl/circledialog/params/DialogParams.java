// Stand-in for CircleDialog 3.x com.mylhyl.circledialog.params.DialogParams (dialog box settings).
package com.mylhyl.circledialog.params;

public class DialogParams {
    public float width = 0.9f;
    public int gravity = android.view.Gravity.CENTER;
    public boolean canceledOnTouchOutside = true;
    public boolean cancelable = true;
    public int backgroundColor = 0xFFFFFFFF;
}
