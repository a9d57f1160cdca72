// Stand-in for CircleDialog 3.x com.mylhyl.circledialog.params.TitleParams (title settings; text size in px).
package com.mylhyl.circledialog.params;

public class TitleParams {
    public String text;
    public int textSize = 60;
    public int textColor = 0xFF000000;
}
