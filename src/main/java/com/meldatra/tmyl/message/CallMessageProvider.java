/*
 * Renders and handles the chat bubble for a CallMessage, using the same call-end layout as the
 * lost-call provider. newView caches the child views in a holder set as the view's tag, and
 * bindView fills them. The bubble is always the left-hand one, and the text is the no-response
 * string with a cancel icon on its left. Tapping a bubble starts an audio call to the id carried
 * in the message content.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.message.content.CallMessage;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = CallMessage.class)
public final class CallMessageProvider extends IContainerItemProvider.MessageProvider {

    /**
     * Holds the views looked up once in newView and stored as the row's tag for reuse in bindView.
     */
    static final class CallMessageViewHolder {
        TextView callback;
        ViewGroup contentLayout;
        AutoLinkTextView message;

        CallMessageViewHolder() {
        }
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return null;
    }

    @Override
    public void bindView(final View v, int position, MessageContent content, final UIMessage message) {
        CallMessage msg = (CallMessage) content;
        CallMessageViewHolder holder = (CallMessageViewHolder) v.getTag();
        // Nothing is bound unless both the message wrapper and its cast content are non-null.
        if (message != null && msg != null) {
            holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            Drawable audio_left_drawable = v.getResources().getDrawable(R.drawable.rc_voip_audio_left_cancel);
            String timeNum = v.getResources().getString(R.string.rc_voip_mo_no_response);
            holder.message.setText(timeNum);
            holder.message.setCompoundDrawablePadding(15);
            // Bounds taken from the intrinsic size are needed before setCompoundDrawables, which
            // puts the icon in the left slot.
            audio_left_drawable.setBounds(0, 0, audio_left_drawable.getIntrinsicWidth(), audio_left_drawable.getIntrinsicHeight());
            holder.message.setCompoundDrawables(audio_left_drawable, null, null, null);
            holder.message.setTextColor(v.getResources().getColor(R.color.rc_voip_color_left));
        }
    }

    @Override
    public Spannable getContentSummary(Context context, MessageContent data) {
        // The summary is the audio call string whatever the message contains.
        return new SpannableString(context.getString(R.string.rc_voip_message_audio));
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        // The callee id comes from the content's getId, not from the message's target id as in the
        // lost-call provider.
        ImManager.getInstance().startCallOfType(view.getContext(), ((CallMessage) content).getId(), null, null, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_voip_item_callend, null);
        CallMessageViewHolder holder = new CallMessageViewHolder();
        holder.message = (AutoLinkTextView) view.findViewById(R.id.rc_item_text_msg_tv);
        holder.callback = (TextView) view.findViewById(R.id.rc_item_text_msg_callback);
        holder.contentLayout = (ViewGroup) view.findViewById(R.id.rc_item_text_msg_content);
        view.setTag(holder);
        return view;
    }
}
