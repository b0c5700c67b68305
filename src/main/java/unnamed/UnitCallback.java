/*
 * Callback that refreshes its owner and returns the shared unit result.
 */
package unnamed;

public final class UnitCallback implements Callback2 {
    public final byte kind;
    public final Owner target;

    public UnitCallback(Owner owner, byte kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Owner target = this.target;

        // Both branches do the same thing, so every kind value refreshes the target and yields
        // UnitResult.INSTANCE.
        switch (kind) {
            case 0:
                target.refresh();
                return unit;
            default:
                target.refresh();
                return unit;
        }
    }
}
