/*
 * A protobuf-lite style message holding a bit field, a boolean, a text string and a repeated items
 * list. A single default instance is registered when the class loads. dispatch serves schema info,
 * new instances, builders, the default instance and a parser by operation code.
 */
package unnamed;

public final class SettingsMessage extends ProtoMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;

    private int bitFields;
    private boolean flag;
    private String text_ = "";
    private ProtoList items_ = ProtoLists.EMPTY;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int opCode) {
        // The switch works on opCode - 1. So opCode 3 gives schema info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 a parser, and anything else returns null.
        switch (opCode - 1) {
            case 2: {
                // Schema description of the message fields.
                Object[] fields = new Object[]{"", "", "", SettingsField.class, ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessage.newParser(SettingsMessage.class);
            default:
                return null;
        }
    }

    /**
     * Returns text_, which holds the empty string until it is assigned.
     */
    public final String getText() {
        return this.text_;
    }
}
