/*
 * Adds nothing to ComponentBase; it only forwards its ComponentHost delegate.
 */
package unnamed;

public final class DelegatingTask extends ComponentBase {
    public DelegatingTask(ComponentHost delegate) {
        super(delegate);
    }
}
