/*
 * Wraps a network-quality RTT listener and forwards observations to it. Equality and hashing
 * follow the delegate, so two wrappers of the same listener compare equal and can find each other
 * in sets or maps.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.NetworkQualityRttListener;

public final class ForwardingRttListener extends NetworkQualityRttListener
{
    public final NetworkQualityRttListener delegate;
    
    public ForwardingRttListener(final NetworkQualityRttListener delegate) {
        // The superclass receives the delegate's executor as it is at construction time, while
        // getExecutor reads the delegate again on each call.
        super(delegate.getExecutor());
        this.delegate = delegate;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o != null && o instanceof ForwardingRttListener && this.delegate.equals(((ForwardingRttListener)o).delegate);
    }
    
    @Override
    public final Executor getExecutor() {
        return this.delegate.getExecutor();
    }
    
    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
    
    /**
     * All three values are passed through unchanged.
     */
    @Override
    public final void onRttObservation(final int n, final long n2, final int n3) {
        this.delegate.onRttObservation(n, n2, n3);
    }
}
