package com.comm.lib.rx.lifecycle;

import android.support.v4.app.Fragment;

import com.comm.lib.model.BaseResponse2;
import com.comm.lib.rx.error.ErrorFunc;
import com.comm.lib.rx.error.ResponseFunc;

import io.a.i_2;
import io.a.l;
import io.a.m;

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
    public static <T> m<BaseResponse2<T>, T> bindLifecycle(
            final com.r.a.a_2 lifecycleProvider) {

        // ErrorFunc maps ServerException and comes after ResponseFunc, which throws it. All
        // branches use this order and differ only in the lifecycle step.
        return new m<BaseResponse2<T>, T>() {
            @Override
            public l<T> a(i_2<BaseResponse2<T>> upstream) {
                // A null provider skips the lifecycle binding step entirely.
                if (lifecycleProvider == null) {
                    return upstream.
                            c(io.a.a.b.a_2.Fe()).
                            d(io.a.i.a_2.FJ()).
                            b(new ResponseFunc()).
                            c(new ErrorFunc());
                } else if (lifecycleProvider instanceof Fragment) {
                    // Only support-library Fragment subclasses get the fragment event. Any other
                    // provider, including android.app.Fragment, gets the activity event.
                    return upstream.
                            c(io.a.a.b.a_2.Fe()).
                            d(io.a.i.a_2.FJ()).
                            b(new ResponseFunc<T>()).
                            c(new ErrorFunc<T>()).
                            a(lifecycleProvider.I(com.r.a.a.b_2.DESTROY));
                } else {
                    return upstream.
                            c(io.a.a.b.a_2.Fe()).
                            d(io.a.i.a_2.FJ()).
                            b(new ResponseFunc<T>()).
                            c(new ErrorFunc<T>()).
                            a(lifecycleProvider.I(com.r.a.a.a_2.DESTROY));
                }

            }
        };
    }

    /**
     * There is no null check, so a null provider throws NullPointerException when the transformer
     * is applied.
     */
    public static <T> m<BaseResponse2<T>, T> bindActivityLifecycle(
            final com.r.a.a_2 lifecycleProvider) {

        return new m<BaseResponse2<T>, T>() {
            @Override
            public l<T> a(i_2<BaseResponse2<T>> upstream) {
                return upstream.
                        c(io.a.a.b.a_2.Fe()).
                        d(io.a.i.a_2.FJ()).
                        b(new ResponseFunc<T>()).
                        c(new ErrorFunc<T>()).
                        a(lifecycleProvider.I(com.r.a.a.a_2.DESTROY));
            }
        };
    }

    /**
     * This matches bindActivityLifecycle but uses the fragment event, and the provider must be
     * non-null.
     */
    public static <T> m<BaseResponse2<T>, T> bindFragmentLifecycle(
            final com.r.a.a_2 lifecycleProvider) {

        return new m<BaseResponse2<T>, T>() {
            @Override
            public l<T> a(i_2<BaseResponse2<T>> upstream) {
                return upstream.
                        c(io.a.a.b.a_2.Fe()).
                        d(io.a.i.a_2.FJ()).
                        b(new ResponseFunc<T>()).
                        c(new ErrorFunc<T>()).
                        a(lifecycleProvider.I(com.r.a.a.b_2.DESTROY));
            }
        };
    }

    /**
     * Elements stay as T, because neither ResponseFunc nor ErrorFunc is applied. It always uses
     * the activity event, even for fragments.
     */
    public static <T> m<T, T> bindRawLifecycle(
            final com.r.a.a_2 lifecycleProvider) {

        return new m<T, T>() {
            @Override
            public l<T> a(i_2<T> upstream) {
                return upstream.
                        c(io.a.a.b.a_2.Fe()).
                        d(io.a.i.a_2.FJ()).
                        a(lifecycleProvider.I(com.r.a.a.a_2.DESTROY));
            }
        };
    }

}
