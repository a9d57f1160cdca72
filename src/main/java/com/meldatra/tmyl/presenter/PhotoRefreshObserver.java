/*
 * Observer that reloads the media list. Subscribing calls hideLoading, and the returned photos
 * become entries for showMediaList and are saved and persisted on the shared user info. A
 * failure's message goes to onUploadFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.contract.MediaChoiceContract;
import com.meldatra.tmyl.helper.UserManager;

import java.util.List;

public final class PhotoRefreshObserver extends BaseObserver {
    final PersonalMediaPresenter presenter;

    public PhotoRefreshObserver(PersonalMediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        PersonalMediaResponse response = (PersonalMediaResponse) t;

        // toMediaChoseList always appends the add entry, so the view gets one more item than
        // response.getPhotos holds.
        List mediaList = PersonalMediaPresenter.toMediaChoseList(response.getPhotos());
        PersonalMediaPresenter presenter = this.presenter;
        ((MediaChoiceContract.MediaChoiceView) presenter.getView()).showMediaList(mediaList);
        // setPhotos runs before persistUser, so the persisted user already carries the new photos.
        UserManager.InstanceHolder.getInstance().userInfo.setPhotos(response.getPhotos());
        UserManager.InstanceHolder.getInstance().persistUser();
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((MediaChoiceContract.MediaChoiceView) this.presenter.getView()).onUploadFailed(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((MediaChoiceContract.MediaChoiceView) this.presenter.getView()).hideLoading();
    }
}
