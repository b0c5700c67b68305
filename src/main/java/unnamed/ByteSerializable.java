/*
 * Base for messages that report an encoded size. toByteArray treats the object as a MessageBase,
 * encodes it into a buffer of exactly its serialized size and returns the bytes.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSerializable {
    protected int cachedSize;

    public abstract int computeSize(SizeCalculator sizeCalculator);

    public final byte[] toByteArray() {
        try {
            if (false) {
                throw (IOException) null;
            }
            MessageBase messageLite = (MessageBase) this;
            byte[] bytes = new byte[messageLite.serializedSize()];
            ByteOutput byteOutput = new ByteOutput(bytes.length, bytes);
            messageLite.writeTo(byteOutput);
            // The writer must fill the buffer exactly, and a shortfall throws. An IOException
            // while writing is logged and yields null instead of bytes.
            if (bytes.length - byteOutput.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return bytes;
        } catch (IOException e) {
            ErrorLogger.log(Strings.concatAll("Serializing ", getClass().getName(), " to a byte array threw an IOException (should never happen)."), e);
            return null;
        }
    }
}
