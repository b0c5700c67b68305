/*
 * A protobuf-lite style message with a single repeated field, items_, which starts as the shared
 * empty list. One default instance is created and registered when the class loads. dispatch then
 * serves schema info, new instances, builders, that default instance and a parser.
 */
package unnamed;

public final class ListMessage extends ProtoMessage {
    private static final ListMessage DEFAULT_INSTANCE;

    private ProtoList items_ = ProtoLists.EMPTY;

    static {
        ListMessage defaultInstance = new ListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ListMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int opCode) {
        // The switch works on opCode - 1. So opCode 3 gives schema info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 a parser, and any other code returns null.
        switch (opCode - 1) {
            case 2: {
                // Schema description of the message fields.
                Object[] fields = new Object[]{""};
                return new MessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new ListMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessage.newParser(ListMessage.class);
            default:
                return null;
        }
    }
}
