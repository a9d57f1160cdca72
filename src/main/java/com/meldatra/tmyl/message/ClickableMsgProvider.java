/*
 * Shows a text bubble for a ClickableMsg and turns a tap into an in-app action. newView inflates
 * the kit's text-message layout and caches its text view as the view's tag. bindView picks the
 * bubble side from the message direction and sets the text. The conversation summary is the text,
 * cut to 100 characters and passed through the emoji helper. onItemClick switches on the message's
 * action to open a profile page, a private chat, a call, phone binding or profile editing.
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

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.message.content.ClickableMsg;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.user.EditUserInfoActivity;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = ClickableMsg.class)
public final class ClickableMsgProvider extends IContainerItemProvider.MessageProvider {

    static final class ClickableMsgViewHolder {
        AutoLinkTextView message;

        ClickableMsgViewHolder() {
        }
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return null;
    }

    /**
     * Returns null when the content or its text is null. A 150-character text yields a summary
     * made of its first 100 characters.
     */
    @Override
    public Spannable getContentSummary(Context context, MessageContent data) {
        Spannable content = null;
        ClickableMsg msg = (ClickableMsg) data;
        if (msg == null) {
            return content;
        }
        String text = msg.getText();
        if (text == null) {
            return content;
        }
        if (text.length() > 100) {
            text = text.substring(0, 100);
        }
        return new SpannableString(AndroidEmoji.ensure(text));
    }

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {
        ClickableMsg msg = (ClickableMsg) content;
        ClickableMsgViewHolder holder = (ClickableMsgViewHolder) v.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // A null text skips setText instead of passing null to the view.
        if (msg.getText() != null) {
            holder.message.setText(msg.getText());
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_text_message, null);
        ClickableMsgViewHolder holder = new ClickableMsgViewHolder();
        holder.message = (AutoLinkTextView) view.findViewById(android.R.id.text1);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        ClickableMsg msg = (ClickableMsg) content;
        Bundle bundle;
        Intent i;
        switch (msg.getAction()) {
            // Opens the person-home screen supplied by BrowserNavigator, with the target uid and a
            // flag marking that it was opened from a chat.
            case USER_PAGE:
                bundle = new Bundle();
                bundle.putString("uid", msg.getTargetId());
                bundle.putBoolean("isFromChat", true);
                i = new Intent(view.getContext(), BrowserNavigator.getPersonHomeClass());
                i.putExtras(bundle);
                view.getContext().startActivity(i);
                return;
            // Opens a private chat with the target, passing its name and icon for display.
            case CHAT:
                ImManager.getInstance();
                ImManager.startPrivateChat(view.getContext(), msg.getTargetId(), msg.getName(), msg.getIcon());
                return;
            // Starts a call to the target through ImManager, with its id, name and icon.
            case MAKE_CALL:
                Context context = view.getContext();
                String targetId = msg.getTargetId();
                String name = msg.getName();
                String icon = msg.getIcon();
                ImManager.getInstance().startCall(context, targetId, name, icon);
                return;
            case BIND_PHONE_NUM:
                view.getContext().startActivity(new Intent(view.getContext(), BindPhoneActivity.class));
                return;
            case EDIT_PROFILE:
                view.getContext().startActivity(new Intent(view.getContext(), EditUserInfoActivity.class));
                return;
            // Any other action leaves the tap without effect.
            default:
                return;
        }
    }
}
