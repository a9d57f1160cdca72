/*
 * Handles the gift-list response for the chat screen. It marks the first gift selected, stores the
 * list on ChatPresenter and shows it in the given view; errors go to the same view as greet text.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class ChatGiftListObserver extends BaseObserver<List<GiftListResponse>> {

    final ChatPresenter presenter;
    final View view;

    public ChatGiftListObserver(ChatPresenter presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onNext(List<GiftListResponse> list) {
        // preselect the first gift
        if (list != null && list.size() > 0) {
            list.get(0).setSelected(true);
        }
        // The list is stored even when it is null or empty, so the presenter's giftList always
        // reflects the last response.
        presenter.giftList = list;
        presenter.getView().showGiftList(view, list);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showGreetText(view, e.message);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Runs when the request is subscribed, before any result arrives, so the avatar is shown
        // while the gift list loads.
        presenter.getView().showAvatar(view);
    }
}
