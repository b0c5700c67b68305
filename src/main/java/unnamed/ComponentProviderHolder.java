/*
 * Singleton Supplier that creates one Component at construction and returns that same instance
 * from every get call.
 */
package unnamed;

public final class ComponentProviderHolder implements Supplier {
    public static final ComponentProviderHolder INSTANCE = new ComponentProviderHolder();
    public final ValueHolder provider;

    public ComponentProviderHolder() {
        Component component = new Component();
        provider = new ValueHolder(component);
    }

    @Override
    public Object get() {
        // The cast holds because provider was built from a Component.
        return (Component) provider.value;
    }
}
