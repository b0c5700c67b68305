/*
 * Singleton Converter for EncodedRecord. Its static initializer passes SchemaBuilders.build a
 * field spec numbered 1, wrapped by a field and tag pair tagged 2.
 */
package unnamed;

public final class RecordExtensionBinding implements Converter {
    public static final RecordExtensionBinding INSTANCE = new RecordExtensionBinding();

    static {
        Class<EncodedRecord> recordClass = EncodedRecord.class;
        SchemaBuilders.build(SchemaBuilders.field(EncodedRecord.class, SchemaBuilders.tag(SchemaBuilders.field(recordClass, new FieldSpec(1)), 2)));
    }

    @Override
    public final void writeTo(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
