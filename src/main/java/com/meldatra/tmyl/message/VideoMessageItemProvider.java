/*
 * Displays a video message as a thumbnail inside a chat bubble, and opens a full video player when
 * tapped. newView keeps the bubble layout and the rounded image in the row's tag. bindView picks
 * the bubble side from the message direction and loads the thumbnail from its URL. onItemClick
 * passes the video URL and a description string to the player screen in an intent bundle.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.comm.lib.view.widgets.RoundAngleImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.message.content.VideoMessage;
import com.meldatra.tmyl.view.activity.other.VideoPlayActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = VideoMessage.class)
public final class VideoMessageItemProvider extends IContainerItemProvider.MessageProvider<VideoMessage> {

    final class VideoViewHolder {
        RelativeLayout contentLayout;
        RoundAngleImageView thumbView;
    }

    @Override
    public View newView(final Context context, final ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_message, null);

        VideoViewHolder holder = new VideoViewHolder();
        holder.contentLayout = (RelativeLayout) view.findViewById(R.id.item_video_msg_content);
        holder.thumbView = (RoundAngleImageView) view.findViewById(R.id.item_video_msg_img);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int i, final VideoMessage message, final UIMessage uiMessage) {
        VideoViewHolder tag = (VideoViewHolder) v.getTag();

        // Sent messages get the right-hand bubble, and received ones get the left-hand bubble.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            tag.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        } else {
            tag.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        }
        String url = message.getThumbUrl();
        // The thumbnail is loaded on every bind, so a recycled row shows the current message's
        // image.
        ImageLoaderUtil.displayImage(url, tag.thumbView);
    }

    @Override
    public void onItemClick(View view, int i, VideoMessage content, UIMessage message) {
        // The player is started from the row view's context. Its extras go under the keys "url"
        // and "des".
        Intent videoIntent = new Intent(view.getContext(), VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", content.getVideoUrl());
        bundle.putString("des", view.getContext().getString(R.string.des_video_message));
        videoIntent.putExtras(bundle);
        view.getContext().startActivity(videoIntent);
    }

    @Override
    public Spannable getContentSummary(VideoMessage voiceMessage) {
        // The summary is a fixed label, whatever the message content is.
        return new SpannableString("[视频]");
    }

}
