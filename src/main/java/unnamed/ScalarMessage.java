/*
 * Message type with level, weight and active fields whose single default instance is created and
 * registered when the class loads. newMessageInstance dispatches on a numeric code to return a
 * marker, a new instance, a holder or that default.
 */
package unnamed;

public final class ScalarMessage extends MessageBase {
    private static final ScalarMessage DEFAULT_INSTANCE;
    private int level_;
    private float weight_;
    private boolean active_;

    @Override
	public final Object newMessageInstance(int method, MessageBase parent) {
        // Codes are 1-based: 1 yields byte 1, 2 null, 3 an fh6 built on the default, 4 a fresh
        // message, 5 a ReflectiveHolder, 6 the default, others null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new fh6(ScalarMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new ScalarMessage();
            }
            case 4: {
                return new ReflectiveHolder(ScalarMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ScalarMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        // Registration runs before any dispatch call, so DEFAULT_INSTANCE is never null inside
        // newMessageInstance.
        ScalarMessage scalarMessage = new ScalarMessage();
        DEFAULT_INSTANCE = scalarMessage;
        MessageBase.registerDefaultInstance(ScalarMessage.class, scalarMessage);
    }
}
