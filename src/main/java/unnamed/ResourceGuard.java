/*
 * Reference-counted release handle for a StreamSession and its frame subscribers. The constructor
 * records the stream index of each subscriber present at that moment. releaseAll later decrements
 * the session's counter and those subscribers' counters. When a count reaches zero, it completes
 * the matching deferred result with a FailureMarker and closes any frame resource that result
 * holds. close and finalize both call releaseAll, and the closed flag makes a second call return
 * false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class ResourceGuard implements AutoCloseable {
    /**
     * Holds the stream indexes of subscribers present at construction; subscribers added later are
     * skipped by releaseAll.
     */
    public final Set activeIds;
    public final AtomicFlag closed;
    /**
     * When set, releaseAll also decrements each tracked subscriber's completedCount.
     */
    public final AtomicFlag cancelled;
    public final StreamSession session;

    public ResourceGuard(StreamSession session) {
        ArrayList subs = session.subscribers;
        ArrayList downloadIds = new ArrayList(CollectionsUtil.collectionSizeOrDefault(subs, 10));

        for (Object element : subs) {
            int index = ((StreamFrameSubscriber) element).streamIndex;
            StreamIndexKey key = new StreamIndexKey(index);
            downloadIds.add(key);
        }

        // The set removes repeated indexes, and membership is later tested with freshly built
        // keys, so it relies on key equality.
        Set set = IterableUtil.toSet(downloadIds);
        this.session = session;
        this.activeIds = set;
        ArrayList subscribers = session.subscribers;
        ArrayList contentTypes = new ArrayList(CollectionsUtil.collectionSizeOrDefault(subscribers, 10));

        for (Object o : subscribers) {
            int size = ((StreamFrameSubscriber) o).bufferSize;
            BufferSizeKey idx = new BufferSizeKey(size);
            contentTypes.add(idx);
        }
        IterableUtil.toSet(contentTypes);

        this.closed = AtomicFlags.create(false);
        this.cancelled = AtomicFlags.create(false);
    }

    // Runs only once: releases the session and every tracked subscriber; returns false if already released.
    public final boolean releaseAll() {

        int index = 0;
        // Only the call that wins trySet does the release; later calls fall through to return
        // false.
        if (this.closed.trySet()) {
            PrefKey handle = this.session.handle;
            AtomicInt counter = (AtomicInt) handle.first;
            // Whoever brings the session count to zero completes the session's deferred result
            // with FailureMarker(2).
            int remaining = AtomicInt.UPDATER.decrementAndGet(counter);
            if (remaining == 0) {
                JobHandle job = (DeferredResult) handle.second;
                FailureMarker marker = new FailureMarker(2);
                job.complete(new ResultBox(marker));
            }

            // The size is captured before the loop, and subscribers are read by position.
            int size = this.session.subscribers.size();
            for (; index < size; ++index) {
                StreamFrameSubscriber session = (StreamFrameSubscriber) this.session.subscribers.get(index);
                Set sset = this.activeIds;
                int id = session.streamIndex;
                if (sset.contains(new StreamIndexKey(id))) {
                    AtomicInt counter1 = (AtomicInt) session.counter;
                    int remaining1 = AtomicInt.UPDATER.decrementAndGet(counter1);

                    // Holding the last reference completes the subscriber's future with the
                    // failure marker. The future is then inspected: only a completed,
                    // non-cancelled result whose value is not a FailureMarker is taken as the
                    // resource and closed.
                    if (remaining1 == 0) {
                        JobHandle job1 = (DeferredResult) session.future;
                        FailureMarker marker1 = new FailureMarker(2);
                        job1.complete(new ResultBox(marker1));
                        DeferredResult future = (DeferredResult) session.future;
                        Object resource = null;
                        if (future.isCompleted()) {
                            if (!future.isCancelled()) {
                                Object value = ((ResultBox) future.getCompleted()).value;
                                if (!(value instanceof FailureMarker)) {
                                    resource = value;
                                }
                            }
                        }

                        FrameResource frameResource = (FrameResource) resource;
                        if (frameResource != null) {
                            frameResource.close();
                        }
                    }

                    if (this.cancelled.isSet()) {
                        AtomicInt completion = session.completedCount;
                        int current;
                        int next;
                        // Decrements completedCount but keeps Integer.MIN_VALUE as a floor,
                        // retrying the compare-and-set when another thread changed the value. A
                        // count of MIN_VALUE + 1 drops to MIN_VALUE, and that, or an existing
                        // MIN_VALUE, releases the frame state's handle.
                        do {
                            current = completion.value;
                            if (current != Integer.MIN_VALUE) {
                                next = current - 1;
                            } else {
                                next = Integer.MIN_VALUE;
                            }
                        } while (!AtomicInt.UPDATER.compareAndSet(completion, current, next));

                        if (next == Integer.MIN_VALUE) {
                            RuntimeUtils.release(session.frameState.handle);
                        }
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void close() {
        // The boolean from releaseAll is ignored, so closing twice is harmless.
        this.releaseAll();
    }

    @Override
    public void finalize() {
        // Finalization does the release only if close never ran first; the toString result is not
        // used.
        if (this.releaseAll()) {
            this.toString();
        }
    }

    @Override
    public String toString() {
        return this.session.toString();
    }
}
