/*
 * Converter that never converts: handle always throws, and loading the class registers with
 * DescriptorBuilder a nested descriptor built from RegisteredType.
 */
package unnamed;

public final class CastingFailureHandler implements Converter {
    public static final CastingFailureHandler INSTANCE = new CastingFailureHandler();

    static {
        Class<RegisteredType> firstType = RegisteredType.class;
        Class<RegisteredType> secondType = RegisteredType.class;
        // The descriptor is built inside out: TypeDescriptor(1) is wrapped with RegisteredType,
        // then given index 2, wrapped again, given index 3 and wrapped once more.
        DescriptorBuilder.register(DescriptorBuilder.wrap(RegisteredType.class, DescriptorBuilder.withIndex(DescriptorBuilder.wrap(secondType, DescriptorBuilder.withIndex(DescriptorBuilder.wrap(firstType, new TypeDescriptor(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object target) {
        if (value == null) {
            ConverterTarget converterTarget = (ConverterTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
