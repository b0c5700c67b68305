/*
 * Value type with no fields: any StrictModeFlags equals any other. All instances hash to the
 * constant 1237 and print as strictModeEnabled=false.
 */
package unnamed;

public final class StrictModeFlags {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrictModeFlags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1237;
    }

    @Override
    public final String toString() {
        return "Flags(strictModeEnabled=false)";
    }
}
