/*
 * Renders and handles the chat bubble for a CallLostMessage. newView inflates the call-end layout
 * once and caches its child views in a holder stored as the view's tag, and bindView reads that
 * tag back to fill the bubble for each message. The bubble side and the time color follow the
 * message direction. The body always shows the no-response string with a cancel icon on its right.
 * A tap starts an audio call to the conversation's target, and a long press offers a single delete
 * option that removes the message remotely.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.message.content.CallLostMessage;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.Date;

@ProviderTag(messageContent = CallLostMessage.class)
public final class CallLostMessageProvider extends IContainerItemProvider.MessageProvider {

    /**
     * Caches the views looked up in newView, so bindView can fill a recycled row without calling
     * findViewById again.
     */
    static final class CallLostViewHolder {
        TextView callback;
        TextView hangupTime;
        AutoLinkTextView message;
        RelativeLayout viewContent;

        CallLostViewHolder() {
        }
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return null;
    }

    @Override
    public void bindView(final View v, int position, MessageContent content, final UIMessage message) {
        CallLostMessage msg = (CallLostMessage) content;
        CallLostViewHolder holder = (CallLostViewHolder) v.getTag();
        // Nothing is bound when either the message wrapper or the cast content is null.
        if (message != null && msg != null) {
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.viewContent.setBackgroundResource(R.drawable.rc_ic_bubble_right);
                holder.hangupTime.setTextColor(v.getResources().getColor(R.color.rc_voip_color_right));
            } else {
                holder.viewContent.setBackgroundResource(R.drawable.rc_ic_bubble_left);
                holder.hangupTime.setTextColor(v.getResources().getColor(R.color.rc_voip_color_left));
            }
            // The sent time in milliseconds is wrapped in a Date and shown as month-day plus
            // 24-hour hours, minutes and seconds.
            holder.hangupTime.setText(RongDateUtils.formatDate(new Date(message.getSentTime()), "MM-dd HH:mm:ss"));
            Drawable audio_left_drawable = v.getResources().getDrawable(R.drawable.rc_voip_audio_right_cancel);
            String timeNum = v.getResources().getString(R.string.rc_voip_mo_no_response);
            holder.message.setText(timeNum);
            holder.message.setTextColor(v.getResources().getColor(R.color.rc_voip_color_right));
            holder.message.setCompoundDrawablePadding(15);
            // Compound drawables are drawn only once they have bounds, so the icon's intrinsic
            // size is set before it is placed in the right-hand slot.
            audio_left_drawable.setBounds(0, 0, audio_left_drawable.getIntrinsicWidth(), audio_left_drawable.getIntrinsicHeight());
            holder.message.setCompoundDrawables(null, null, audio_left_drawable, null);
        }
    }

    @Override
    public Spannable getContentSummary(Context context, MessageContent data) {
        CallLostMessage msg = (CallLostMessage) data;
        // A media type of 1 picks the audio summary string; any other value, such as 2, picks the
        // video one.
        return new SpannableString(context.getString(msg.getMediaType() == 1 ? R.string.rc_voip_message_audio : R.string.rc_voip_message_video));
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_voip_item_callend, null);
        CallLostViewHolder holder = new CallLostViewHolder();
        holder.message = (AutoLinkTextView) view.findViewById(R.id.rc_item_text_msg_tv);
        holder.callback = (TextView) view.findViewById(R.id.rc_item_text_msg_callback);
        holder.viewContent = (RelativeLayout) view.findViewById(R.id.rc_item_text_msg_content);
        holder.hangupTime = (TextView) view.findViewById(R.id.rc_item_text_msg_hangup_time);
        view.setTag(holder);
        return view;
    }

    /**
     * The index is the position chosen in the options dialog. Only index 0, the single delete
     * entry, deletes this one message remotely, with no callback.
     */
    private static void deleteMessage(final UIMessage message, int index) {
        if (index == 0) {
            RongIM.getInstance().deleteRemoteMessages(message.getMessage().getConversationType(), message.getMessage().getTargetId(), new Message[]{message.getMessage()}, null);
        }
    }

    @Override
    public void onItemLongClick(final View view, int position, MessageContent content, final UIMessage message) {
        String[] items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};
        // Builds a one-item dialog and passes the chosen index to deleteMessage.
        OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(which -> deleteMessage(message, which)).show();
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        // Always starts an audio call to the message's target id, passing null for the two
        // arguments between the id and the media type.
        ImManager.getInstance().startCallOfType(view.getContext(), message.getTargetId(), null, null, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    }
}
