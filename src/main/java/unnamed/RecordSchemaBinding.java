/*
 * Singleton Converter for EncodedRecord. Its static initializer builds the same field-1, tag-2
 * schema as RecordExtensionBinding.
 */
package unnamed;

public final class RecordSchemaBinding implements Converter {
    public static final RecordSchemaBinding INSTANCE = new RecordSchemaBinding();

    static {
        Class<EncodedRecord> recordClass = EncodedRecord.class;
        SchemaBuilders.build(SchemaBuilders.field(EncodedRecord.class, SchemaBuilders.tag(SchemaBuilders.field(recordClass, new FieldSpec(1)), 2)));
    }

    @Override
    public final void writeTo(Object o, Object value) {
        if (o == null) {
            EncoderContext encoderContext = (EncoderContext) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
