/*
 * Zero-argument callback that passes the held payload's value to a ComposeState callback.
 */
package unnamed;

public final class ResultCallback implements Callback2 {
    public final byte mode;
    public final PayloadHolder payload;
    public final ComposeState callback;

    public ResultCallback(PayloadHolder payload, ComposeState callback, byte mode) {
        this.mode = mode;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ComposeState callback = this.callback;
        PayloadHolder payload = this.payload;

        // Every mode takes the same path: a null payload skips the call, and Unit is returned
        // either way.
        switch(mode) {
            case 0:
                if (payload != null) {
                    callback.invoke(payload.value);
                }
                return unit;
            default:
                if (payload != null) {
                    callback.invoke(payload.value);
                }
                return unit;
        }
    }
}
