/*
 * Message type with a shared, registered default instance. Its fields hold scalars, flags, byte
 * blocks, strings, nested messages and repeated lists. dynamicMethod answers numbered requests for
 * the initialization flag, schema info, new instances and builders.
 */
package unnamed;

public final class ProtoMessage extends MessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private float ratioScale_;
    private int fieldCountD_;
    private int fieldCountE_;
    private int bitField0_;
    private SubMessage firstSubMessage_;
    private float ratioOffset_;
    private SubMessage secondSubMessage_;
    private int intValueJ_;
    private boolean enabledFlagL_;
    private boolean enabledFlagM_;
    private int intValueS_;
    private float floatValueU_;
    private float floatValueV_;
    private float floatValueW_;
    private int intValueX_;
    private EnumValue enumValue_;
    /**
     * Starts at 2 and is set to 0 or 1 through dynamicMethod.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Byte and list fields start from shared empty instances, each later field copying the one
     * before it. intValueT_ is the only int field with a nonzero default, 1.
     */
    private ByteBlock bytesFieldG_ = ByteBlock.EMPTY;
    private ByteBlock bytesFieldH_ = bytesFieldG_;
    private ElementList repeatedFieldK_ = ArrayElementList.EMPTY;
    private ElementList repeatedFieldN_ = repeatedFieldK_;
    private String stringFieldO_ = "";
    private String stringFieldP_ = "";
    private ElementList repeatedFieldQ_ = repeatedFieldN_;
    private ElementList repeatedFieldR_ = repeatedFieldQ_;
    private int intValueT_ = 1;
    private ElementList repeatedFieldZ_ = repeatedFieldR_;
    private ValueList valueListA_ = ValueArrayList.EMPTY;
    private NumberList numberListB_ = NumberArrayList.EMPTY;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    /**
     * Operation 1 returns the memoized flag, 3 the schema info, 4 a new empty message, 5 a builder
     * from the default and 6 the default. Any other operation stores 1 when other is non-null and
     * 0 when it is null, then returns null.
     */
    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        switch (method - 1) {
            default: {
                this.memoizedIsInitialized = other == null ? (byte) 0 : (byte) 1;
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                // The object table mixes the class literals of nested and sub message types with
                // the FieldTags.TAG entry.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", NestedMessageA.class, "", "", "",
                        NestedMessageB.class, "", "", SubMessage.class, "", NestedMessageC.class, "", "", FieldTags.TAG, "", "", "",
                        "", "", SubMessage.class, "", "", "", "", "", "", ""};
                String info = "";
                return new RawSchemaInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
        }
    }
}
