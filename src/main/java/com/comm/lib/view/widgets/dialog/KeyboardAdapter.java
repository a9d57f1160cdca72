/*
 * Binds a list of key labels into a RecyclerView grid of key cells, each inflated from
 * item_key_board with a text view and a delete layout. Position 9 shows its label with the
 * selector_item_del background, position 11 shows the delete layout instead of the text, and every
 * other position shows its label. Each holder gets click listeners on both the text and the delete
 * layout, and they check the package-visible listener field that KeyboardView assigns.
 */
package com.comm.lib.view.widgets.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.lib.ResourceIds;

import java.util.List;

/**
 * 软键盘
 */
public final class KeyboardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> keys;
    /**
     * Package-visible so KeyboardView can assign it; it stays null until then, and both click
     * handlers test for null.
     */
    OnKeyClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeyViewHolder keyHolder = (KeyViewHolder) holder;
        // The indices assume the twelve-item list KeyboardView builds, where index 9 is "." and
        // index 11 is the empty delete slot.
        if (position == 9) { // “.”
            keyHolder.keyText.setText(keys.get(position));
            keyHolder.keyText.setBackgroundResource(ResourceIds.drawable.selector_item_del);
        } else if (position == 11) { // 删除
            // The delete key hides the text view, so its empty label is never shown and only the
            // delete layout is visible.
            keyHolder.deleteLayout.setVisibility(View.VISIBLE);
            keyHolder.keyText.setVisibility(View.GONE);
        } else {
            keyHolder.keyText.setText(keys.get(position));
        }
    }

    public KeyboardAdapter(Context context, List<String> keys) {
        this.context = context;
        this.keys = keys;
    }

    public interface OnKeyClickListener {
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells rather than failing.
        return keys == null ? 0 : keys.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        View convertView = LayoutInflater.from(context).inflate(ResourceIds.layout.item_key_board, parent, false);
        // Declared final so the anonymous click listeners can read this holder's adapter position
        // when a click happens.
        final KeyViewHolder keyHolder = new KeyViewHolder(convertView);
        // 键盘数字点击事件
        keyHolder.keyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    keyHolder.getAdapterPosition();
                }
            }
        });
        // 删除键点击事件
        keyHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    keyHolder.getAdapterPosition();
                }
            }
        });
        return keyHolder;
    }

    final class KeyViewHolder extends RecyclerView.ViewHolder {
        private View convertView;
        public TextView keyText; // 键盘数字
        public RelativeLayout deleteLayout; // 删除按键

        public KeyViewHolder(View convertView) {
            super(convertView);
            this.convertView = convertView;
            // Both views are looked up inside the item view, so every holder has its own text and
            // delete layout.
            keyText = convertView.findViewById(ResourceIds.id.tv_key);
            deleteLayout = convertView.findViewById(ResourceIds.id.rl_del);
        }

    }
}
