package com.meldatra.tmyl.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.BeforeChatContract;
import com.meldatra.tmyl.presenter.ChatPresenter;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.rong.imkit.fragment.ConversationFragment;

import java.util.List;

/**
 * The conversation screen's message list and input (the kit's fragment). On open it loads the pre-chat info, which
 * primes billing and shows in the screen's info line, and checks the read messages for recall two seconds later.
 */
public class ChatFragment extends ConversationFragment implements BeforeChatContract.BeforeChatView, LifecycleProvider<FragmentEvent> {
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private final ChatPresenter presenter = new ChatPresenter();

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        presenter.attachView(this);
        presenter.loadMsgChat(getTargetId(), true);
        presenter.scheduleMarkRead(getTargetId());
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        presenter.detachView(false);
        super.onDestroy();
    }

    private TextView info() {
        return ((ConversationActivity) getActivity()).conversationInfo;
    }

    /** The peer's place and age, as the call screen shows them. */
    @Override
    public void showBeforeChatInfo(BeforeChatInfoResponse response, boolean isMore) {
        info().setVisibility(isMore ? View.VISIBLE : View.GONE);
        info().setText((TextUtils.isEmpty(response.getLocation()) ? "" : response.getLocation() + "/") + (response.getAge() == null ? "" : response.getAge()));
    }

    @Override
    public void showTip(int position, String valueOf) {
        info().setText(valueOf);
    }

    @Override
    public void showGreetText(View view, String text) {
        info().setText(text);
    }

    @Override
    public void onError(String error) {
        info().setText(error);
    }

    @Override
    public void showAvatar(View view) {
    }

    @Override
    public void showGiftList(View view, List<GiftListResponse> giftDetailResponses) {
    }

    @Override
    public void onEmptyResponse() {
    }

    @Override
    public void onLoadFinished() {
    }
}
