/*
 * Receives one stream's results for a frame batch, forwards each one to the downstream
 * ResultChannel, and counts down shared counters so that the last stream advances the batch state.
 * onNext wraps a result value in a ManagedResult, or turns a status or null into a StatusResult,
 * and offers it downstream. When pendingCount reaches zero, the batch's pendingStreams is
 * decremented. When that also reaches zero, the batch state moves from ordinal 0 to
 * STREAM_RESULTS_COMPLETE or from ordinal 1 to COMPLETE.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class StreamFrameSubscriber extends PrefKey implements FrameObserver {
    public final FrameBatch parent;
    public final int streamIndex;
    public final int bufferSize;
    public final AtomicCounter pendingCount;
    public final AtomicCounter completedCount;
    public final AtomicValue frameState;

    public StreamFrameSubscriber(FrameBatch frameBatch, int i, int i2, AtomicCounter atomicCounter) {
        super((byte) 4);
        this.parent = frameBatch;
        this.streamIndex = i;
        this.bufferSize = i2;
        // Passed in by the creator, and decremented here atomically through AtomicCounter.UPDATER.
        this.pendingCount = atomicCounter;
        this.completedCount = Atomics.counter(0);
        this.frameState = Atomics.reference(null);
    }

    @Override
    public final void onNext(Object obj) {
        FrameState complete = FrameState.COMPLETE;
        boolean isStatus = obj instanceof StatusResult;
        // Anything that is not a StatusResult is cast to ResultValue; a null value passes the cast
        // and is sent on as a status.
        ResultValue resultValue = (ResultValue) (!isStatus ? obj : null);
        if (resultValue != null) {
            ManagedResult managedResult;
            if (resultValue instanceof ManagedResult) {
                // A ManagedResult, or one found by unwrap, is retained; any other value is wrapped
                // in a new ManagedResult with a ResultCloser over it.
                managedResult = ManagedResult.retain((ManagedResult) resultValue);
            } else {
                ManagedResult nested = (ManagedResult) resultValue.unwrap(ManagedResult.class);
                if (nested != null) {
                    managedResult = ManagedResult.retain(nested);
                } else {
                    ResultCloser closer = new ResultCloser(resultValue);
                    managedResult = new ManagedResult(resultValue, closer, null);
                }
            }
            // When downstream accepts, the event carries the result and its FrameTag extension is
            // verified; when downstream refuses, the result is closed here.
            if (((ResultChannel) this.downstream).offer(new StreamEvent(managedResult))) {
                ValueChecks.verify(managedResult.extension(FrameTag.class));
            } else {
                managedResult.close();
            }
        } else {
            ResultSink sink = (ResultChannel) this.downstream;
            // A null value becomes status code 1, and a StatusResult is copied with its own code.
            byte code = !isStatus ? (byte) 1 : ((StatusResult) obj).code;
            StatusResult status = new StatusResult(code);
            sink.offer(new StreamEvent(status));
        }
        AtomicCounter pending = this.pendingCount;
        AtomicIntegerFieldUpdater updater = AtomicCounter.UPDATER;
        // Only the call that brings pendingCount to zero goes on to update the batch.
        if (updater.decrementAndGet(pending) == 0) {
            Iterator it = this.parent.listeners.iterator();
            // The batch's listeners must be empty here; any element makes this throw.
            if (it.hasNext()) {
                throw IterationErrors.unexpectedElement(it);
            }
            FrameBatch batch = this.parent;
            AtomicCounter remaining = batch.pendingStreams;
            // The last finished stream moves the batch state forward.
            if (updater.decrementAndGet(remaining) == 0) {
                AtomicValue state = batch.state;
                Object current;
                FrameState next;
                // Compare-and-set retry loop: ordinal 0 becomes STREAM_RESULTS_COMPLETE and
                // ordinal 1 becomes COMPLETE. Any other state is reported, and the method returns
                // without changing it.
                do {
                    current = state.value;
                    FrameState currentState = (FrameState) current;
                    int ordinal = currentState.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            SharedCallback.reportUnexpectedState("Unexpected frame state for ", batch, "! State is ", currentState, " ");
                            return;
                        }
                        next = complete;
                    } else {
                        next = FrameState.STREAM_RESULTS_COMPLETE;
                    }
                } while (!state.compareAndSet(current, next));
                // Listeners are checked empty again after the transition, and once more when the
                // batch has reached COMPLETE.
                Iterator it2 = batch.listeners.iterator();
                if (it2.hasNext()) {
                    throw IterationErrors.unexpectedElement(it2);
                }
                if (next == complete) {
                    Iterator it3 = batch.listeners.iterator();
                    if (it3.hasNext()) {
                        throw IterationErrors.unexpectedElement(it3);
                    }
                }
            }
        }
    }
}
