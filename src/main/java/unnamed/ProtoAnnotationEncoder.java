/*
 * Builds a chain of proto tags when the class loads, and exposes a converter whose encode never
 * completes normally.
 */
package unnamed;

public final class ProtoAnnotationEncoder implements Converter {

    public static final ProtoAnnotationEncoder INSTANCE = new ProtoAnnotationEncoder();

    static {
        // The innermost call builds tag 1, each outer level wraps the previous result with the
        // next tag, and complete is applied to the level holding tag 7.
        Class<ProtoAnnotation> firstType = ProtoAnnotation.class;
        Class<ProtoAnnotation> secondType = ProtoAnnotation.class;
        Class<ProtoAnnotation> thirdType = ProtoAnnotation.class;
        Class<ProtoAnnotation> fourthType = ProtoAnnotation.class;
        Class<ProtoAnnotation> fifthType = ProtoAnnotation.class;
        Class<ProtoAnnotation> sixthType = ProtoAnnotation.class;
        // Tags 1 to 7, each attached to the annotation type.
        AnnotationChains.complete(AnnotationChains.attach(ProtoAnnotation.class,
                AnnotationChains.withTag(AnnotationChains.attach(sixthType,
                AnnotationChains.withTag(AnnotationChains.attach(fifthType,
                AnnotationChains.withTag(AnnotationChains.attach(fourthType,
                AnnotationChains.withTag(AnnotationChains.attach(thirdType,
                AnnotationChains.withTag(AnnotationChains.attach(secondType,
                AnnotationChains.withTag(AnnotationChains.attach(firstType, new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null value throws NullPointerException through throw null, and any other value throws
        // ClassCastException, so no input is accepted.
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
