/*
 * Message type with one list field that starts out as ProtoArrayList.EMPTY. Its shared default
 * instance is registered with MessageBase when the class loads.
 */
package unnamed;

public final class SchemaMessage extends MessageBase {
    private static final SchemaMessage DEFAULT_INSTANCE = new SchemaMessage();
    private ProtoList fields = ProtoArrayList.EMPTY;

    static {
        MessageBase.registerDefaultInstance(SchemaMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, MessageBase arg) {
        // The method code is shifted down by one before dispatch. For example, method 4 gives i =
        // 3 and returns a new SchemaMessage, and method 6 returns DEFAULT_INSTANCE. Method 2,
        // method 7 and every code above 6 return null.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        } else if (i == 2) {
            Object[] objects = {"", SchemaEntry.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else if (i == 3) {
            return new SchemaMessage();
        } else if (i == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        } else if (i != 5) {
            return null;
        } else {
            return DEFAULT_INSTANCE;
        }
    }
}
