/*
 * Holds the single InitArgs instance built with 13, which NavBarContent compares by identity to
 * detect unset remembered slots.
 */
package unnamed;

public final class SentinelHolder {
    public static final InitArgs SENTINEL = new InitArgs((byte) 13);
}
