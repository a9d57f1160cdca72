package com.comm.lib.rx.lifecycle;

import com.comm.lib.rx.error.ErrorFunc;
import com.comm.lib.rx.error.ResponseFunc;

import io.a.i_2;
import io.a.l;
import io.a.m;

/**
 * Matches the null-provider branch of bindLifecycle, with no lifecycle binding.
 */
public final class RxTransformers$5 implements m {
    @Override
    public l a(final i_2 upstream) {
        return upstream.c(io.a.a.b.a_2.Fe()).d(io.a.i.a_2.FJ()).b(new ResponseFunc()).c(new ErrorFunc());
    }
}
