/*
 * Encodes a privacy context by writing its prequest value under the field "prequest".
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements Converter {

    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final EncoderField PREQUEST_KEY = EncoderField.of("prequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        PrivacyContext privacyContext = (PrivacyContext) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        // The context must be a PrivacyContextValue; any other implementation throws
        // ClassCastException here.
        PrequestContext prequest = ((PrivacyContextValue) privacyContext).prequest;
        encoderContext.add(PREQUEST_KEY, prequest);
    }
}
