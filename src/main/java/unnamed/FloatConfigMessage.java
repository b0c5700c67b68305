/*
 * Lite message that holds tuning parameters, each with a non-zero default set in its field
 * initializer. A default instance is built and registered when the class loads. dispatch answers
 * the message runtime's requests by structure code.
 */
package unnamed;

public final class FloatConfigMessage extends MessageBase {
    private NestedConfig spec;
    private int bitField0;
    private long maxDurationNanos = 1000000000L;
    private float minSensitivity = 0.2f;
    private float targetScale = 0.6f;
    private float targetRatio = 0.6f;
    private float smoothing = 0.5f;
    private int windowSize = 3;
    private float minOffset = -0.5f;
    private float maxOffset = -0.5f;
    private int settleDurationMicros = 1000000;
    private float maxVelocity = 10.0f;
    private float friction = 0.8f;
    private float stiffness = 1.5f;
    private float dampingRatio = 0.15f;
    private float snapThreshold = 0.5f;
    private float edgeResistance = 0.3f;
    private float overscrollLimit = 3.0f;
    private float flingLimit = 3.0f;
    private int minSamples = 5;
    private int maxSamples = 5;
    private float velocityScale = 0.5f;

    private static final FloatConfigMessage DEFAULT_INSTANCE;

    static {
        FloatConfigMessage defaultInstance = new FloatConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(FloatConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int structure, MessageBase defaultInstance) {
        // Structure codes start at 1, so subtracting 1 maps code 1 to case 0. Code 2 and any
        // unknown code return null.
        switch (structure - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                // A new schema table over the default instance is built on every request for code
                // 3.
                return new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                // Code 4 returns a fresh instance carrying all field defaults, code 5 a builder
                // and code 6 the shared default.
                return new FloatConfigMessage();
            case 4:
                return new FloatConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
