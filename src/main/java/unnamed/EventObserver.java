/*
 * Single-method callback that receives each Event passed to handle.
 */
package unnamed;

public interface EventObserver {
    void handle(Event event);
}
