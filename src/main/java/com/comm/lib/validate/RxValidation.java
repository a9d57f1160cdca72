/*
 * Runs a Check inside an Observable that is subscribed and observed on the Android main thread,
 * and passes TRUE to onSuccess when validate returns normally. Any exception thrown by validate is
 * caught by Observable.create and sent to the error consumer, which shows the exception's message
 * as a toast on the application context.
 */
package com.comm.lib.validate;

import com.comm.lib.app.AppContext;
import com.comm.lib.ui.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

/**
 * 校验Rx管理类
 */
public final class RxValidation {

    /**
     * 校验，失败时Toast提示异常信息
     */
    public static void runValidation(final Check check, Consumer<Boolean> onSuccess) {
        // A ValidationException from ValidationRule carries the text the user sees here;
        // prepareToast runs before every toast.
        final Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) throws Exception {
                AppContext.prepareToast();
                ToastUtils.showToast(AppContext.application,throwable.getMessage());
            }
        };
        //noinspection ResultOfMethodCallIgnored
        Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> call() throws Exception {
                return Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        // Failing means throwing: a normal return counts as success, so
                        // onNext(TRUE) and onComplete follow.
                        check.validate();
                        emitter.onNext(Boolean.TRUE);
                        emitter.onComplete();
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * 校验接口
     */
    public interface Check {
        void validate() throws Exception;
    }
}
