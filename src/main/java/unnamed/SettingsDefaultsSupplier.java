/*
 * Exposes one shared SettingsDefaults instance through the INSTANCE singleton; get returns the
 * value held by the LazyValue created in the constructor.
 */
package unnamed;

public final class SettingsDefaultsSupplier implements ObjectSupplier {
    public static final SettingsDefaultsSupplier INSTANCE = new SettingsDefaultsSupplier();
    public final LazyValue lazy;

    public SettingsDefaultsSupplier() {
        SettingsDefaults defaults = new SettingsDefaults();
        this.lazy = new LazyValue(defaults);
    }

    @Override
    public final Object get() {
        return (SettingsDefaults) this.lazy.value;
    }
}
