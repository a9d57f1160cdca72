package com.comm.lib.rx.lifecycle;

import io.a.i_2;
import io.a.l;
import io.a.m;

/**
 * Passes the same argument to both steps, the one that $3 does not use.
 */
public final class RxTransformers$4 implements m {
    @Override
    public l a(final i_2 upstream) {
        return upstream.c(io.a.a.b.a_2.Fe()).d(io.a.a.b.a_2.Fe());
    }
}
