/*
 * Pairs a bounds provider with a continuation and renders both as text for debugging.
 */
package unnamed;

public final class Request {

    public final BoundsProvider currentBounds;
    public final Continuation2 continuation;

    public Request(BoundsProvider boundsProvider, Continuation2 operation) {
        this.currentBounds = boundsProvider;
        this.continuation = operation;
    }

    @Override
    public final String toString() {
        String namedKey = null;
        Continuation2 ctx = this.continuation;
        // If the continuation's context holds a NameKey, its name appears in brackets, as in
        // Request@1a2b[load](currentBounds()=..., continuation=...). Without one the brackets are
        // left out. currentBounds is invoked on every call.
        NameKey name = (NameKey) ctx.context.get(NameKey.KEY);
        if (name != null) {
            namedKey = name.name;
        }
        int hash = hashCode();
        RadixCheck.checkRadix(16);
        StringBuilder sb = new StringBuilder();
        sb.append("Request@").append(Integer.toString(hash, 16));
        sb.append(namedKey != null ? StringConcat.concat("[", namedKey, "](") : "(");
        sb.append("currentBounds()=").append(currentBounds.invoke());
        sb.append(", continuation=").append(ctx);
        sb.append(')');
        return sb.toString();
    }
}
