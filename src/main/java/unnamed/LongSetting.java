/*
 * Long-typed setting for a key in a SettingStore. Text parses with Long.parseLong, and values are
 * boxed and unboxed through Long casts.
 */
package unnamed;

public final class LongSetting extends SettingBase {
    public final long defaultValue;
    /**
     * Volatile, so a read sees the latest write from any thread. It starts at 0, not at
     * defaultValue.
     */
    public volatile long value;

    public LongSetting(String key, SettingStore storage, long defaultValue) {
        super(key, storage);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public final Object parseValue(String s) {
        return Long.parseLong(s);
    }

    @Override
    public final Object castValue(Object o) {
        return (Long) o;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void setValue(Object value) {
        this.value = (Long) value;
    }
}
