package flow.pausable;

import io.reactivex.processors.PublishProcessor;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;

/** Items pass only while the valve is open (true), in the order they came (plain JUnit). */
public class PausableFlowableTest {
    private final PublishProcessor<Integer> source = PublishProcessor.create();
    private final PublishProcessor<Boolean> valve = PublishProcessor.create();

    @Test
    public void itemsPassOnlyWhileOpenInOrder() {
        TestSubscriber<Integer> seen = new PausableFlowable<>(source, valve, false, 16).test();
        source.onNext(1);
        source.onNext(2);
        seen.assertNoValues();
        valve.onNext(true);
        seen.assertValues(1, 2);
        source.onNext(3);
        valve.onNext(false);
        source.onNext(4);
        source.onNext(5);
        seen.assertValues(1, 2, 3);
        valve.onNext(true);
        seen.assertValues(1, 2, 3, 4, 5);
    }

    @Test
    public void startsOpenAndCompletesOnlyOnceOpenAndDrained() {
        TestSubscriber<Integer> seen = source.compose(new PausableFlowable<Integer>(null, valve, true, 16)).test();
        source.onNext(1);
        seen.assertValues(1);
        valve.onNext(false);
        source.onNext(2);
        source.onComplete();
        seen.assertNotComplete();
        valve.onNext(true);
        seen.assertResult(1, 2);
    }

    @Test
    public void aValveThatEndsIsAnError() {
        TestSubscriber<Integer> seen = new PausableFlowable<>(source, valve, true, 16).test();
        valve.onComplete();
        seen.assertError(IllegalStateException.class);
    }
}
