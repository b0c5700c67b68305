/*
 * Singleton Converter for EncodedEvent. Its static initializer passes SchemaBuilders.build a
 * schema nested over EncodedEvent: a field spec numbered 1, wrapped by nestedField and nestedTag
 * pairs tagged 2 and then 3.
 */
package unnamed;

public final class EventSchemaBinding implements Converter {
    public static final EventSchemaBinding INSTANCE = new EventSchemaBinding();

    static {
        Class<EncodedEvent> eventClass = EncodedEvent.class;
        Class<EncodedEvent> messageType = EncodedEvent.class;
        SchemaBuilders.build(SchemaBuilders.nestedField(EncodedEvent.class, SchemaBuilders.nestedTag(SchemaBuilders.nestedField(messageType,
                SchemaBuilders.nestedTag(SchemaBuilders.nestedField(eventClass, new NestedFieldSpec(1)), 2)), 3)));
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
