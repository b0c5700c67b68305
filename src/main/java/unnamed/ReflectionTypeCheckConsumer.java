/*
 * Provides a singleton converter whose class initializer registers a nested ProtoField chain: a
 * tag-1 chain with a count of 2, wrapped in one more ProtoField layer. accept never completes
 * normally.
 */
package unnamed;

public final class ReflectionTypeCheckConsumer implements Converter
{
    public static final ReflectionTypeCheckConsumer INSTANCE;
    
    static {
        INSTANCE = new ReflectionTypeCheckConsumer();
        final Class<ProtoField> forClass = ProtoField.class;
        AnnotationChain.register(AnnotationChain.attach(ProtoField.class, AnnotationChain.withCount(AnnotationChain.attach(forClass, new FieldTag(1)), 2)));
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
