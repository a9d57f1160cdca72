package com.comm.lib.rx.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.comm.lib.app.BaseApplication;
import com.comm.lib.bean.BaseResponse;


import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseObserverTest {

    private static final class Recorder<T> extends BaseObserver<T> {
        T data;
        ApiException failure;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T t) {
            data = t;
        }

        @Override
        public void onFailure(ApiException apiException) {
            failure = apiException;
        }
    }

    private static <T> Recorder<T> request(Observable<BaseResponse<T>> call) {
        Recorder<T> recorder = new Recorder<>();
        call.map(new ResponseFunc<T>()).onErrorResumeNext(new ErrorFunc<T>()).subscribe(recorder);
        return recorder;
    }

    private static BaseResponse<String> response(int status, String msg, String data) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setStatus(status);
        response.setMsg(msg);
        response.setData(data);
        return response;
    }

    @Test
    public void successResponseDeliversItsData() {
        Recorder<String> recorder = request(Observable.just(response(0, "ok", "payload")));
        assertEquals("payload", recorder.data);
        assertNull(recorder.failure);
    }

    @Test
    public void serverStatusReachesTheFailureCallbackWithCodeAndMessage() {
        Recorder<String> recorder = request(Observable.just(response(104, "请先实名认证", null)));
        assertNull(recorder.data);
        assertEquals(104, recorder.failure.code);
        assertEquals("请先实名认证", recorder.failure.message);
    }

    @Test
    public void unmappedErrorIsWrappedWithCode1000() {
        IllegalStateException error = new IllegalStateException("boom");
        Recorder<String> recorder = new Recorder<>();
        Observable.<String>error(error).subscribe(recorder);
        assertEquals(1000, recorder.failure.code);
        assertSame(error, recorder.failure.getCause());
    }
}
