/*
 * Converter whose class load registers ProtoRecord wrapped with ordinal 1. convert completes only
 * by throwing: a NullPointerException for a null first argument and a ClassCastException
 * otherwise.
 */
package unnamed;

public final class SingleTypeRegistrar implements Converter {
    public static final SingleTypeRegistrar INSTANCE = new SingleTypeRegistrar();

    static {
        Registry.register(Registry.wrap(ProtoRecord.class, new Ordinal(1)));
    }

    @Override
    public final void convert(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext encoderContext = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
