/*
 * Drives the home screen's network work: the version check, daily check-in, popup notices, room
 * check, and fate-day data and greetings. Each call goes through HomeModel's api and is bound to
 * the activity lifecycle. Results go either to a separate observer class or to an inline observer,
 * and those call back into the view. The presenter also acts as the Tencent location listener: one
 * successful fix is posted to the server, and then updates are removed.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.contract.DailyCheckInContract;
import com.meldatra.tmyl.model.HomeModel;

/**
 * Each request casts the view to LifecycleProvider and to DailyCheckInView, so the attached view
 * must implement both, or the cast throws ClassCastException.
 */
public final class HomePresenter extends BasePresenter<DailyCheckInContract.DailyCheckInView, HomeModel> implements TencentLocationListener, DailyCheckInContract.DailyCheckInPresenter {
    public TencentLocationRequest locationRequest;

    @Override
    public final BaseModel createModel() {
        return new HomeModel();
    }

    @Override
    public final void onStatusUpdate(final String s, final int n, final String s2) {
    }

    /**
     * Posts an empty BaseRequest. A returned UpdateBean goes straight to showUpdate, and the view
     * decides whether an update is needed. A failure is only logged.
     */
    public final void checkUpdate() {
        model.api.checkVersion(new BaseRequest()).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new BaseObserver() {
            @Override
            public final void onSubscribe(final io.reactivex.disposables.Disposable b) {}

            @Override
            public final void onNext(final Object o) {
                final UpdateBean updateBean = (UpdateBean) o;
                getView().showUpdate(updateBean);
            }

            @Override
            public final void onFailure(final ApiException e) {
                com.orhanobut.logger.Logger.e(e.message);
            }
        });
    }

    public final void loadCheckInDetail() {
        // HomePresenter$1 handles the outcome: success shows the detail, and failure calls
        // onCheckInError with the message.
        model.api.checkInV2().compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new HomePresenter$1(this));
    }

    public final void loadPopupNotice() {
        // HomePresenter$3 filters the notices using per-user preference flags, so a repeated call
        // does not show the same notice twice.
        model.api.popupNotice().compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new HomePresenter$3(this));
    }

    public final void roomCheck() {
        // HomePresenter$5 forwards the result to showRoomCheck and only logs a failure.
        model.api.roomCheck().compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new HomePresenter$5(this));
    }

    public final void loadFateDay() {
        // HomePresenter$6 passes the result to showFateDay and ignores a failure.
        model.api.getFateDay(new BaseRequest()).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new HomePresenter$6(this));
    }

    public final void fateDaySayHello(java.util.List<String> ids) {
        // The id list is wrapped as given in FateDaySayHelloRequest. HomePresenter$7 signals
        // onRequestSuccess and ignores a failure.
        model.api.fateDaySayHello(new FateDaySayHelloRequest(ids)).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new HomePresenter$7(this));
    }

    @Override
    public final void onLocationChanged(final TencentLocation location, final int error, final String reason) {
        // Only a result with no error is sent to the server. Any other code sends nothing.
        if (error == TencentLocation.ERROR_OK) {
            final LbsLocationRequest lbsLocationRequest = new LbsLocationRequest();
            // Coordinates are sent as decimal strings built by String.valueOf; for example, a
            // latitude of 31.23 becomes "31.23".
            lbsLocationRequest.setLat(String.valueOf(location.getLatitude()));
            lbsLocationRequest.setLng(String.valueOf(location.getLongitude()));
            lbsLocationRequest.setProvince(location.getProvince());
            lbsLocationRequest.setCity(location.getCity());
            // The request needs an attached view because its lifecycle binding is built from that
            // view; with no view, the fix is dropped.
            if (this.getView() != null) {
                // Errors print their stack trace through printError before reaching the
                // subscriber.
                this.model.api.registerLbs(lbsLocationRequest).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) this.getView())).doOnError(HomePresenter::printError).subscribe((io.reactivex.functions.Consumer<String>) HomePresenter::onLbsRegistered);
            }
        }
        // Updates are removed after every callback, whatever the error code, so one registration
        // yields at most one location result.
        TencentLocationManager.getInstance((Context) this.getView()).removeUpdates(this);
    }

    private static void printError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    private static void onLbsRegistered(String s) throws Exception {
    }
}
