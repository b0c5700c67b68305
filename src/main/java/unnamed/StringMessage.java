/*
 * Defines a message type with a string field and a boolean field, and dispatchMethod answers
 * numbered requests: 1 gives byte 1, 3 schema info, 4 a new message, 5 a builder, 6 the default
 * instance, and anything else null.
 */
package unnamed;

public final class StringMessage
        extends MessageBase {
    private String label_ = "";
    private boolean enabled_;
    private static final StringMessage DEFAULT_INSTANCE;

    public StringMessage() {
    }

    @Override
    public final Object dispatchMethod(int methodToDispatch, MessageBase arg0) {
        return switch (methodToDispatch) {
            case 1 -> (byte) 1;
            case 3 -> {
                Object[] objects = new Object[]{"", ""};
                yield new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4 -> new StringMessage();
            case 5 -> new MessageBuilder(DEFAULT_INSTANCE);
            case 6 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }

    static {
        // The default instance is created and registered once, when the class initializes.
        DEFAULT_INSTANCE = new StringMessage();
        MessageBase.registerDefaultInstance(StringMessage.class, DEFAULT_INSTANCE);
    }
}
