/*
 * Encodes a crash event by writing six fields to the encoder context in a fixed order: timestamp,
 * type, app, device, log and rollouts.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements Converter {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final EncoderField TIMESTAMP_KEY = EncoderField.of("timestamp");
    public static final EncoderField TYPE_KEY = EncoderField.of("type");
    public static final EncoderField APP_KEY = EncoderField.of("app");
    public static final EncoderField DEVICE_KEY = EncoderField.of("device");
    public static final EncoderField LOG_KEY = EncoderField.of("log");
    public static final EncoderField ROLLOUTS_KEY = EncoderField.of("rollouts");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        CrashEvent crashEvent = (CrashEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        // The event must be a CrashEventValue; any other implementation throws ClassCastException.
        CrashEventValue eventValue = (CrashEventValue) crashEvent;
        // Timestamp goes through addLong, while the other five fields go through add.
        encoderContext.addLong(TIMESTAMP_KEY, eventValue.timestamp);
        encoderContext.add(TYPE_KEY, eventValue.type);
        encoderContext.add(APP_KEY, eventValue.app);
        encoderContext.add(DEVICE_KEY, eventValue.device);
        encoderContext.add(LOG_KEY, eventValue.log);
        encoderContext.add(ROLLOUTS_KEY, eventValue.rollouts);
    }
}
