/*
 * Renders a LocMessage as a map card and opens a map screen on tap. newView inflates the map
 * layout and caches its views in a holder tag. bindView sizes the card, picks the bubble side from
 * the direction, loads the snapshot image and sets the info and description text. The summary is a
 * fixed bracketed location tag whatever the content. A tap passes the latitude and longitude to
 * MapViewActivity.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.lib.app.AppContext;
import com.comm.lib.ui.ScreenUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.ImageRequestManager;
import com.meldatra.tmyl.message.content.LocMessage;
import com.meldatra.tmyl.view.activity.other.MapViewActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = LocMessage.class)
public final class LocMessageProvider extends IContainerItemProvider.MessageProvider {
    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {
        LocMessage msg = (LocMessage) content;
        // The width is the screen width minus 60dp, recomputed on every bind. On a 1080px screen
        // where 60dp converts to 180px, the card is 900px wide.
        v.getLayoutParams().width = ScreenUtils.getScreenWidth(v.getContext()) - ScreenUtils.dp2px(v.getContext(), 60.0f);
        LocMessageViewHolder holder = (LocMessageViewHolder) v.getTag();
        // File-style bubbles are used on both sides instead of the plain text ones.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        } else {
            holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        }
        String url = msg.getUrl();
        ImageView mapImage = holder.mapImage;
        // The raw URL goes through ImageLoaderUtil.resolveUrl before loading, and the result may
        // be null.
        String imageUrl = ImageLoaderUtil.resolveUrl(url);
        // The map snapshot is only loaded when a usable URL could be resolved
        if (imageUrl != null) {
            ((ImageRequestManager) com.bumptech.glide.Glide.with(AppContext.application)).load(imageUrl).centerCrop()
                    .placeholder(R.drawable.bg_placeholder).dontAnimate().into(mapImage);
        }
        holder.info.setText(msg.getInfo());
        holder.desc.setText(msg.getDes());
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return new SpannableString("[位置信息]");
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        LocMessage msg = (LocMessage) content;
        Intent i = new Intent(view.getContext(), MapViewActivity.class);
        // The coordinates travel under the extra keys lat and lng, which the map screen must read
        // under the same names.
        i.putExtra("lat", msg.getLat());
        i.putExtra("lng", msg.getLng());
        view.getContext().startActivity(i);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_message, null);
        LocMessageViewHolder holder = new LocMessageViewHolder();
        holder.contentLayout = (RelativeLayout) view.findViewById(R.id.item_map_msg_content);
        holder.mapImage = (ImageView) view.findViewById(R.id.item_map_msg_mv);
        holder.info = (TextView) view.findViewById(R.id.item_map_msg_info);
        holder.desc = (TextView) view.findViewById(R.id.item_map_msg_des);
        view.setTag(holder);
        return view;
    }

    /**
     * Caches the four views looked up in newView, so each bind avoids repeating those lookups.
     */
    final class LocMessageViewHolder {
        RelativeLayout contentLayout;
        TextView desc;
        ImageView mapImage;
        TextView info;

        LocMessageViewHolder() {
        }
    }
}
