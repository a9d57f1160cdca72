/*
 * Buffers items from a source publisher in a queue and lets them reach the subscriber only while
 * the boolean valve publisher last emitted true. subscribeActual hands the downstream a
 * PausableSubscriber, then subscribes it to the valve and after that to the source. Item arrival,
 * completion, errors and valve openings all lead into drain, which a work counter keeps to one
 * thread at a time. An error from either publisher, or completion of the valve, ends the stream at
 * once. Source completion waits until the valve is open and the queue is empty.
 */
package flow.pausable;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class PausableFlowable<T> extends Flowable<T> implements FlowableTransformer<T, T> {
    final Publisher<? extends T> source;
    final Publisher<Boolean> valve;
    final boolean delayError;
    final int bufferSize;

    public PausableFlowable(Publisher<? extends T> source, Publisher<Boolean> valve, boolean delayError, int bufferSize) {
        this.source = source;
        this.valve = valve;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public final Publisher<T> apply(Flowable<T> upstream) {
        // Wraps any upstream with this valve and these settings, so an instance can serve as a
        // transformer; its own source is not used then.
        return new PausableFlowable<>(upstream, this.valve, this.delayError, this.bufferSize);
    }

    @Override
    protected final void subscribeActual(Subscriber<? super T> s) {
        Publisher<? extends T> source = this.source;
        // delayError is passed as the third constructor argument, which seeds paused, so it
        // decides whether items flow before the valve's first value.
        PausableSubscriber<T> parent = new PausableSubscriber<>(s, this.bufferSize, this.delayError);
        s.onSubscribe(parent);
        this.valve.subscribe(parent.valveSubscriber);
        source.subscribe(parent);
    }

    /**
     * Extends AtomicInteger so that the integer serves as the drain work counter.
     */
    final static class PausableSubscriber<T> extends AtomicInteger implements Subscriber<T>, Subscription {
        final Subscriber<? super T> downstream;
        final SimplePlainQueue<T> queue;
        final AtomicLong requested;
        final AtomicReference<Subscription> upstream;
        final PausableSubscriber<T>.ValveSubscriber valveSubscriber;
        final AtomicThrowable error;
        volatile boolean cancelled;
        // 为 true 时才向下游放行队列中的数据
        volatile boolean paused;
        volatile boolean done;

        PausableSubscriber(Subscriber<? super T> downstream, int bufferSize, boolean startPaused) {
            this.downstream = downstream;
            // bufferSize sets the size of each linked chunk of the queue, which grows as needed
            // rather than rejecting items.
            this.queue = new SpscLinkedArrayQueue<>(bufferSize);
            this.paused = startPaused;
            this.valveSubscriber = new ValveSubscriber();
            this.requested = new AtomicLong();
            this.error = new AtomicThrowable();
            this.upstream = new AtomicReference<>();
        }

        @Override
        public final void onSubscribe(Subscription s) {
            // deferredSetOnce stores the source subscription once and forwards any demand
            // requested before it arrived.
            SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, s);
        }

        @Override
        public final void onNext(T t) {
            // Every item is queued first, even while open, so its order after already buffered
            // items is kept.
            this.queue.offer(t);
            this.drain();
        }

        @Override
        public final void onError(Throwable t) {
            // addThrowable fails once the error holder has been terminated, so a late error goes
            // to RxJavaPlugins instead of downstream.
            if (ExceptionHelper.addThrowable(this.error, t)) {
                this.drain();
            } else {
                RxJavaPlugins.onError(t);
            }

        }

        @Override
        public final void onComplete() {
            this.done = true;
            this.drain();
        }

        @Override
        public final void request(long n) {
            // Demand goes straight to the source. drain does not count requested, so the pace of
            // emission follows what the source sends.
            SubscriptionHelper.deferredRequest(this.upstream, this.requested, n);
        }

        @Override
        public final void cancel() {
            // cancelled stops an active drain loop, which then clears the queue.
            this.cancelled = true;
            SubscriptionHelper.cancel(this.upstream);
            SubscriptionHelper.cancel(this.valveSubscriber);
        }

        final void drain() {
            // Only the caller that moves the counter from 0 runs the loop; other callers just
            // increment it. For example, the counter goes from 0 to 1 on entry and a concurrent
            // call makes it 2. The pass then ends with addAndGet(-1)=1, so the loop runs again,
            // and then addAndGet(-1)=0 returns.
            if (this.getAndIncrement() == 0) {
                SimplePlainQueue<T> 队列 = this.queue;
                Subscriber<? super T> 向下 = this.downstream;
                AtomicThrowable 错误 = this.error;

                int missed = 1;
                while (!this.cancelled) {
                    // Errors are checked before the paused flag, so they are delivered even while
                    // the valve is closed, and buffered items are dropped.
                    if (错误.get() != null) {
                        Throwable 可丢弃 = ExceptionHelper.terminate(错误);
                        队列.clear();
                        SubscriptionHelper.cancel(this.upstream);
                        SubscriptionHelper.cancel(this.valveSubscriber);
                        向下.onError(可丢弃);
                        return;
                    }

                    // While the valve is closed, nothing is polled and done is not checked, so
                    // completion is held back until the valve opens and the queue empties.
                    if (this.paused) {
                        // done is read before poll, so an item offered just before completion is
                        // not missed.
                        boolean d = this.done;
                        T v = 队列.poll();
                        boolean empty = v == null;
                        if (d && empty) {
                            SubscriptionHelper.cancel(this.valveSubscriber);
                            向下.onComplete();
                            return;
                        }

                        if (!empty) {
                            向下.onNext(v);
                            // continue keeps emitting without touching the counter until the queue
                            // is empty.
                            continue;
                        }
                    }

                    missed = this.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }

                // Reached only after cancellation.
                队列.clear();
            }

        }

        final void fail(Throwable ex) {
            this.onError(ex);
        }

        final class ValveSubscriber extends AtomicReference<Subscription> implements Subscriber {
            @Override
            public final void onSubscribe(Subscription s) {
                // setOnce rejects a second subscription; the valve is read unbounded because each
                // value only flips the flag.
                if (SubscriptionHelper.setOnce(this, s)) {
                    s.request(Long.MAX_VALUE);
                }

            }

            @Override
            public final void onNext(Object t) {
                // false only closes the valve; true also drains, so buffered items and a pending
                // completion go out at once.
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
                // The valve must stay live for as long as the stream runs, so its completion is
                // turned into an IllegalStateException error.
                PausableSubscriber.this.fail(new IllegalStateException("The valve source completed unexpectedly."));
            }
        }
    }
}
