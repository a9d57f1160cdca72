// Stand-in for RongCloud IMKit 2.x io.rong.imkit.fragment.ConversationFragment: the message list of one conversation
// (from the host activity's data Uri, "rong://<pkg>/conversation/<type>?targetId=..&title=.."), each stored message
// drawn with the template registered for its type (RongIM.registerMessageTemplate) or, for the kit's own text, image,
// voice and file types, a plain row; received ones with the sender's portrait on the left, sent ones on the right.
// Below it the input bar: a text input with a send button, a voice button (a tap starts recording, the next one sends)
// and the plugins of the registered extension modules. It follows sent, received and deleted messages and user info
// through the io.rong EventBus and marks the conversation read.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ConversationFragment extends Fragment {
    private static final int PAGE = 50;

    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<UIMessage> items = new ArrayList<>();
    private final List<IContainerItemProvider.MessageProvider> viewTypes = new ArrayList<>();
    private final List<IPluginModule> plugins = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView list;
    private EditText input;
    private MediaRecorder recorder;
    private File recording;
    private long recordStart;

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
        input.setHint("请输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(button(context, "发送", v -> sendText()));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout pluginBar = new LinearLayout(context);
        pluginBar.addView(button(context, "语音", this::toggleRecording));
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(conversationType)) {
                plugins.add(plugin);
                pluginBar.addView(button(context, plugin.obtainTitle(context), v -> plugin.onClick(this, null)));
            }
        }
        root.addView(pluginBar);
        load();
        return root;
    }

    private static Button button(Context context, String text, View.OnClickListener listener) {
        Button b = new Button(context);
        b.setText(text);
        b.setOnClickListener(listener);
        return b;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IPluginModule plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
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

    private void send(MessageContent content) {
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null, null);
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || targetId == null) {
            return;
        }
        input.setText("");
        send(TextMessage.obtain(text));
    }

    /** The first tap starts recording into the cache, the next one stops it and sends the voice message. */
    private void toggleRecording(View v) {
        Button b = (Button) v;
        if (recorder == null) {
            recording = new File(v.getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recording.getPath());
            try {
                recorder.prepare();
            } catch (IOException e) {
                recorder = null;
                return;
            }
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
            b.setText("发送语音");
            return;
        }
        recorder.stop();
        recorder.release();
        recorder = null;
        b.setText("语音");
        send(VoiceMessage.obtain(Uri.fromFile(recording), (int) Math.max(1, (SystemClock.elapsedRealtime() - recordStart) / 1000)));
    }

    private boolean belongs(Message m) {
        return m != null && m.getMessageId() > 0 && conversationType == m.getConversationType() && TextUtils.equals(targetId, m.getTargetId());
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

    public void onEventMainThread(UserInfo info) {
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

    /** The plain row of the kit's own types (and of a type without a template). */
    private static View plainRow(Context context, final MessageContent c, String objectName) {
        if (c instanceof ImageMessage) {
            ImageView image = new ImageView(context);
            int size = (int) (120 * context.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(((ImageMessage) c).getMediaUrl()).into(image);
            return image;
        }
        TextView text = new TextView(context);
        text.setPadding(24, 16, 24, 16);
        text.setBackgroundColor(0xFFF0F0F0);
        if (c instanceof TextMessage) {
            text.setText(((TextMessage) c).getContent());
        } else if (c instanceof VoiceMessage) {
            text.setText("语音 " + ((VoiceMessage) c).getDuration() + "″");
            text.setOnClickListener(v -> play(v.getContext(), ((VoiceMessage) c).getUri()));
        } else if (c instanceof FileMessage) {
            text.setText("[文件] " + ((FileMessage) c).getName());
        } else {
            text.setText("[" + objectName + "]");
        }
        return text;
    }

    private static void play(Context context, Uri uri) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.prepare();
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (IOException e) {
            player.release();
        }
    }

    private final class Holder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final ImageView portrait;
        View content;

        Holder(LinearLayout row, ImageView portrait, View content) {
            super(row);
            this.row = row;
            this.portrait = portrait;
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
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setPadding(16, 12, 16, 12);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView portrait = new ImageView(context);
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            portrait.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            portrait.setBackgroundColor(0xFFDDDDDD);
            return new Holder(row, portrait, viewType >= 0 ? viewTypes.get(viewType).newView(context, row) : null);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final Holder holder, int position) {
            final UIMessage ui = items.get(position);
            final int viewType = getItemViewType(position);
            final IContainerItemProvider.MessageProvider provider = viewType >= 0 ? viewTypes.get(viewType) : null;
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            boolean sent = ui.getMessageDirection() == Message.MessageDirection.SEND;
            holder.row.removeAllViews();
            if (provider == null) {
                holder.content = plainRow(holder.row.getContext(), ui.getContent(), ui.getObjectName());
            }
            holder.row.setGravity(tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
            if (tag == null || tag.showPortrait() && !tag.centerInHorizontal()) {
                holder.row.addView(holder.portrait);
                final UserInfo user = RongUserInfoManager.getInstance().getUserInfo(ui.getSenderUserId());
                holder.portrait.setImageDrawable(null);
                if (user != null && user.getPortraitUri() != null) {
                    Glide.with(holder.portrait).load(user.getPortraitUri()).into(holder.portrait);
                }
                holder.portrait.setOnClickListener(v -> {
                    RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                    if (l != null) {
                        l.onUserPortraitClick(v.getContext(), conversationType, user != null ? user : new UserInfo(ui.getSenderUserId(), null, null), targetId);
                    }
                });
            }
            holder.row.addView(holder.content, sent ? 0 : holder.row.getChildCount(), holder.content.getLayoutParams() != null ? holder.content.getLayoutParams()
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (provider == null) {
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
