/*
 * Continuation for SuspendWorker.execute. Its fields hold intermediate values across suspensions,
 * and invokeSuspend re-enters execute with this object.
 */
package unnamed;

public final class SuspendWorkerContinuation extends InterceptedContinuation {
    public InputChange firstChange;
    public LaunchedJob firstJob;
    public InputChange secondChange;
    public LaunchedJob secondJob;
    public InputChange thirdChange;
    public Object result;
    public int label;
    public TaskState state;
    public WorkScope scope;
    public TaskConfig config;
    public ComposeState firstCallback;
    public ComposeState secondCallback;
    public ContentBuilder content;
    public AnimState animState;

    @Override
    public Object invokeSuspend(Object lastState) {
        this.result = lastState;
        // Stores the resumed value in result and sets the sign bit of label, then calls execute
        // with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return SuspendWorker.execute(null, null, null, null, null, this);
    }

    public SuspendWorkerContinuation(Continuation continuation) {
        super(continuation);
    }
}
