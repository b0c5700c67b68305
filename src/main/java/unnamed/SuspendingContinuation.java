package unnamed;

/**
 * Resume frame for SuspendingOperation.execute. invokeSuspend stores the resumed result, sets the
 * top bit of label, and calls execute again with this frame so it can continue where it left off.
 * state and holder keep the operation's values across suspensions.
 */
public final class SuspendingContinuation extends BaseContinuation {
    public Object state;
    public GuardLock holder;
    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public SuspendingContinuation(SuspendingOperation operation, Continuation continuation) {
        super(continuation);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
