/*
 * Converter whose encode always throws: a NullPointerException for a null value and a
 * ClassCastException otherwise.
 */
package unnamed;

public final class ThrowingEncoder2 implements Converter {
    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

    static {
        // At class load, a single-level FieldTag descriptor with tag 1 is built and discarded.
        DescriptorUtil.build(DescriptorUtil.withProperty(FieldTag.class, new FieldTagImpl(1)));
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
