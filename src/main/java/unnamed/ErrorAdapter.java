/*
 * Singleton converter whose accept never returns normally: a null value throws a
 * NullPointerException through throw null, and any other value throws a ClassCastException.
 */
package unnamed;

public final class ErrorAdapter implements Converter {
    public static final ErrorAdapter INSTANCE;

    static {
        ErrorAdapter errorAdapter = new ErrorAdapter();
        INSTANCE = errorAdapter;
        AnnotationMaps.unmodifiable(AnnotationMaps.of(ProtoTag.class, new ProtoTagValue(1)));
    }

    @Override
    public final void accept(Object value, Object encoderObject) {
        if (value == null) {
            EncodingSink sink = (EncodingSink) encoderObject;
            throw null;
        }
        throw new ClassCastException();
    }
}
