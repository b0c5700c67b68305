/*
 * Shares one OptionsDefaults instance, held in a LazyValue, through a singleton supplier.
 */
package unnamed;

public final class OptionsDefaultsSupplier implements ObjectSupplier {
    public static final OptionsDefaultsSupplier INSTANCE = new OptionsDefaultsSupplier();
    public final LazyValue lazy;

    public OptionsDefaultsSupplier() {
        OptionsDefaults defaults = new OptionsDefaults();
        this.lazy = new LazyValue(defaults);
    }

    /**
     * Reading INSTANCE forces class initialization, so after this call the singleton and its
     * defaults have been constructed.
     */
    public static void ensureInitialized() {
        OptionsDefaults holder = (OptionsDefaults) INSTANCE.lazy.value;
    }

    @Override
    public final Object get() {
        return (OptionsDefaults) this.lazy.value;
    }
}
