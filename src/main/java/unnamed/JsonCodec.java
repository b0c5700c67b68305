/*
 * Decodes and encodes JSON through kotlinx serialization internals, using a fixed configuration
 * and an empty serializers module. decodeFromString runs a decoder over a StringLexer and then
 * requires end of input. encodeToString borrows a char array from the shared pool, writes through
 * a TextComposer into a ValueBox and releases the buffer in finally.
 */
package unnamed;

public final class JsonCodec {
    public static final JsonCodec DEFAULT = new JsonCodec();
    public final JsonSettings configuration;
    public final ComponentHandle serializersModule;
    public final BufferPool bufferPool;

    public JsonCodec() {
        JsonSettings settings = new JsonSettings((byte) 3);
        this.configuration = settings;
        this.serializersModule = SerializerModules.EMPTY;
        this.bufferPool = new BufferPool((byte) 0);
    }

    public final Object decodeFromString(ValueSerializer strategy, String jsonString) {
        // getClass() serves as a null check, throwing NullPointerException before any parsing
        // starts.
        strategy.getClass();
        StringLexer lexer = new StringLexer(jsonString);
        kotlinx.serialization.json.internal.a decoder = new kotlinx.serialization.json.internal.a(this, JsonWriteMode.OBJ, lexer, strategy.descriptor());
        Object result = decoder.a(strategy);
        // token kind 10 marks the end of input
        if (lexer.nextToken() != 10) {
            // Trailing content fails here, and the message quotes the character just before the
            // lexer's current position.
            StringLexer.fail(lexer, "Expected EOF after parsing, but had " + jsonString.charAt(lexer.position - 1) + " instead", 0, null, 6);
            throw null;
        }
        return result;
    }

    public final String encodeToString(ValueSerializer strategy, Object obj) {
        strategy.getClass();
        ValueBox buffer = new ValueBox((byte) 1);
        CharArrayPool charPool = CharArrayPool.INSTANCE;
        char[] chars;
        synchronized (charPool) {
            ArrayQueue arrays = charPool.arrays;
            // Under the pool lock, the most recently added array is taken if there is one, and its
            // length is subtracted from the pool's running total.
            char[] pooled = arrays.isEmpty() ? null : (char[]) arrays.removeLast();
            if (pooled != null) {
                charPool.totalSize -= pooled.length;
                chars = pooled;
            } else {
                chars = null;
            }
        }
        if (chars == null) {
            // An empty pool falls back to a fresh 128-char array.
            chars = new char[128];
        }
        buffer.content = chars;
        try {
            JsonWriteMode mode = JsonWriteMode.OBJ;
            // An array with one slot per write mode is handed to the root encoder.
            kotlinx.serialization.json.internal.b[] encoders = new kotlinx.serialization.json.internal.b[JsonWriteMode.entries.size()];
            new kotlinx.serialization.json.internal.b(new TextComposer(buffer, (byte) 3), this, mode, encoders).p(strategy, obj);
            return buffer.toString();
        } finally {
            // release runs in finally, so it runs on both the normal return and the exception
            // path.
            buffer.release();
        }
    }
}
