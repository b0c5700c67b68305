/*
 * Wraps a non-null Throwable as a failure value; FAILURE is a shared instance, and getClass
 * rejects null.
 */
package unnamed;

public final class FutureFailure {
	public static final FutureFailure FAILURE = new FutureFailure((Throwable)(new FailureCause("Failure occurred while trying to finish a future.", (byte) 1)));
	public final Throwable throwable;

	public FutureFailure(Throwable throwable) {
		boolean enabled = DebugFlags.enabled;
		throwable.getClass();
		this.throwable = throwable;
	}
}
