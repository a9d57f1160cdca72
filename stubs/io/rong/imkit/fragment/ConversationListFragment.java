// Stand-in for RongCloud IMKit 2.x io.rong.imkit.fragment.ConversationListFragment: the conversations of the in-memory
// RongIMClient stand-in, newest first (top ones before), each row with the peer's portrait and name (the user-info
// provider), the latest message's summary (its registered template, a TextMessage's text, [图片], [语音] or [文件]) and the unread count.
// A tap asks RongIM's ConversationListBehaviorListener first and otherwise opens the conversation; the list
// follows received, sent and removed messages, read conversations and refreshed user info through the io.rong EventBus and reloads on resume.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationListFragment extends Fragment {
    private final List<Conversation> items = new ArrayList<>();
    private final RecyclerView.Adapter<Row> adapter = new Adapter();
    private TextView empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setTextColor(0xFF999999);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        items.clear();
        items.addAll(RongIMClient.getInstance().getConversationListSync());
        adapter.notifyDataSetChanged();
        if (empty != null) {
            empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        load();
    }

    public void onEventMainThread(Event.MessageSentEvent event) {
        load();
    }

    public void onEventMainThread(Event.ConversationRemoveEvent event) {
        load();
    }

    public void onEventMainThread(Event.ConversationUnreadEvent event) {
        load();
    }

    public void onEventMainThread(UserInfo info) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private static CharSequence summary(Context context, MessageContent content) {
        if (content == null) {
            return "";
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof io.rong.message.ImageMessage || content instanceof io.rong.message.VoiceMessage || content instanceof io.rong.message.FileMessage) {
            return content instanceof io.rong.message.ImageMessage ? "[图片]" : content instanceof io.rong.message.VoiceMessage ? "[语音]" : "[文件]";
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        CharSequence s = provider == null ? null : provider.getContentSummary(context, content);
        return s == null ? "" : s;
    }

    private static final class Row extends RecyclerView.ViewHolder {
        final ImageView portrait = new ImageView(itemView.getContext());
        final TextView name = new TextView(itemView.getContext());
        final TextView message = new TextView(itemView.getContext());
        final TextView unread = new TextView(itemView.getContext());

        Row(LinearLayout row) {
            super(row);
            int dp = (int) row.getResources().getDisplayMetrics().density;
            row.setPadding(12 * dp, 10 * dp, 12 * dp, 10 * dp);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            portrait.setBackgroundColor(0xFFDDDDDD);
            row.addView(portrait, new LinearLayout.LayoutParams(44 * dp, 44 * dp));
            LinearLayout texts = new LinearLayout(row.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(10 * dp, 0, 10 * dp, 0);
            name.setTextSize(15);
            name.setTextColor(0xFF333333);
            message.setTextColor(0xFF999999);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(name);
            texts.addView(message);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            unread.setTextColor(0xFFFFFFFF);
            unread.setBackgroundColor(0xFFE53935);
            unread.setPadding(6 * dp, 0, 6 * dp, 0);
            row.addView(unread);
        }
    }

    private final class Adapter extends RecyclerView.Adapter<Row> {
        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row(new LinearLayout(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(final Row row, int position) {
            final Conversation c = items.get(position);
            UserInfo user = c.getConversationType() == Conversation.ConversationType.PRIVATE
                    ? RongUserInfoManager.getInstance().getUserInfo(c.getTargetId()) : null;
            String title = user != null && !TextUtils.isEmpty(user.getName()) ? user.getName()
                    : !TextUtils.isEmpty(c.getConversationTitle()) ? c.getConversationTitle() : c.getTargetId();
            row.name.setText(title);
            if (user != null && user.getPortraitUri() != null) {
                Glide.with(row.portrait).load(user.getPortraitUri()).into(row.portrait);
            }
            row.message.setText(summary(row.itemView.getContext(), c.getLatestMessage()));
            row.unread.setVisibility(c.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
            row.unread.setText(String.valueOf(c.getUnreadMessageCount()));
            row.portrait.setOnClickListener(v -> {
                RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                if (l == null || !l.onConversationPortraitClick(v.getContext(), c.getConversationType(), c.getTargetId())) {
                    open(v, c, title);
                }
            });
            row.itemView.setOnClickListener(v -> {
                RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                if (l == null || !l.onConversationClick(v.getContext(), v, UIConversation.obtain(c))) {
                    open(v, c, title);
                }
            });
            row.itemView.setOnLongClickListener(v -> {
                RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                return l != null && l.onConversationLongClick(v.getContext(), v, UIConversation.obtain(c));
            });
        }

        private void open(View v, Conversation c, String title) {
            RongIM.getInstance().startConversation(v.getContext(), c.getConversationType(), c.getTargetId(), title);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
