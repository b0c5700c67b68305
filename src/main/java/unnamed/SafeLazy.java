/*
 * Thread-safe lazy value. The first getValue runs the initializer under a lock, caches the result
 * and drops the initializer, and later calls return the cache without locking.
 */
package unnamed;

import java.io.Serializable;

public final class SafeLazy implements Lazy, Serializable {
    public Callback2 initializer;
    /**
     * volatile lets the unlocked fast path see a value that was published under the lock.
     */
    public volatile Object cachedValue;
    public final Object lock;

    public SafeLazy(Callback2 initializer) {
        this.initializer = initializer;
        // A sentinel is used rather than null, so a null result from the initializer is cached
        // too.
        this.cachedValue = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    public boolean isInitialized() {
        return this.cachedValue != UninitializedValue.INSTANCE;
    }

    @Override
    public Object getValue() {
        // Fast path: value already initialized
        Object v0 = this.cachedValue;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;

        if (v0 != uninitialized) {
            return v0;
        }

        // Slow path: initialize with lock
        Object v;
        synchronized (this.lock) {
            // The value is re-read under the lock because another thread may have initialized it
            // while this one waited.
            v = this.cachedValue;

            if (v == uninitialized) {
                Callback2 initializer = this.initializer;
                // If the initializer throws, cachedValue keeps the sentinel and the initializer is
                // kept, so the next call retries.
                v0 = initializer.invoke();
                this.cachedValue = v0;
                this.initializer = null;
                v = v0;
            }
        }

        return v;
    }

    @Override
    public String toString() {
        // Reports the value only when it is already initialized, so toString never triggers
        // initialization.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
