/*
 * Continuation frame that stores the resumed result, sets the top bit of label and calls the
 * owner's continueWith again with itself.
 */
package unnamed;

public final class ResumeContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public ResumeContinuation(SuspendOwner owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }
}
