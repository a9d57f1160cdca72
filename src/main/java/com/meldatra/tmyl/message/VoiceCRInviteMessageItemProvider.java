/*
 * Shows an invitation to a voice chat room as a text bubble, and on tap opens the audio room
 * screen for the room id in the message. newView keeps the bubble and its text views in the row's
 * tag. bindView chooses the bubble side from the message direction and sets the invitation text.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.VoiceCRInviteMessage;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = VoiceCRInviteMessage.class)
public final class VoiceCRInviteMessageItemProvider extends IContainerItemProvider.MessageProvider<VoiceCRInviteMessage> {

    final class VoiceInviteViewHolder {
        RelativeLayout bubbleLayout;
        TextView content;
        TextView lookView;
    }

    @Override
    public View newView(final Context context, final ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_voice_cr_invite_message, null);

        VoiceInviteViewHolder holder = new VoiceInviteViewHolder();
        holder.bubbleLayout = (RelativeLayout) view.findViewById(R.id.item_voice_cr_invite_message);
        holder.content = (TextView) view.findViewById(R.id.item_voice_cr_invite_content);
        holder.lookView = (TextView) view.findViewById(R.id.item_voice_cr_invite_look);
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int i, final VoiceCRInviteMessage message, final UIMessage uiMessage) {
        VoiceInviteViewHolder tag = (VoiceInviteViewHolder) v.getTag();

        // Outgoing invitations use the right-hand bubble, and incoming ones use the left-hand
        // bubble.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            tag.bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        } else {
            tag.bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        }
        // The text is set on every bind because rows are recycled.
        tag.content.setText(message.getContent());


    }

    @Override
    public void onItemClick(View view, int i, VoiceCRInviteMessage content, UIMessage message) {
        // The room to open comes from the tapped message's room id, not from any state in this
        // provider.
        AudioRoomActivity.start(view.getContext(),content.getRoomId());
    }

    @Override
    public Spannable getContentSummary(VoiceCRInviteMessage voiceMessage) {
        // The summary is a fixed label, whatever the invitation text is.
        return new SpannableString("[语聊邀请]");
    }

}
