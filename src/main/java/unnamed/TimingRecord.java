/*
 * Message type with a status, three long timing fields and a name, backed by a shared default
 * instance that registers itself with MessageBase.
 */
package unnamed;

public final class TimingRecord extends MessageBase {
    private static final TimingRecord DEFAULT_INSTANCE = new TimingRecord();

    private int status;
    private long durationMs;
    private long startTime;
    private long endTime;
    private String name = "";

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered.
        MessageBase.registerDefaultInstance(TimingRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int what, MessageBase arg) {
        // Requests are numbered from 1: 1 returns byte 1, 3 returns message info built on the
        // default instance, 4 a fresh instance, 5 a wrapper of the default instance, and 6 the
        // default itself. Any other number, including 2, yields null.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", ""});
            case 3:
                return new TimingRecord();
            case 4:
                return new ImmutableWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
