/*
 * Read-only list view over an array of interleaved pairs, exposing only one member of each pair.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableValueList extends AbstractImmutableList {
    public final transient Object[] elements;
    public final transient boolean valueIsSecond;
    public final transient int length;

    public ImmutableValueList(Object[] elements, int valueIsSecond, int size) {
        super((byte) 2);
        this.elements = elements;
        this.valueIsSecond = valueIsSecond != 0;
        this.length = size;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        // Element index maps to pair slot index * 2, plus 1 when reading the second member. For
        // example, index 2 reads slot 5 if valueIsSecond is set, else slot 4.
        int slot = (index << 1) + (valueIsSecond ? 1 : 0);
        // A null slot throws instead of being returned.
        return Objects.requireNonNull(this.elements[slot]);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
