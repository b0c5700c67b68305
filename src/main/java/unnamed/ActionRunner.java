/*
 * A one-argument callback whose behavior is picked by kind, with the untyped target, scope and
 * state slots and the int offset cast differently in each branch. Kind 0 records an object read
 * while a derived value is computed, keeping the smallest depth seen for it and rejecting a read
 * of the handler itself. Kind 1 passes an Integer argument on to a node call, and every other kind
 * places a row of items at given x positions with a computed y.
 */
package unnamed;

public final class ActionRunner implements us1 {
    public final byte kind;
    public final Object state;
    public final Object target;
    public final Object scope;
    public final int offset;

    /**
     * The argument order differs from the field order, so target, scope and state must be passed
     * as the chosen branch casts them.
     */
    public ActionRunner(Object target, Object scope, Object state, int offset, byte kind) {
        this.kind = kind;
        this.target = target;
        this.scope = scope;
        this.state = state;
        this.offset = offset;
    }

    /**
     * Fixes kind at 2, which falls to the default placement branch, so the slots hold the items,
     * the measure object and the x positions.
     */
    public ActionRunner(hk3[] target, z14 scope, int offset, int[] state) {
        this.kind = 2;
        this.target = target;
        this.scope = scope;
        this.offset = offset;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        x45 unit;
        byte kind = this.kind;
        unit = x45.a;
        switch (kind) {
            case 0:
                {
                    o51 handler = (o51) this.target;
                    z72 scope = (z72) this.scope;
                    i33 state = (i33) this.state;
                    x45 content = null;
                    if (arg != handler) {
                        if (arg instanceof vm4) {
                            // Example: with scope.a at 7 and offset 3 the delta is 4; an existing
                            // entry of 2 is kept, while a missing entry (index below zero) is
                            // stored as 4.
                            int delta = scope.a - this.offset;
                            int index = state.d(arg);
                            state.g(
                                    Math.min(delta,
                                            index >= 0
                                                    ? state.c[index] : Integer.MAX_VALUE),
                                    arg);
                        }
                        content = unit;
                    } else {
                        wj5.s("A derived state calculation cannot read itself");
                    }
                    return content;
                }
            case 1:
                {
                    v13 node = (v13) this.target;
                    ax0 ax = (ax0) this.scope;
                    hv3 cookie = (hv3) this.state;
                    int absX = (Integer) arg;
                    node.h(ax, cookie.a, this.offset, absX);
                    break;
                }
            default:
                {
                    hk3[] placeables = (hk3[]) this.target;
                    z14 measure = (z14) this.scope;
                    int[] xOffsets = (int[]) this.state;
                    gk3 scope = (gk3) arg;
                    int i = 0;
                    for (hk3 p : placeables) {
                        int finalIndex = i;
                        i += 1;
                        Object c = p.C();
                        // Parent data that is not an x14, or an x14 whose c field is null, makes
                        // the y come from the measure's own alignment instead.
                        x14 raw = (x14) ((c instanceof x14) ? c : null);
                        lz0 dir = null;
                        if (raw != null) {
                            dir = raw.c;
                        }
                        int finalY;
                        if (dir != null) {
                            int finalX = p.b;
                            cg2 ltr = cg2.Ltr;
                            finalY = dir.b.a(finalX, this.offset, ltr);
                        } else {
                            int finalX = p.b;
                            finalY = measure.b.a(finalX, this.offset);
                        }
                        // xOffsets is indexed in step with placeables, so it needs at least as
                        // many entries.
                        gk3.g(scope, p, xOffsets[finalIndex], finalY);
                    }
                    break;
                }
        }
        return unit;
    }
}
