/*
 * Holds the arguments for WorkContent.show and, when invoked with a composer, calls it with them
 * and returns Unit.
 */
package unnamed;

public final class WorkLambda implements ComposableFunction {
    public final boolean retryable;
    public final Callback2 onResult;
    public final UiModifier request;
    public final boolean foreground;
    public final long startTime;
    public final long endTime;
    public final DisplayPolicy policy;
    public final int id;

    public WorkLambda(int id, long startTime, long endTime, DisplayPolicy policy, Callback2 onResult, UiModifier request, boolean retryable, boolean foreground) {
        this.retryable = retryable;
        this.onResult = onResult;
        this.request = request;
        this.foreground = foreground;
        this.startTime = startTime;
        this.endTime = endTime;
        this.policy = policy;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeComposer comp = (ComposeComposer) composer;
        ((Integer)changed).getClass();

        // id has its low bit forced on before ChangedFlags.update, so an id of 4 is passed as 5.
        // The times, policy, callback and flags are passed through unchanged.
        WorkContent.show(ChangedFlags.update(id | 1), this.startTime, this.endTime, this.policy, this.onResult,
                comp, this.request, this.retryable, this.foreground);
        return Unit.INSTANCE;
    }
}
