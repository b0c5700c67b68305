/*
 * Stateless singleton Converter; its static initializer builds a TaggedField descriptor by nesting
 * attach and tag calls, starting from TagValue(1) and adding tags 2 then 3.
 */
package unnamed;

public final class TypeValidator implements Converter {
    public static final TypeValidator INSTANCE = new TypeValidator();

    // Always throws: a null value fails with a NullPointerException, any other value with a ClassCastException.
    @Override
    public final void validate(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs before the throw, so a null obj with a non-EncoderContext obj2 fails
            // with ClassCastException.
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<TaggedField> fieldClass = TaggedField.class;
        Class<TaggedField> fieldClass2 = TaggedField.class;
        DescriptorBuilder.build(DescriptorBuilder.attach(TaggedField.class, DescriptorBuilder.tag(DescriptorBuilder.attach(fieldClass2, DescriptorBuilder.tag(DescriptorBuilder.attach(fieldClass, new TagValue(1)), 2)), 3)));
    }
}
