/*
 * Singleton converter whose static setup registers field options for ProtoModel through qw5 when
 * the class loads.
 */
package unnamed;

public final class ProtoModelEncoder implements Converter
{
    public static final ProtoModelEncoder INSTANCE;

    /**
     * Returns normally for no input: null raises NullPointerException, any other value
     * ClassCastException.
     */
    @Override
	public final void encode(final Object value, final Object context) {
        if (value == null) {
            final EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new ProtoModelEncoder();
        final Class<ProtoModel> modelClass = ProtoModel.class;
        qw5.r(qw5.l(ProtoModel.class, qw5.p(qw5.l(modelClass, new FieldOptions(1)), 2)));
    }
}
