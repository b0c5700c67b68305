/*
 * Receives invalidation and value-update notifications for an o51 scope.
 */
package unnamed;

public interface StateObserver {

  void onInvalidate(o51 scope);

  void onUpdate(o51 scope, Object obj);

}
