/*
 * Wraps one final plain Object, created with each holder.
 */
package unnamed;

public final class LockHolder {
    public final Object lock = new Object();
}
