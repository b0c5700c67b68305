/*
 * Serializes a message into an exactly sized byte array or onto an OutputStream. Both paths ask
 * the concrete MessageImpl for its encoded size and then have it encode itself into a sink, so
 * every subclass must be a MessageImpl or the casts fail.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BaseMessage {

    protected transient int memoizedSize;

    /**
     * Returns the number of bytes required to encode this message.
     */
    public abstract int computeSize(SizeStrategy sizer);

    public final byte[] toByteArray() {
        try {
            final int size = ((MessageImpl) this).computeSize(null);
            // A zero size returns the shared EMPTY_BYTES instead of allocating a new array.
            if (size == 0) {
                return MessageInternals.EMPTY_BYTES;
            }
            final byte[] result = new byte[size];
            final CodedSink output = new ArrayOutput(size, result);
            ((MessageImpl) this).encodeTo(output);
            // Checks that the encoder filled the array to exactly the computed size.
            output.checkNoSpaceLeft();
            return result;
        } catch (final IOException e) {
            String name = getClass().getName();
            int length = name.length();
            StringBuilder builder = new StringBuilder(length + 72);
            StringHelpers.appendAll(builder, "Serializing ", name, " to a ", "byte array");
            ErrorLogger.fail(builder.append(" threw an IOException (should never happen).").toString(), e);
            return null;
        }
    }

    public final void writeTo(final OutputStream output) throws IOException {
        final int serialized = ((MessageImpl) this).computeSize(null);
        // Caps the buffer at 4096 bytes, so a 100-byte message gets a 100-byte buffer.
        final int bufferSize =
                serialized > 4096 ? 4096 : serialized;
        final StreamOutput codedOutput = new StreamOutput(output, bufferSize);
        ((MessageImpl) this).encodeTo(codedOutput);
        // Only bytes still held in the buffer after encoding need flushing.
        if (codedOutput.position > 0) {
            codedOutput.flushBuffer();
        }
    }
}
