/*
 * Continuation base that lazily wraps itself for dispatch through the interceptor found in its
 * context, and caches that wrapper. intercepted() creates the wrapper at most once.
 * releaseIntercepted() waits until the wrapper's reusable slot is no longer claimed, detaches any
 * cancellable task stored there, and then marks the cache as completed.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class InterceptedContinuation extends ContinuationBase {
  /**
   * Null until the first intercepted() call; this when the context has no interceptor;
   * CompletedMarker.INSTANCE after release.
   */
  private transient ContinuationHandle intercepted;
  private final TaskContext _context;

  public InterceptedContinuation(ContinuationHandle completion) {
    this(completion, completion != null ? completion.getContext() : null);
  }

  @Override
  public TaskContext getContext() {
    TaskContext context = this._context;
    // Throws NullPointerException when the context is null, for example when the one-argument
    // constructor got a null completion.
    context.getClass();
    return context;
  }

  public final ContinuationHandle intercepted() {
    ContinuationHandle current = this.intercepted;
    if (current == null) {
      Interceptor interceptor = (Interceptor) getContext().get(InterceptorKeys.KEY);
      ContinuationHandle result;
      if (interceptor != null) {
        result = new DispatchedTask(interceptor, this);
      } else {
        result = this;
      }
      this.intercepted = result;
      return result;
    }
    return current;
  }

  @Override
  public final void releaseIntercepted() {
    ContinuationHandle current = this.intercepted;
    // There is nothing to release when intercepted() was never called or returned this.
    if (current != null && current != this) {
      ContextElement element = getContext().get(InterceptorKeys.KEY);
      element.getClass();
      Interceptor interceptor = (Interceptor) element;
      DispatchedTask dispatched = (DispatchedTask) current;
      Unsafe unsafe;
      long offset;
      // Wait until the reusable slot is no longer claimed
      do {
        unsafe = UnsafeAccess.UNSAFE;
        offset = DispatchedTask.REUSABLE_OFFSET;
      } while (unsafe.getObjectVolatile(dispatched, offset) == ReuseMarkers.CLAIMED);
      // The slot is read again after the wait, and it is detached only when it holds a
      // CancellableTask.
      Object state = unsafe.getObjectVolatile(dispatched, offset);
      CancellableTask cancellable;
      if (state instanceof CancellableTask) {
        cancellable = (CancellableTask) state;
      } else {
        cancellable = null;
      }
      if (cancellable != null) {
        cancellable.detach();
      }
    }
    this.intercepted = CompletedMarker.INSTANCE;
  }

  public InterceptedContinuation(ContinuationHandle completion, TaskContext context) {
    super(completion);
    _context = context;
  }
}
