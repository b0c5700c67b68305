/*
 * Converter whose encode never returns normally: a null value ends in a NullPointerException from
 * throw null, and any other value in ClassCastException.
 */
package unnamed;

public final class ClassCastEncoder implements Converter {
    public static final ClassCastEncoder INSTANCE = new ClassCastEncoder();

    static {
        // At class load, a descriptor is built by nesting ProtoFieldTag properties with tags 1, 2
        // and 3; the result of build is not kept.
        Class<ProtoFieldTag> firstClass = ProtoFieldTag.class;
        Class<ProtoFieldTag> secondClass = ProtoFieldTag.class;
        DescriptorUtil.build(DescriptorUtil.withProtoProperty(ProtoFieldTag.class, DescriptorUtil.withProtoTag(DescriptorUtil.withProtoProperty(secondClass, DescriptorUtil.withProtoTag(DescriptorUtil.withProtoProperty(firstClass, new ProtoFieldTagImpl(1)), 2)), 3)));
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
