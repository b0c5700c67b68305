/*
 * ObjectEncoder for ProtoRecord whose encode never returns normally: a null object raises
 * NullPointerException, and any other object raises ClassCastException. Loading the class runs a
 * static block that registers a configuration built over ProtoRecord.
 */
package unnamed;

public final class ThrowingEncoder3 implements ObjectEncoder {
    public static final ThrowingEncoder3 INSTANCE = new ThrowingEncoder3();

    static {
        Class<ProtoRecord> recordClass = ProtoRecord.class;
        Class<ProtoRecord> recordClass2 = ProtoRecord.class;
        Class<ProtoRecord> recordClass3 = ProtoRecord.class;
        Class<ProtoRecord> recordClass4 = ProtoRecord.class;
        Class<ProtoRecord> recordClass5 = ProtoRecord.class;
        Class<ProtoRecord> recordClass6 = ProtoRecord.class;
        // annotate and withTag nest seven levels deep. The innermost level starts from
        // ProtobufTag(1), and each enclosing level adds the next tag, 2 through 7, so the
        // outermost call carries the whole chain.
        EncoderConfig.register(EncoderConfig.annotate(ProtoRecord.class,
                EncoderConfig.withTag(EncoderConfig.annotate(recordClass6,
                EncoderConfig.withTag(EncoderConfig.annotate(recordClass5,
                EncoderConfig.withTag(EncoderConfig.annotate(recordClass4,
                EncoderConfig.withTag(EncoderConfig.annotate(recordClass3,
                EncoderConfig.withTag(EncoderConfig.annotate(recordClass2,
                EncoderConfig.withTag(EncoderConfig.annotate(recordClass, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override // unnamed.Converter
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
