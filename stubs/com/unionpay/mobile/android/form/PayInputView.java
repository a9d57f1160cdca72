// Stand-in for the UnionPay payment plugin's input form (vendor SDK, not available): one EditText per
// JSON field (name, type, value, placeholder, regexp), checked against its regexp.
package com.unionpay.mobile.android.form;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.unionpay.mobile.android.widgets.NamedValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayInputView extends LinearLayout {

    /**
     * The entered values by field name.
     */
    public static class PayInputData {
        public final Map<String, String> values = new HashMap<>();
    }

    public final List<NamedValue> inputs = new ArrayList<>();
    private final List<String> patterns = new ArrayList<>();

    public PayInputView(Context context, JSONArray fields, Object owner, String tag) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        if (fields == null) {
            return;
        }
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.optJSONObject(i);
            if (field == null) {
                continue;
            }
            EditText editText = new EditText(context);
            editText.setHint(field.optString("placeholder"));
            editText.setText(field.optString("value"));
            if ("password".equals(field.optString("type"))) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            addView(editText);
            inputs.add(new NamedValue(field.optString("name"), editText));
            patterns.add(field.optString("regexp", null));
        }
    }

    public static NamedValue findInput(List<NamedValue> inputs, String name) {
        for (NamedValue value : inputs) {
            if (name.equals(value.getName())) {
                return value;
            }
        }
        return null;
    }

    public boolean isValid() {
        for (int i = 0; i < inputs.size(); i++) {
            String pattern = patterns.get(i);
            if (pattern != null && !inputs.get(i).getValue().matches(pattern)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param onlyValid when true, returns null if a field does not match its regexp
     */
    public PayInputData getInputData(boolean onlyValid) {
        if (onlyValid && !isValid()) {
            return null;
        }
        PayInputData data = new PayInputData();
        for (NamedValue value : inputs) {
            data.values.put(value.getName(), value.getValue());
        }
        return data;
    }

    public void release() {
        removeAllViews();
        inputs.clear();
        patterns.clear();
    }
}
