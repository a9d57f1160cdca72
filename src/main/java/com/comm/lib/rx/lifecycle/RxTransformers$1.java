package com.comm.lib.rx.lifecycle;

import io.a.i_2;
import io.a.l;
import io.a.m;

/**
 * Applies only the two steps shared by every transformer, with no response handling.
 */
public final class RxTransformers$1 implements m {
    @Override
    public l a(final i_2 upstream) {
        return upstream.c(io.a.a.b.a_2.Fe()).d(io.a.i.a_2.FJ());
    }
}
