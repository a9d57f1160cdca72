/*
 * Renders a question message as either a playable voice clip or a text title, above a numbered
 * list of answers to choose from. Per-message state lives in the UIMessage extra as JSON with
 * answered and played flags. bindView, playVoice, updateVoiceState and sendAnswer each parse that
 * JSON again. The writers store it both on the in-memory message and in storage through
 * setMessageExtra, so a rebound row shows the same state. Choosing an answer hides the list, sends
 * the answer text as a private text message, posts an event once the send succeeds, and reports
 * the choice to the server API.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.AudioPlayer;
import com.comm.lib.ui.ToastUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ChooseAnswerRequest;
import com.meldatra.tmyl.bean.rxbus.QaReplayedEvent;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.message.content.Answer;
import com.meldatra.tmyl.message.content.MsgType;
import com.meldatra.tmyl.message.content.QaMessage;
import com.meldatra.tmyl.model.ChatCallPresenter;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

@ProviderTag(messageContent = QaMessage.class)
public final class QaMessageItemProvider extends IContainerItemProvider.MessageProvider<QaMessage> {
    /**
     * One player is shared by every item this provider binds. Each playVoice replaces its listener,
     * so onStop reaches the listener of the item played most recently.
     */
    private AudioPlayer voicePlayer = new AudioPlayer();
    /**
     * Reads and writes the extra JSON as a QaExtra.
     */
    private Gson gson = new Gson();

    /**
     * Built by newView and stored in the row's tag, so bindView can reach the child views without
     * looking them up again.
     */
    final class QaViewHolder {
        LinearLayout voiceLayout;
        ImageView voiceIcon;
        ImageView unreadIcon;
        TextView title;
        RecyclerView answerList;
    }

    /**
     * The shape of the extra JSON. A flag counts as set only when it equals 1, so a missing extra
     * or any other value reads as unset. For example, an extra holding only answered:1 parses with
     * played left at 0.
     */
    class QaExtra {
        int answered;
        int played;

        public QaExtra(int answered, int played) {
            this.answered = answered;
            this.played = played;
        }
    }

    final class AnswerAdapter extends BaseQuickAdapter<Answer,BaseViewHolder>{

        public AnswerAdapter(List<Answer> data) {
            super(R.layout.item_qa_messagea, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Answer item) {
            // Labels start at 1 from the layout position, so the third option shows "3".
            baseViewHolder.setText(R.id.item_qa_msga_no,(baseViewHolder.getLayoutPosition()+1)+"");
            baseViewHolder.setText(R.id.item_qa_msga_content,item.getName());
        }
    }

    @Override
    public View newView(final Context context, final ViewGroup group) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_qa_message, null);
        QaViewHolder holder = new QaViewHolder();
        holder.voiceLayout = (LinearLayout) view.findViewById(R.id.item_qa_msg_voice_ll);
        holder.voiceIcon = (ImageView) view.findViewById(R.id.item_qa_msg_voice);
        holder.unreadIcon = (ImageView) view.findViewById(R.id.item_qa_msg_voice_unread);
        holder.title = (TextView) view.findViewById(R.id.item_qa_msg_title);
        holder.answerList = (RecyclerView) view.findViewById(R.id.item_qa_msg_recyclerview);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final View view, int i, final QaMessage message, final UIMessage uiMessage) {
        final QaViewHolder tag = (QaViewHolder) view.getTag();
        // Can be null when the message has no usable extra. The check below then treats the
        // question as unanswered and shows the options.
        final QaExtra qaExtra = gson.fromJson(uiMessage.getExtra(), QaExtra.class);


        if (message.getType() == MsgType.VOICE) {
            tag.voiceLayout.setVisibility(View.VISIBLE);
            tag.title.setVisibility(View.GONE);

            updateVoiceState(view, tag, message, uiMessage);
            // The listener is reset on every bind, so a recycled row plays the message it
            // currently shows.
            tag.voiceLayout.setOnClickListener(v -> {
                playVoice(message, view, tag, uiMessage,v);
            });
        } else if (message.getType() == MsgType.TEXT) {
            tag.voiceLayout.setVisibility(View.GONE);
            tag.title.setVisibility(View.VISIBLE);
            tag.title.setText(message.getContent());
        }


        // A fresh adapter is built on every bind. It is attached only when the question is still
        // unanswered.
        BaseQuickAdapter adapter = new AnswerAdapter(message.getAnsList());
        final Context context = view.getContext();
        // The position is an index into getAnsList, which is the same list this adapter was built
        // from.
        adapter.setOnItemClickListener((quickAdapter, v, position) -> {
            sendAnswer(message, tag, uiMessage, context, quickAdapter, v, position);
        });
        //已回答则隐藏选项
        if (qaExtra!=null&&qaExtra.answered==1){
            tag.answerList.setVisibility(View.GONE);
        }else {
            tag.answerList.setVisibility(View.VISIBLE);
            // Vertical scrolling is switched off in this layout manager, so the answer list does
            // not scroll on its own inside the message row.
            tag.answerList.setLayoutManager(new LinearLayoutManager(view.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            tag.answerList.setAdapter(adapter);
        }
    }



    @Override
    public void onItemClick(View view, int i, QaMessage content, UIMessage message) {

    }

    @Override
    public Spannable getContentSummary(QaMessage data) {
        // Voice questions get a fixed label in the summary, and any other type shows its content
        // text.
        return new SpannableString(data.getType() == MsgType.VOICE ? "[语音]" : data.getContent());
    }

    /**
     * Marks the message as playing and redraws the icon. It then persists played=1, keeping any
     * existing answered value, before playback starts, so the unread dot stays gone after a
     * rebind.
     */
    private void playVoice(QaMessage message, View view, QaViewHolder holder, UIMessage uiMessage,View v) {
        //播放声音
        message.setPlaying(true);
        updateVoiceState(view, holder, message, uiMessage);
        QaExtra qaExtra = gson.fromJson(uiMessage.getExtra(), QaExtra.class);
        String extra;
        if (qaExtra != null) {
            qaExtra.played = 1;
            extra = gson.toJson(qaExtra);
        } else {
            qaExtra = new QaExtra(0, 1);
            extra = gson.toJson(qaExtra);
        }
        // The extra is set on the in-memory message so the next updateVoiceState sees it at once.
        // The setMessageExtra call below stores it, and that call's result is not checked.
        uiMessage.setExtra(extra);
        RongIM.getInstance().setMessageExtra(uiMessage.getMessageId(), extra, null);
        // The shared player's listener is replaced on each play, so only the latest clip's onStop
        // clears its playing flag. view.post runs the icon refresh on the view's UI thread.
        voicePlayer.listener = new AudioPlayer.PlayerListener() {
            @Override
            public void onStop() {
                message.setPlaying(false);
                view.post(() -> updateVoiceState(view, holder, message, uiMessage));
            }

            @Override
            public void onProgress(int progress) {

            }
        };
        // The message content is handed to the player as the audio source.
        voicePlayer.play(message.getContent());
    }

    /**
     * Hides the unread dot only when played equals 1. The icon animates while the message is
     * flagged as playing and is static otherwise. A new animation drawable is loaded on each call.
     */
    void updateVoiceState(View view, QaViewHolder holder, QaMessage message, UIMessage uiMessage) {
        QaExtra qaExtra = gson.fromJson(uiMessage.getExtra(), QaExtra.class);
        if (qaExtra != null && qaExtra.played == 1) {
            holder.unreadIcon.setVisibility(View.GONE);
        } else {
            holder.unreadIcon.setVisibility(View.VISIBLE);
        }
        AnimationDrawable anim = (AnimationDrawable) view.getContext().getResources().getDrawable(R.drawable.rc_an_voice_receive);
        if (message.isPlaying()) {
            holder.voiceIcon.setImageDrawable(anim);
            if (anim != null) {
                anim.start();
            }
        } else {
            holder.voiceIcon.setImageDrawable(holder.voiceIcon.getResources().getDrawable(R.drawable.rc_ic_voice_receive));
            if (anim != null) {
                anim.stop();
            }
        }
    }

    /**
     * Handles a tap on an answer. It hides the options at once, persists answered=1 while keeping
     * played, then sends the answer text and the server request.
     */
    private void sendAnswer(QaMessage message, QaViewHolder holder, UIMessage uiMessage, Context context, BaseQuickAdapter quickAdapter, View v, int position) {
        // The position indexes the same answer list the adapter was built from.
        final Answer answer = message.getAnsList().get(position);
        // The list is hidden before anything is sent. The answered flag written below keeps it
        // hidden on later binds, even if a send or request fails.
        holder.answerList.setVisibility(View.GONE);
        QaExtra qaExtra = gson.fromJson(uiMessage.getExtra(), QaExtra.class);
        String extra;
        if (qaExtra != null) {
            qaExtra.answered = 1;
            extra = gson.toJson(qaExtra);
        } else {
            qaExtra = new QaExtra(1, 0);
            extra = gson.toJson(qaExtra);
        }
        uiMessage.setExtra(extra);
        RongIM.getInstance().setMessageExtra(uiMessage.getMessageId(), extra, null);
        //发送融云文字消息
        TextMessage textMessage = TextMessage.obtain(answer.getContent());
        // Marks the outgoing text as a reply to a question by setting the isQaReplayed field in
        // its extra.
        textMessage.setExtra("{\"isQaReplayed\":true}");
        // Any mention info pending in the mention manager is attached to the outgoing text.
        MentionedInfo _mentioneInfo = RongMentionManager.getInstance().onSendButtonClick();
        if (_mentioneInfo != null) {
            textMessage.setMentionedInfo(_mentioneInfo);
        }
        // The reply always goes to a private conversation with the question's target id.
        Message msg = Message.obtain(uiMessage.getTargetId(), Conversation.ConversationType.PRIVATE, textMessage);
        RongIM.getInstance().sendMessage(msg, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // Other screens are notified only after a successful send. Errors and the attach
                // step are ignored.
                EventBusHelper.post(new QaReplayedEvent());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
        //发送接口请求
        ChatCallPresenter.InstanceHolder.getInstance().api.chooseAnswer(new ChooseAnswerRequest(answer.getId(), uiMessage.getTargetId()))
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) context))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object result) {
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        DialogManager.dismissDialog();
                        ToastUtils.showToast(context, ex.message);
                    }
                });
    }
}
