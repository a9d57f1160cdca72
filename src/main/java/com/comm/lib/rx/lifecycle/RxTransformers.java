/*
 * Factory methods that build ObservableTransformers putting subscription on the io scheduler and
 * delivery on the main thread. They can also unwrap BaseResponse with ResponseFunc, map errors
 * with ErrorFunc and end the stream at a DESTROY lifecycle event. The BaseResponse variants differ
 * only in which lifecycle event, if any, ends the stream, while the raw and error variants skip
 * unwrapping. Nested helper classes cover plain scheduling and the filtering or trimming of input
 * text streams.
 */
package com.comm.lib.rx.lifecycle;

import android.support.v4.app.Fragment;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.rx.error.ErrorFunc;
import com.comm.lib.rx.error.ResponseFunc;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

/**
 * 操作符合并
 */
public final class RxTransformers {
    /**
     * 绑定生命周期：Fragment 按 Fragment 事件解绑，其他按 Activity 事件解绑，为空时不绑定
     *
     * @param <T> the transformer type
     * @return the transformer
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> bindLifecycle(
            final LifecycleProvider lifecycleProvider) {

        // Each call returns a new transformer that captures the provider and picks the binding
        // only when it is applied.
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                // A null provider gets the same pipeline with no lifecycle binding, so the stream
                // lives until it completes, errors or is disposed.
                if (lifecycleProvider == null) {
                    return upstream.
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribeOn(Schedulers.io()).
                            map(new ResponseFunc()).
                            onErrorResumeNext(new ErrorFunc());
                } else if (lifecycleProvider instanceof Fragment) {
                    // Only a support-library Fragment provider matches here, and it ends the
                    // stream at FragmentEvent.DESTROY.
                    return upstream.
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribeOn(Schedulers.io()).
                            map(new ResponseFunc<T>()).
                            onErrorResumeNext(new ErrorFunc<T>()).
                            compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY));
                } else {
                    // Any other provider is expected to emit ActivityEvent values, and
                    // bindUntilEvent completes the stream when DESTROY arrives.
                    return upstream.
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribeOn(Schedulers.io()).
                            map(new ResponseFunc<T>()).
                            onErrorResumeNext(new ErrorFunc<T>()).
                            compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY));
                }

            }
        };
    }

    /**
     * Like bindLifecycle with an Activity provider, but without the null or Fragment checks, so
     * the provider must be non-null.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> bindActivityLifecycle(
            final LifecycleProvider lifecycleProvider) {

        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).
                        map(new ResponseFunc<T>()).
                        onErrorResumeNext(new ErrorFunc<T>()).
                        compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY));
            }
        };
    }

    /**
     * Fragment-event counterpart of bindActivityLifecycle; the provider must be non-null and emit
     * FragmentEvent values.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> bindFragmentLifecycle(
            final LifecycleProvider lifecycleProvider) {

        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).
                        map(new ResponseFunc<T>()).
                        onErrorResumeNext(new ErrorFunc<T>()).
                        compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY));
            }
        };
    }

    /**
     * Only schedulers and Activity DESTROY binding, with no unwrapping or error mapping, so items
     * and raw errors reach the subscriber as emitted; the provider must be non-null.
     */
    public static <T> ObservableTransformer<T, T> bindRawLifecycle(
            final LifecycleProvider lifecycleProvider) {

        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).
                        compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY));
            }
        };
    }

    /**
     * Schedulers plus response and error handling, with no lifecycle binding.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> applySchedulers() {
        return bindLifecycle(null);
    }

    /**
     * Identical to applySchedulers, since both return bindLifecycle(null).
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> applySchedulersNoResult() {
        return bindLifecycle(null);
    }

    /**
     * Schedulers only: the whole response reaches the subscriber.
     */
    public static <T> ObservableTransformer<T, T> applySchedulersWithResponse() {
        return new IoMainScheduler<>();
    }

    /**
     * Schedulers plus ErrorFunc, for streams that are not server responses.
     */
    public static <T> ObservableTransformer<T, T> errorTransformer() {
        // Errors become ApiException through ErrorFunc, but items are not unwrapped, so T is
        // whatever the upstream emits.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).
                        onErrorResumeNext(new ErrorFunc<T>());
            }
        };
    }

    /**
     * Work on io, results on the main thread.
     */
    public static final class IoMainScheduler<T> implements ObservableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        }
    }

    /**
     * Lets non-blank input text through, delivered on the main thread.
     */
    public static final class TextFilter implements Predicate<CharSequence>, ObservableTransformer<CharSequence, CharSequence> {
        @Override
        public boolean test(CharSequence charSequence) {
            // Rejects null, empty and whitespace-only text, e.g. "  a " passes and "   " does not.
            return charSequence != null && charSequence.toString().trim().length() > 0;
        }

        @Override
        public ObservableSource<CharSequence> apply(Observable<CharSequence> upstream) {
            // The filter runs on the upstream thread, and only delivery moves to the main thread.
            return upstream.filter(this).observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Trims input text and delivers it on the main thread.
     */
    public static final class InputTextMapper implements io.reactivex.functions.Function<CharSequence, CharSequence>, ObservableTransformer<CharSequence, CharSequence> {
        @Override
        public CharSequence apply(CharSequence charSequence) {
            // Null maps to an empty string instead of an error, and " hi " becomes "hi".
            return charSequence == null ? "" : charSequence.toString().trim();
        }

        @Override
        public ObservableSource<CharSequence> apply(Observable<CharSequence> upstream) {
            // Unlike TextFilter, nothing is dropped, so blank input arrives as an empty string.
            return upstream.map(this).observeOn(AndroidSchedulers.mainThread());
        }
    }

}
