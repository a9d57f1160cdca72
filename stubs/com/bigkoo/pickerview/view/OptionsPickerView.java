// Stand-in for Android-PickerView 4.1.x com.bigkoo.pickerview.view.OptionsPickerView: a bottom dialog with one or
// two linked wheels (platform NumberPickers). Items show getPickerViewText() when they have it, else toString().
// With a custom layout, that layout sits above the wheels and the app's CustomListener wires it; otherwise a
// title bar with cancel / confirm is shown. Confirm (or returnData()) reports the selection.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private View root;
    private List<?> items1;
    private List<? extends List<?>> items2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.options = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
            content.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(builder.context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            Button cancel = new Button(builder.context);
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            TextView title = new TextView(builder.context);
            title.setGravity(Gravity.CENTER);
            title.setText(builder.textContentTitle);
            Button ok = new Button(builder.context);
            ok.setText(android.R.string.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData(v);
                    dismiss();
                }
            });
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(ok);
            content.addView(bar);
        }
        LinearLayout wheels = new LinearLayout(builder.context);
        wheel1 = new NumberPicker(builder.context);
        wheel2 = new NumberPicker(builder.context);
        wheel1.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(wheels);
        root = content;
        dialog.setContentView(content);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                bindSecond(newVal, 0);
            }
        });
    }

    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            Object v = m.invoke(item);
            return v == null ? "" : v.toString();
        } catch (Exception e) {
            return item.toString();
        }
    }

    private static void bind(NumberPicker picker, List<?> items, int selected) {
        picker.setDisplayedValues(null);
        int n = items == null ? 0 : items.size();
        if (n == 0) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{""});
            return;
        }
        String[] labels = new String[n];
        for (int i = 0; i < n; i++) {
            labels[i] = label(items.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(n - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(selected, n - 1)));
        picker.setWrapSelectorWheel(false);
    }

    private void bindSecond(int index1, int selected) {
        if (items2 == null || index1 < 0 || index1 >= items2.size()) {
            wheel2.setVisibility(View.GONE);
            return;
        }
        wheel2.setVisibility(View.VISIBLE);
        bind(wheel2, items2.get(index1), selected);
    }

    public void setPicker(List options1Items, List options2Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        bind(wheel1, options1Items, options.option1);
        bindSecond(wheel1.getValue(), 0);
    }

    public void setPicker(List options1Items) {
        setPicker(options1Items, null);
    }

    public void setSelectOptions(int option1) {
        wheel1.setValue(option1);
        bindSecond(option1, 0);
    }

    public void show() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        returnData(root);
    }

    private void returnData(View v) {
        if (options.optionsSelectListener != null) {
            int o2 = items2 == null ? 0 : wheel2.getValue();
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), o2, 0, v);
        }
    }
}
