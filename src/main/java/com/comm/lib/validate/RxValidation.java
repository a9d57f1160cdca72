package com.comm.lib.validate;

import com.comm.lib.app.AppContext;
import com.comm.lib.ui.ToastUtils;

import io.a.d.d_2;
import io.a.i_2;
import io.a.j_2;
import io.a.k;

import java.util.concurrent.Callable;

/**
 * 校验Rx管理类
 */
public final class RxValidation {

    /**
     * 校验，失败时Toast提示异常信息
     */
    public static void runValidation(final Check check, d_2<Boolean> onSuccess) {
        // The toast text is the thrown exception's message, so a ValidationException message is
        // what the user sees.
        final d_2<Throwable> onError = new d_2<Throwable>() {
            @Override
            public final void accept(Throwable throwable) throws Exception {
                AppContext.prepareToast();
                ToastUtils.showToast(AppContext.application,throwable.getMessage());
            }
        };
        //noinspection ResultOfMethodCallIgnored
        i_2.a(new Callable<i_2<Boolean>>() {
            @Override
            public final i_2<Boolean> call() throws Exception {
                return i_2.a(new k<Boolean>() {
                    @Override
                    public final void subscribe(j_2<Boolean> emitter) throws Exception {
                        // If validate() throws, the stream ends with that error and onError runs;
                        // TRUE is emitted only when it returns normally.
                        check.validate();
                        emitter.V(Boolean.TRUE);
                        emitter.onComplete();
                    }
                });
            }
        }).c(io.a.a.b.a_2.Fe()).d(io.a.a.b.a_2.Fe())
                .a(onSuccess, onError);
    }

    /**
     * 校验接口
     */
    public interface Check {
        /**
         * Throw to fail; returning normally means the input is valid.
         */
        void validate() throws Exception;
    }
}
