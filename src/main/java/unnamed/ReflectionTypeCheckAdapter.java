/*
 * Provides a singleton converter whose class initializer registers a ProtoField annotation chain
 * with field tag 1. accept never completes normally.
 */
package unnamed;

public final class ReflectionTypeCheckAdapter implements Converter
{
    public static final ReflectionTypeCheckAdapter INSTANCE;
    
    static {
        INSTANCE = new ReflectionTypeCheckAdapter();
        AnnotationChain.register(AnnotationChain.attach(ProtoField.class, new FieldTag(1)));
    }
    
    @Override
    public final void accept(final Object o, final Object encoderContext) {
        // A null input throws NullPointerException through throw null; any other input throws
        // ClassCastException.
        if (o == null) {
            final EncoderContext context = (EncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
