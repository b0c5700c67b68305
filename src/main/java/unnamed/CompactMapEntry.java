/*
 * Exposes one slot of an IndexedHashMap as a Map.Entry, reading the key and value from the map's
 * keys and values arrays at a fixed index rather than copying them. The map's modCount is captured
 * at construction, and every key or value access first compares it with the current count. Once
 * that count moves, the entry throws on any use.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class CompactMapEntry implements Map.Entry, MutableMapEntry {
    public final int expectedModCount;
    public final int index;
    public final IndexedHashMap map;

    public CompactMapEntry(IndexedHashMap map, int index) {
        map.getClass();
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    /**
     * getKey, getValue and setValue all call this first, so equals, hashCode and toString fail the
     * same way.
     */
    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException(
                    "The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches any Map.Entry with an equal key and value, whatever its class.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return EqualityUtils.areEqual(entry.getKey(), getKey())
                && EqualityUtils.areEqual(entry.getValue(), getValue());
    }

    @Override
    public final Object getKey() {
        checkForComodification();
        return this.map.keys[this.index];
    }

    @Override
    public final Object getValue() {
        checkForComodification();
        Object[] values = this.map.values;
        // Throws NullPointerException while the map has not yet allocated its values array.
        values.getClass();
        return values[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int i = 0;
        // Follows the Map.Entry contract: the key hash XOR the value hash, with null counting as
        // 0.
        int hashCode = key == null ? 0 : key.hashCode();
        Object value = getValue();
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object obj) {
        checkForComodification();
        IndexedHashMap indexedHashMap = this.map;
        indexedHashMap.checkIsMutable();
        Object[] objArr = indexedHashMap.values;
        // The values array is created on the first write, sized to the keys array so that every
        // index valid in keys is valid in values.
        if (objArr == null) {
            int length = indexedHashMap.keys.length;
            if (length < 0) {
                Failures.illegalArgument("capacity must be non-negative.");
                return null;
            }
            objArr = new Object[length];
            indexedHashMap.values = objArr;
        }
        int i = this.index;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
