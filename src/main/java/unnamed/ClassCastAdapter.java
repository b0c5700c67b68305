/*
 * Converter singleton whose encode never returns normally: a null object throws, and any other
 * object throws ClassCastException. Loading the class also registers a time-range codec factory
 * with EncoderRegistry.
 */
package unnamed;

public final class ClassCastAdapter implements Converter {
    public static final ClassCastAdapter INSTANCE = new ClassCastAdapter();

    @Override
    public final void encode(Object obj, Object encoderContext) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        EncoderRegistry.register(EncoderRegistry.builder(TimeRangeCodec.class, new TimeRangeEncoderFactory(1)));
    }
}
