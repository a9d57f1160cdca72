// Stand-in for CircleDialog 3.x com.mylhyl.circledialog.params.TextParams (body text settings; text size in px).
package com.mylhyl.circledialog.params;

public class TextParams {
    public String text;
    public int textSize = 45;
    public int textColor = 0xFF333333;
}
