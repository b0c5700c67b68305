/*
 * Performs the atomic field operations that FutureBase and Waiter need through five
 * AtomicReferenceFieldUpdater instances, one per field. The three cas methods swap a future's
 * listener, waiter or value slot. The getAndClear methods detach a whole listener or waiter chain
 * by swapping in a TOMBSTONE. The two set methods write a waiter's owner thread and next link with
 * lazySet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomicHelper extends ViewModelHelper {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    /**
     * Arguments arrive in the order thread, next, waiters, listeners, value, which differs from
     * the field declaration order, so a caller must pass them in this order or the wrong fields
     * get wired.
     */
    public FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater referenceFieldUpdater, AtomicReferenceFieldUpdater referenceFieldUpdater2, AtomicReferenceFieldUpdater referenceFieldUpdater3, AtomicReferenceFieldUpdater referenceFieldUpdater4, AtomicReferenceFieldUpdater referenceFieldUpdater5) {
        this.threadUpdater = referenceFieldUpdater;
        this.nextUpdater = referenceFieldUpdater2;
        this.waitersUpdater = referenceFieldUpdater3;
        this.listenersUpdater = referenceFieldUpdater4;
        this.valueUpdater = referenceFieldUpdater5;
    }

    @Override
    public final boolean casHandlerSlot(FutureBase abstractFuture, Listener listener, Listener listener2) {
        // Retries while the slot still holds the expected listener, so false comes back only when
        // a different value is actually present; casStatusSlot and casValueSlot loop the same way.
        do {
            if (this.listenersUpdater.compareAndSet(abstractFuture, listener, listener2)) {
                return true;
            }
        } while (this.listenersUpdater.get(abstractFuture) == listener);
        return false;
    }

    @Override
    public final boolean casStatusSlot(FutureBase abstractFuture, Waiter waiter, Waiter waiter2) {
        do {
            if (this.waitersUpdater.compareAndSet(abstractFuture, waiter, waiter2)) {
                return true;
            }
        } while (this.waitersUpdater.get(abstractFuture) == waiter);
        return false;
    }

    @Override
    public final boolean casValueSlot(FutureBase abstractFuture, Object obj, Object obj2) {
        do {
            if (this.valueUpdater.compareAndSet(abstractFuture, obj, obj2)) {
                return true;
            }
        } while (this.valueUpdater.get(abstractFuture) == obj);
        return false;
    }

    @Override
    public final Listener getAndClearHandler(FutureBase abstractFuture) {
        Listener listener = Listener.TOMBSTONE;
        // Returns the previous head, and the slot then holds TOMBSTONE, so a later casHandlerSlot
        // expecting an ordinary listener fails against it.
        return (Listener) this.listenersUpdater.getAndSet(abstractFuture, listener);
    }

    @Override
    public final Waiter getAndClearStatus(FutureBase abstractFuture) {
        Waiter waiter = Waiter.TOMBSTONE;
        return (Waiter) this.waitersUpdater.getAndSet(abstractFuture, waiter);
    }

    @Override
    public final void setNextStatus(Waiter waiter, Waiter waiter2) {
        // lazySet makes an ordered store that is not reordered with earlier writes but may reach
        // other threads later than a volatile set would.
        this.nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final void setOwnerThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
