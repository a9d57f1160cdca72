// Stand-in for the UnionPay payment plugin's card list popup content (vendor SDK, not available):
// a close button above a list of the adapter's rows.
package com.unionpay.mobile.android.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class CardListView extends LinearLayout {
    private final ListView listView;
    private final TextView closeView;

    public CardListView(Context context, CardListAdapter adapter) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.BOTTOM);
        closeView = new TextView(context);
        closeView.setText("关闭");
        closeView.setGravity(Gravity.END);
        closeView.setBackgroundColor(Color.WHITE);
        addView(closeView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setCloseListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}
