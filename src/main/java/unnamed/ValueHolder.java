/*
 * Single-method interface for anything that exposes an untyped value through getValue.
 */
package unnamed;

public interface ValueHolder {
    Object getValue();
}
