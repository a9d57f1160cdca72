// Stand-in for the UnionPay payment plugin's form item base class (vendor SDK, not available):
// a vertical block of title row, content and link row that subclasses fill in.
package com.unionpay.mobile.android.paymethod.ui;

import android.content.Context;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.form.PayInputView;

import org.json.JSONObject;

public abstract class FormItem extends LinearLayout {

    /**
     * Receives clicks on the item's links.
     */
    public interface ActionListener {
        void onLinkClicked(String title, String href);
    }

    /**
     * Marker for listeners of the item's state.
     */
    public interface StateListener {
    }

    protected final Context context;
    protected String title;
    protected String value;
    protected RelativeLayout titleLayout;
    public ActionListener linkListener;

    public FormItem(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Builds the title row, the content and the link row, in that order.
     */
    public final void initView() {
        removeAllViews();
        titleLayout = new RelativeLayout(context);
        addTitle(titleLayout);
        addView(titleLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RelativeLayout content = new RelativeLayout(context);
        addContent(content);
        addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RelativeLayout links = new RelativeLayout(context);
        addLinks(links);
        addView(links, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getIndex() {
        return 0;
    }

    public abstract String getValue();

    public abstract boolean isValid();

    public abstract PayInputView.PayInputData getInputData();

    public abstract int getItemType();

    public abstract void addTitle(RelativeLayout parent);

    public abstract void addContent(RelativeLayout parent);

    public abstract void addLinks(RelativeLayout parent);

    public abstract void onRefresh();

    /**
     * The string under name, or "" when the object or the key is missing.
     */
    public static String getJsonString(JSONObject json, String name) {
        if (json == null) {
            return "";
        }
        return json.optString(name, "");
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    protected final void styleLink(TextView textView) {
        textView.setTextColor(0xFF007AFF);
        textView.setTextSize(14);
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
