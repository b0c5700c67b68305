/*
 * Single no-argument method that returns nothing, so implementors act only through side effects.
 */
package unnamed;

public interface VideoLifecycleSource {
    void getVideoLifecycleCallbacks();
}
