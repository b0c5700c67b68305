/*
 * Adapts a VerticalBias to an OffsetProvider. The offset depends only on the bias, and equality
 * and hashing follow the wrapped alignment.
 */
package unnamed;

public final class VerticalAlignment implements OffsetProvider {
    public final VerticalBias alignment;

    public VerticalAlignment(VerticalBias alignment) {
        this.alignment = alignment;
    }

    @Override // unnamed.OffsetProvider
    public final int alignOffset(LayoutDirection layoutDirection, long j, int i) {
        // Passes the low 32 bits of the packed j as the second align argument and ignores
        // layoutDirection. Example: j = (7L << 32) | 40 passes 40.
        return this.alignment.align(i, (int) (j & 4294967295L));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalAlignment)) {
            return false;
        }
        VerticalAlignment verticalAlignment = (VerticalAlignment) obj;
        return this.alignment.equals(verticalAlignment.alignment);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alignment.value);
    }

    @Override
    public final String toString() {
        return "Vertical(alignment=" + this.alignment + ')';
    }
}
