/*
 * Message type whose one shared default instance is created and registered when the class loads.
 * dynamicMethod answers numbered requests against that instance.
 */
package unnamed;

public final class ConfigProtoMessage extends ProtoBase {
    private static final ConfigProtoMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ConfigSection config_;
    private PayloadSection payload_;

    static {
        ConfigProtoMessage defaultInstance = new ConfigProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(ConfigProtoMessage.class, defaultInstance);
    }

    /**
     * Operation 1 returns 1, 3 the schema info over the default, 4 a new empty message, 5 a
     * builder from the default and 6 the default itself. Any other value, 2 included, throws a
     * NullPointerException.
     */
    @Override
    public final Object dynamicMethod(int operation) {
        switch (operation - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new ConfigProtoMessage();
            }
            case 4: {
                return new ConfigBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }
}
