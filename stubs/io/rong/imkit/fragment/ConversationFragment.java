// Stand-in for RongCloud IMKit 2.x io.rong.imkit.fragment.ConversationFragment: the message list of one conversation
// (from the host activity's data Uri, "rong://<pkg>/conversation/<type>?targetId=..&title=.."), drawn with the
// registered message templates (RongIM.registerMessageTemplate), plus a text input that sends TextMessages.
// It follows sent, received and deleted messages through the io.rong EventBus and clears the unread count.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private static final int PAGE = 50;

    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<UIMessage> items = new ArrayList<>();
    private final List<IContainerItemProvider.MessageProvider> viewTypes = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView list;
    private EditText input;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            String type = uri.getLastPathSegment();
            conversationType = Conversation.ConversationType.PRIVATE;
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                if (t.getName().equalsIgnoreCase(type)) {
                    conversationType = t;
                }
            }
        }
        EventBus.getDefault().register(this);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(context);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setStackFromEnd(true);
        list.setLayoutManager(lm);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        load();
        return root;
    }

    private void load() {
        if (targetId == null) {
            return;
        }
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, PAGE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                items.clear();
                List<Message> ordered = new ArrayList<>(messages);
                Collections.reverse(ordered);
                for (Message m : ordered) {
                    if (!hidden(m)) {
                        items.add(UIMessage.obtain(m));
                    }
                }
                refresh();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    private static boolean hidden(Message m) {
        IContainerItemProvider.MessageProvider p = m.getContent() == null ? null : RongIM.getMessageTemplate(m.getContent().getClass());
        ProviderTag tag = p == null ? null : p.getClass().getAnnotation(ProviderTag.class);
        return tag != null && tag.hide();
    }

    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (!items.isEmpty()) {
                list.scrollToPosition(items.size() - 1);
            }
        }
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || targetId == null) {
            return;
        }
        input.setText("");
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private boolean belongs(Message m) {
        return m != null && conversationType == m.getConversationType() && TextUtils.equals(targetId, m.getTargetId());
    }

    private void append(Message m) {
        for (UIMessage ui : items) {
            if (ui.getMessageId() == m.getMessageId()) {
                refresh();
                return;
            }
        }
        if (!hidden(m)) {
            items.add(UIMessage.obtain(m));
        }
        refresh();
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        if (belongs(event.getMessage())) {
            append(event.getMessage());
            RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
    }

    public void onEventMainThread(Event.MessageSentEvent event) {
        if (belongs(event.getMessage())) {
            append(event.getMessage());
        }
    }

    public void onEventMainThread(Event.MessageDeleteEvent event) {
        if (event.getMessageIds() == null) {
            return;
        }
        for (int id : event.getMessageIds()) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).getMessageId() == id) {
                    items.remove(i);
                }
            }
        }
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private final class Holder extends RecyclerView.ViewHolder {
        final FrameLayout frame;
        final View content;

        Holder(FrameLayout frame, View content) {
            super(frame);
            this.frame = frame;
            this.content = content;
        }
    }

    private final class MessageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemViewType(int position) {
            MessageContent content = items.get(position).getContent();
            IContainerItemProvider.MessageProvider p = content == null ? null : RongIM.getMessageTemplate(content.getClass());
            if (p == null) {
                return -1;
            }
            int index = viewTypes.indexOf(p);
            if (index < 0) {
                viewTypes.add(p);
                index = viewTypes.size() - 1;
            }
            return index;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View content = viewType >= 0 ? viewTypes.get(viewType).newView(parent.getContext(), frame) : new TextView(parent.getContext());
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(frame, content);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final Holder holder, int position) {
            final UIMessage ui = items.get(position);
            final int viewType = getItemViewType(position);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.content.getLayoutParams();
            final IContainerItemProvider.MessageProvider provider = viewType >= 0 ? viewTypes.get(viewType) : null;
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            if (tag != null && tag.centerInHorizontal()) {
                lp.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                lp.gravity = ui.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START;
            }
            holder.content.setLayoutParams(lp);
            if (provider == null) {
                MessageContent c = ui.getContent();
                ((TextView) holder.content).setText(c instanceof TextMessage ? ((TextMessage) c).getContent() : "[" + ui.getObjectName() + "]");
                return;
            }
            provider.bindView(holder.content, holder.getAdapterPosition(), ui);
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                    if (l != null && l.onMessageClick(v.getContext(), v, ui.getMessage())) {
                        return;
                    }
                    provider.onItemClick(v, holder.getAdapterPosition(), ui.getContent(), ui);
                }
            });
            holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                    if (l != null && l.onMessageLongClick(v.getContext(), v, ui.getMessage())) {
                        return true;
                    }
                    provider.onItemLongClick(v, holder.getAdapterPosition(), ui.getContent(), ui);
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
