/*
 * Holds two shared serializer instances, created once at class load.
 */
package unnamed;

public abstract class Defaults {
    public static final TagSerializer tagSerializer = new TagSerializer((byte) 3);
    public static final BytesSerializer bytesSerializer = new BytesSerializer((byte) 6);
}
