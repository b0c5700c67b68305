/*
 * Stateless key whose equals accepts any ZeroValuesKey when the constant comparisons hold; each of
 * those comparisons pairs a literal with itself. hashCode is a fixed constant.
 */
package unnamed;

public final class ZeroValuesKey {
    @Override
    public final boolean equals(Object other) {
        return this == other || (other != null && (other instanceof ZeroValuesKey) && DpUnits.isSame(0.0f, 0.0f) && DpUnits.isSame(0.0f, 0.0f) && DpUnits.isSame(0.0f, 0.0f) && DpUnits.isSame(1.0f, 1.0f) && DpUnits.isSame(0.0f, 0.0f));
    }

    @Override
    public final int hashCode() {
        return -1333788672;
    }
}
