/*
 * Converter whose class load registers six nested wraps of ProtoRecord. convert completes only by
 * throwing, as for a null or non-null first argument.
 */
package unnamed;

public final class TypeRegistrar implements Converter {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        // The innermost wrap holds ordinal 1, and each outer wrap indexes the one inside it with
        // 2, then 3, up to 6, giving one registered chain.
        Registry.register(Registry.wrap(ProtoRecord.class, Registry.index(Registry.wrap(ProtoRecord.class, Registry.index(Registry.wrap(ProtoRecord.class, Registry.index(Registry.wrap(ProtoRecord.class, Registry.index(Registry.wrap(ProtoRecord.class, Registry.index(Registry.wrap(ProtoRecord.class, new Ordinal(1)), 2)), 3)), 4)), 5)), 6)));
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
