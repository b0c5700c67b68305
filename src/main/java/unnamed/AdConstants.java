/*
 * Exposes DEFAULT_SETTING, assigned DefaultValue.DEFAULT once at class load.
 */
package unnamed;

public abstract class AdConstants
{
    public static final DefaultValue DEFAULT_SETTING;

    static {
        DEFAULT_SETTING = DefaultValue.DEFAULT;
        final int version = Versions.VERSION;
    }
}
