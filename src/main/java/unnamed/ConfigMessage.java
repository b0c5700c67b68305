/*
 * Defines a generated-style message type with count, label, ratio and list fields. A shared
 * default instance is registered when the class loads, and dynamicMethod dispatches framework
 * requests by number.
 */
package unnamed;

public final class ConfigMessage extends MessageBase
{
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int count_;
    private String label_;
    private double ratio_;
    private MessageList items_;
    
    static {
        MessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE = new ConfigMessage());
    }
    
    /**
     * The defaults are an empty label, a ratio of 1.0 and the shared empty list rather than a new
     * list.
     */
    public ConfigMessage() {
        this.label_ = "";
        this.ratio_ = 1.0;
        this.items_ = ListDefaults.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final MessageBase messageBase) {
        // Requests are shifted down by one. n=1 returns byte 1, n=3 returns schema info, n=4 a new
        // instance, n=5 a builder over the default, and n=6 the default instance. n=2 and any
        // other value return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(ConfigMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 2: {
                final Object[] objects = { "", "", "", "" };
                return new MessageSchemaInfo(ConfigMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
