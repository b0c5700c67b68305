/*
 * Map entry that writes value changes back to its owning WriteThroughMap and also keeps the value
 * in a local field for reads. Equality and hashing combine key and value as Map.Entry specifies.
 */
package unnamed;

import java.util.Map;

public final class WriteThroughEntry implements Map.Entry {
    public final Object key;
    public final WriteThroughMap map;
    public Object value;

    public WriteThroughEntry(WriteThroughMap map, Object key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            // A null key or value here throws NullPointerException, as it does in hashCode.
            return this.key.equals(entry.getKey()) && this.value.equals(entry.getValue());
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        // Returns what map.put reports rather than the local field, so the result reflects the map
        // even if the two have diverged.
        Object obj2 = this.map.put(this.key, obj);
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return ((Object) getKey()) + "=" + ((Object) getValue());
    }
}
