/*
 * Adapts a dramerex.b34 reporter into an ObjectFunction that takes a Throwable, reports it under a
 * code chosen by kind, and returns a fallback value.
 */
package unnamed;

public final class ErrorReporter implements ObjectFunction {
    public final byte kind;
    public final dramerex.b34 reporter;

    public ErrorReporter(dramerex.b34 sdkReporter, byte b2) {
        this.kind = b2;
        this.reporter = sdkReporter;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 reports code 20307 and returns dramerex.sz2.x(). Kind 1 reports 20309 and any
        // other kind 20308, and both return an empty byte array. Each call passes -1L and null
        // with the throwable.
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) obj;
                dramerex.b34 sdkReporter = this.reporter;
                dramerex.is0 eventId = dramerex.is0.EVENT_ID_UNSPECIFIED;
                sdkReporter.a.a(20307, -1L, it, null);
                return dramerex.sz2.x();
            case 1:
                Throwable it2 = (Throwable) obj;
                dramerex.b34 sdkReporter2 = this.reporter;
                dramerex.is0 eventId2 = dramerex.is0.EVENT_ID_UNSPECIFIED;
                sdkReporter2.a.a(20309, -1L, it2, null);
                return new byte[0];
            default:
                Throwable it3 = (Throwable) obj;
                dramerex.b34 sdkReporter3 = this.reporter;
                dramerex.is0 eventId3 = dramerex.is0.EVENT_ID_UNSPECIFIED;
                sdkReporter3.a.a(20308, -1L, it3, null);
                return new byte[0];
        }
    }
}
