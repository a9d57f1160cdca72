/*
 * Renders a GiftMessage as a card showing the gift image, title and coin value, plus a hint that
 * reads differently for sent and received gifts. newView inflates the gift layout and caches its
 * views in a holder set as the tag, which bindView reads back. Taps are ignored. The summary is a
 * bracketed gift tag followed by the gift title.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.message.content.GiftMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = GiftMessage.class)
public final class GiftMessageProvider extends IContainerItemProvider.MessageProvider {

    /**
     * A non-static inner class, so each holder keeps a reference to its provider. It only caches
     * the five views looked up in newView.
     */
    final class GiftMessageViewHolder {
        RelativeLayout contentLayout;
        TextView desc;
        TextView hint;
        ImageView img;
        TextView title;

        GiftMessageViewHolder() {
        }
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        // Casts with no null check, so the data must be a GiftMessage.
        return new SpannableString("[礼物]" + ((GiftMessage) data).getTitle());
    }

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {
        GiftMessage msg = (GiftMessage) content;
        GiftMessageViewHolder holder = (GiftMessageViewHolder) v.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // ImageLoaderUtil loads the gift icon URL into the image view.
        ImageLoaderUtil.displayImage(msg.getIcon(), holder.img);
        holder.title.setText(msg.getTitle());
        // The coin count is followed directly by the unit string: 20 coins gives "20" plus that
        // string, with no space between them.
        holder.desc.setText(msg.getCoins() + v.getContext().getString(R.string.jewel));
        // The message direction chooses between the sent and received hint strings.
        holder.hint.setText(v.getContext().getString(message.getMessageDirection() == Message.MessageDirection.SEND ? R.string.hint_giftmsg_send : R.string.hint_giftmsg_receive));
    }

    /**
     * An empty override, so tapping a gift bubble does nothing.
     */
    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_message, null);
        GiftMessageViewHolder holder = new GiftMessageViewHolder();
        holder.contentLayout = (RelativeLayout) view.findViewById(R.id.item_gift_msg_content);
        holder.img = (ImageView) view.findViewById(R.id.item_gift_msg_img);
        holder.title = (TextView) view.findViewById(R.id.item_gift_msg_title);
        holder.desc = (TextView) view.findViewById(R.id.item_gift_msg_des);
        holder.hint = (TextView) view.findViewById(R.id.item_gift_msg_hint);
        view.setTag(holder);
        return view;
    }
}
