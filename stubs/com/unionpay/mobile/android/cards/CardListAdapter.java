// Stand-in for the UnionPay payment plugin's card list adapter (vendor SDK, not available): a header
// row (title and label), one row per card ("name" or "text" of each map) and an "add card" row.
package com.unionpay.mobile.android.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> cards;
    public final List<View.OnClickListener> clickListeners = new ArrayList<>();
    public String title;
    public String label;
    public boolean editMode;
    public int selectedPosition;
    private final String selectedText;

    public CardListAdapter(Context context, List<Map<String, Object>> cards, String title, String selectedText,
                           String label, int selectedPosition, int mode) {
        this.context = context;
        this.cards = cards;
        this.title = title;
        this.selectedText = selectedText;
        this.label = label;
        this.selectedPosition = selectedPosition;
    }

    public int getHeaderCount() {
        return 1;
    }

    private int cardCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public int getCount() {
        return getHeaderCount() + cardCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        int index = position - getHeaderCount();
        return index >= 0 && index < cardCount() ? cards.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getItemText(int position) {
        if (position < getHeaderCount()) {
            return title;
        }
        int index = position - getHeaderCount();
        if (index >= cardCount()) {
            return "添加银行卡";
        }
        Map<String, Object> card = cards.get(index);
        Object text = card.get("name") != null ? card.get("name") : card.get("text");
        return text != null ? String.valueOf(text) : selectedText;
    }

    /**
     * Only card rows can be deleted.
     */
    public boolean isDeletable(int position) {
        int index = position - getHeaderCount();
        return index >= 0 && index < cardCount();
    }

    public void toggleEditMode() {
        editMode = !editMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        if (position == 0) {
            textView.setText(title + "    " + label);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (View.OnClickListener listener : clickListeners) {
                        listener.onClick(v);
                    }
                }
            });
        } else {
            textView.setOnClickListener(null);
            textView.setClickable(false);
            String text = getItemText(position);
            textView.setText(editMode && isDeletable(position) ? text + "  ×" : text);
            textView.setSelected(position == selectedPosition);
        }
        return textView;
    }
}
