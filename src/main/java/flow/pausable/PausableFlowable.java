package flow.pausable;

import io.a.d_2;
import io.a.e.c.f_2;
import io.a.e.i.e_2;
import io.a.g_2;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.c.b_2;
import org.c.c_2;

public final class PausableFlowable<T> extends d_2<T> implements g_2<T, T> {
    final b_2<? extends T> source;
    final b_2<Boolean> valve;
    final boolean delayError;
    final int bufferSize;

    public PausableFlowable(b_2<? extends T> source, b_2<Boolean> valve, boolean delayError, int bufferSize) {
        this.source = source;
        this.valve = valve;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public final b_2<T> a(d_2<T> upstream) {
        return new PausableFlowable<>(upstream, this.valve, this.delayError, this.bufferSize);
    }

    @Override
    public final void a(c_2<? super T> s) {
        b_2<? extends T> source = this.source;
        PausableSubscriber<T> parent = new PausableSubscriber<>(s, this.bufferSize, this.delayError);
        s.a(parent);
        this.valve.b(parent.valveSubscriber);
        source.b(parent);
    }

    final static class PausableSubscriber<T> extends AtomicInteger implements c_2<T>, org.c.d_2 {
        final c_2<? super T> downstream;
        final f_2<T> queue;
        final AtomicLong requested;
        final AtomicReference<org.c.d_2> upstream;
        final PausableSubscriber<T>.ValveSubscriber valveSubscriber;
        final io.a.e.j.b_2 error;
        volatile boolean cancelled;
        // 为 true 时才向下游放行队列中的数据
        volatile boolean paused;
        volatile boolean done;

        PausableSubscriber(c_2<? super T> downstream, int bufferSize, boolean startPaused) {
            this.downstream = downstream;
            this.queue = new io.a.e.f.b_2<>(bufferSize);
            this.paused = startPaused;
            this.valveSubscriber = new ValveSubscriber();
            this.requested = new AtomicLong();
            this.error = new io.a.e.j.b_2();
            this.upstream = new AtomicReference<>();
        }

        @Override
        public final void a(org.c.d_2 s) {
            e_2.a(this.upstream, this.requested, s);
        }

        @Override
        public final void V(T t) {
            this.queue.offer(t);
            this.drain();
        }

        @Override
        public final void onError(Throwable t) {
            if (io.a.e.j.d_2.a(this.error, t)) {
                this.drain();
            } else {
                io.a.g.a_2.onError(t);
            }

        }

        @Override
        public final void onComplete() {
            this.done = true;
            this.drain();
        }

        @Override
        public final void x(long n) {
            e_2.a(this.upstream, this.requested, n);
        }

        @Override
        public final void cancel() {
            this.cancelled = true;
            e_2.b(this.upstream);
            e_2.b(this.valveSubscriber);
        }

        final void drain() {
            if (this.getAndIncrement() == 0) {
                f_2<T>队列 = this.queue;
                c_2<? super T> 向下 = this.downstream;
                io.a.e.j.b_2 错误 = this.error;

                int missed = 1;
                while (!this.cancelled) {
                    if (错误.get() != null) {
                        Throwable 可丢弃 = io.a.e.j.d_2.c(错误);
                        队列.clear();
                        e_2.b(this.upstream);
                        e_2.b(this.valveSubscriber);
                        向下.onError(可丢弃);
                        return;
                    }

                    if (this.paused) {
                        boolean d = this.done;
                        T v = 队列.poll();
                        boolean empty = v == null;
                        if (d && empty) {
                            e_2.b(this.valveSubscriber);
                            向下.onComplete();
                            return;
                        }

                        if (!empty) {
                            向下.V(v);
                            continue;
                        }
                    }

                    missed = this.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }

                队列.clear();
            }

        }

        final void fail(Throwable ex) {
            this.onError(ex);
        }

        final class ValveSubscriber extends AtomicReference<org.c.d_2> implements c_2 {
            @Override
            public final void a(org.c.d_2 s) {
                if (e_2.a(this, s)) {
                    s.x(Long.MAX_VALUE);
                }

            }

            @Override
            public final void V(Object t) {
                boolean b = (Boolean)t;
                PausableSubscriber<T> p = PausableSubscriber.this;
                p.paused = b;
                if (b) {
                    p.drain();
                }

            }

            @Override
            public final void onError(Throwable t) {
                PausableSubscriber.this.onError(t);
            }

            @Override
            public final void onComplete() {
                PausableSubscriber.this.fail(new IllegalStateException("The valve source completed unexpectedly."));
            }
        }
    }
}
