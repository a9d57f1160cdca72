/*
 * Custom RelativeLayout for six-slot password entry that inflates layout_password. It collects six
 * dot image views and six frame layouts by id into parallel arrays. The numbers array holds one
 * entry per slot and is handed out directly, so callers fill or clear slots and update the
 * matching points themselves. getPassword joins the non-null entries in slot order.
 */
package com.comm.lib.view.widgets.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.comm.lib.ResourceIds;

/**
 * 密码输入框
 */
public class PasswordView extends RelativeLayout {
    private String[] numbers; // 密码数据
    private ImageView points[]; // 密码点
    private FrameLayout[] frameLayouts;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All three arrays have length 6, and index i in each one refers to the same slot.
        numbers = new String[6];
        points = new ImageView[6];
        frameLayouts = new FrameLayout[6];
        // Inflation must come before the lookups below, since findViewById only finds children
        // that have already been added.
        LayoutInflater.from(context).inflate(ResourceIds.layout.layout_password, this);
        points[0] = findViewById(ResourceIds.id.iv_0);
        points[1] = findViewById(ResourceIds.id.iv_1);
        points[2] = findViewById(ResourceIds.id.iv_2);
        points[3] = findViewById(ResourceIds.id.iv_3);
        points[4] = findViewById(ResourceIds.id.iv_4);
        points[5] = findViewById(ResourceIds.id.iv_5);
        frameLayouts[0] = findViewById(ResourceIds.id.fl_0);
        frameLayouts[1] = findViewById(ResourceIds.id.fl_1);
        frameLayouts[2] = findViewById(ResourceIds.id.fl_2);
        frameLayouts[3] = findViewById(ResourceIds.id.fl_3);
        frameLayouts[4] = findViewById(ResourceIds.id.fl_4);
        frameLayouts[5] = findViewById(ResourceIds.id.fl_5);
    }

    /**
     * Returns the array itself, so a caller's writes to it change what getPassword returns.
     */
    public String[] getNumbers() {
        return numbers;
    }

    public ImageView[] getPoints() {
        return points;
    }

    public FrameLayout[] getFrameLayouts() {
        return frameLayouts;
    }

    public String getPassword() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < numbers.length; i++) {
            // Null slots are skipped: {"1","2",null,null,null,null} gives "12", and an all-null
            // array gives an empty string.
            if (numbers[i] != null) {
                builder.append(numbers[i]);
            }
        }
        return builder.toString();
    }
}
