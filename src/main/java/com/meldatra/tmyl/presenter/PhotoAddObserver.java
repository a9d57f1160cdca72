/*
 * Observer for the photo-add request made after an upload. The returned photo list is turned into
 * entries for showSelectedMedia, then saved on the shared user info and persisted. A failure
 * passes the message to onError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.contract.MediaChoiceContract;
import com.meldatra.tmyl.helper.UserManager;

import java.util.List;

final class PhotoAddObserver extends BaseObserver {
    final PersonalMediaPresenter presenter;

    PhotoAddObserver(PersonalMediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        PersonalMediaResponse response = (PersonalMediaResponse) t;
        List mediaList = PersonalMediaPresenter.toMediaChoseList(response.getPhotos());
        PersonalMediaPresenter presenter = this.presenter;
        ((MediaChoiceContract.MediaChoiceView) presenter.getView()).showSelectedMedia(mediaList);
        // The same getPhotos list is stored on the user, so the saved photos match what the view
        // now shows, minus the trailing add entry.
        UserManager.InstanceHolder.getInstance().userInfo.setPhotos(response.getPhotos());
        UserManager.InstanceHolder.getInstance().persistUser();
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((MediaChoiceContract.MediaChoiceView) this.presenter.getView()).onError(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable subscription) { }
}
