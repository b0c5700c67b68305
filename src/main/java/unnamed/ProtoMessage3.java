/*
 * Protobuf-style message with a repeated field list. One default instance is created and
 * registered when the class loads, and newMessage answers the runtime's requests by a numbered
 * method code. Example: i = 4 selects case 3, a fresh empty message, and i = 6 returns the shared
 * default.
 */
package unnamed;

public final class ProtoMessage3 extends MessageBase {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private LanguageList fields_ = ProtoLists.EMPTY_LIST;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        MessageBase.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    @Override // unnamed.MessageBase
    public final Object newMessage(int i, MessageBase messageBase) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoFields.class});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
