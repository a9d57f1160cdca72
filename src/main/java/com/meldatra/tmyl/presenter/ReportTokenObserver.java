/*
 * Receives the upload token for a report and starts ReportPresenter's screenshot chain. Progress
 * shows on subscribe. A token clears the previously gathered keys and passes a copy of the chosen
 * media along with the report. A failure is reported through reportError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.bean.response.OssToken;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;

public final class ReportTokenObserver extends BaseObserver<OssToken> {
    private final ReportPresenter presenter;
    private final List<MediaChoseBean> mediaList;
    private final ReportRequest request;

    public ReportTokenObserver(ReportPresenter presenter, List<MediaChoseBean> mediaList, ReportRequest request) {
        this.presenter = presenter;
        this.mediaList = mediaList;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showProgress();
    }

    @Override
    public void onNext(OssToken o) {
        // Clearing first keeps keys gathered by an earlier run out of this report.
        presenter.screenShot.clear();
        // uploadScreenShots removes items as it goes, so it gets a copy and mediaList keeps its
        // contents.
        List<MediaChoseBean> list = new ArrayList<>();
        list.addAll(mediaList);
        presenter.uploadScreenShots(request, o, list);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().reportError(e.message);
    }
}
