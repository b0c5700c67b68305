/*
 * Immutable value that pairs a non-zero type code with an optional CameraError. Equality, hashing
 * and text go through SharedHelpers for the type and handle a null error.
 */
package unnamed;

public final class CameraState {
    public final int type;
    public final CameraError error;

    public CameraState(int type, CameraError error) {
        // Zero is refused. If Errors.fail returns normally, throw null raises a
        // NullPointerException.
        if (type == 0) {
            Errors.fail("Null type");
            throw null;
        }
        this.type = type;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CameraState)) {
            return false;
        } else {
            CameraState other = (CameraState) o;
            return SharedHelpers.valuesEqual(this.type, other.type)
                    && (this.error == null ? other.error == null : this.error.equals(other.error));
        }
    }

    @Override
    public final int hashCode() {
        // A null error adds 0, so the hash is then the scrambled type term alone.
        int hash = (SharedHelpers.ordinalOf(type) ^ 1000003) * 1000003;
        return hash ^ (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraState{type=" + SharedHelpers.nameOf(type) + ", error=" + error + "}";
    }
}
