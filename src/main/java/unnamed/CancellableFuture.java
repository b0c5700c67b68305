/*
 * Reports cancellation when the stored result is a CancelledMarker.
 */
package unnamed;

public abstract class CancellableFuture extends AbstractResultFuture implements FutureHandle {
    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancelledMarker;
    }
}
