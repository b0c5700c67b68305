/*
 * Single-method interface for reading a value by integer position.
 */
package unnamed;

public interface IndexedAccessor {
    Object getAt(int index);
}
