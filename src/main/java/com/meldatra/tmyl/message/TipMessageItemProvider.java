/*
 * Shows a tip message as one centered line of text, and uses the same text as the conversation
 * summary. newView inflates the layout and keeps the TextView in the row's tag, and bindView reads
 * it back to set the text. Tapping a tip does nothing.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.TipMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * The tip sits in the horizontal center with no portrait, progress or warning marks, and its
 * summary is shown without a sender name.
 */
@ProviderTag(messageContent = TipMessage.class,
        centerInHorizontal = true,showPortrait = false,
        showProgress = false,
        showSummaryWithName = false,
        showWarning = false)
public final class TipMessageItemProvider extends IContainerItemProvider.MessageProvider<TipMessage> {
    static final class TipViewHolder {
        TextView message;
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_tip_message , null);
        TipViewHolder holder = new TipViewHolder();
        holder.message = (TextView) view.findViewById(R.id.rc_msg);
        view.setTag(holder);

        return view;
    }


    @Override
    public void bindView(View v, int position, TipMessage content, UIMessage message) {
        TipViewHolder tagV = (TipViewHolder) v.getTag();
        // Rows are recycled, so the text is set on every bind.
        tagV.message.setText(content.getText());
    }

    @Override
    public Spannable getContentSummary(TipMessage content) {
        // The summary text is the same as the text shown in the row.
        return new SpannableString(content.getText());
    }

    @Override
    public void onItemClick(View view, int position, TipMessage content, UIMessage message) {

    }
}
