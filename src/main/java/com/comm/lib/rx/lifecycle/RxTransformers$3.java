package com.comm.lib.rx.lifecycle;

import io.a.i_2;
import io.a.l;
import io.a.m;

/**
 * Passes the same argument to both steps, unlike RxTransformers$1.
 */
public final class RxTransformers$3 implements m {
    @Override
    public l a(final i_2 upstream) {
                return upstream.c(io.a.i.a_2.FJ()).d(io.a.i.a_2.FJ());
    }
}
