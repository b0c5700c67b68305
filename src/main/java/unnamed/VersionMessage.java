/*
 * Lite message carrying a single int version field, field number 1, with a default instance
 * registered when the class loads and a shared parser created on first use. dispatch maps kind 0
 * to the byte 1, kind 2 to schema info naming version_, kind 3 to a new instance, kind 4 to a
 * builder, kind 5 to the default instance and kind 6 to the parser. Any other kind, including 1,
 * throws.
 */
package unnamed;

public final class VersionMessage extends LiteMessage {
    private static final VersionMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    static {
        VersionMessage defaultInstance = new VersionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(VersionMessage.class, defaultInstance);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Delegates to the partial parser with the default instance as prototype, then casts the
     * result back to VersionMessage.
     */
    public static VersionMessage parseFrom(ByteInput input, ExtensionLookup extensions) {
        return (VersionMessage) LiteMessage.parsePartialFrom(DEFAULT_INSTANCE, input, extensions);
    }

    @Override
    public final Object dispatch(int structure) {
        int kind = MessageStructure.getStructure(structure);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                throw null;
                            }
                            // Double-checked locking: the volatile PARSER is read once outside the
                            // lock and again inside it, so concurrent first calls create only one
                            // DefaultParser.
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                synchronized (VersionMessage.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new DefaultParser();
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConstructorBuilder(DEFAULT_INSTANCE, (byte) 1);
                }
                return new VersionMessage();
            }
            return new InfoFactory(DEFAULT_INSTANCE, "", new Object[]{"version_"});
        }
        return (byte) 1;
    }

    public final int getVersion() {
        return this.version_;
    }
}
