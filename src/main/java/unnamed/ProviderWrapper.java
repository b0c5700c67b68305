/*
 * Wraps one DelegateProvider so it can be passed wherever a ProviderNode is expected.
 */
package unnamed;

public final class ProviderWrapper implements ProviderNode {
    public final DelegateProvider delegate;

    public ProviderWrapper(DelegateProvider delegate) {
        this.delegate = delegate;
    }
}
