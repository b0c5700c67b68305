/*
 * Converter whose encode never returns normally: a null value ends in a NullPointerException from
 * throw null, and any other value in ClassCastException.
 */
package unnamed;

public final class ThrowingEncoder implements Converter {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        // At class load, a descriptor is built by nesting FieldTag properties with tags 1, 2 and
        // 3; the result is not kept.
        Class<FieldTag> firstClass = FieldTag.class;
        Class<FieldTag> secondClass = FieldTag.class;
        DescriptorUtil.build(DescriptorUtil.withProperty(FieldTag.class, DescriptorUtil.withTag(DescriptorUtil.withProperty(secondClass, DescriptorUtil.withTag(DescriptorUtil.withProperty(firstClass, new FieldTagImpl(1)), 2)), 3)));
    }

    @Override
    public void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
