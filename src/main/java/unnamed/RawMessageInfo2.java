/*
 * Keeps a message's encoded data and object table, and decodes a flags integer from the leading
 * chars of the string.
 */
package unnamed;

public final class RawMessageInfo2 {
    public final ProtoMessage info;
    public final String encodedData;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo2(ProtoMessage info, String encodedData, Object[] objects) {
        this.info = info;
        this.encodedData = encodedData;
        this.objects = objects;

        // Flags are stored as 13-bit chunks in chars at or above 0xD800, ended by a smaller char
        char c = encodedData.charAt(0);
        int value;
        if (c < 55296) {
            value = c;
        } else {
            int offset = 13;
            int result = c & 8191;
            int index = 1;
            char ch;
            while (true) {
                int next = index + 1;
                ch = encodedData.charAt(index);
                if (ch < '\ud800') {
                    break;
                }
                result |= (ch & 8191) << offset;
                offset += 13;
                index = next;
            }
            // The ending char fills the bits above the chunks, e.g. chars 0xD801 then 0x0002 give
            // 0x1801 | (2 << 13) = 0x5801. Empty data, or data with no ending char, throws
            // StringIndexOutOfBoundsException.
            value = result | (ch << offset);
        }
        this.flags = value;
    }

    public final int getSyntaxKind() {
        // Bit 1 wins over bit 4: flags 5 gives 1, flags 4 gives 3 and flags 0 gives 2.
        if ((this.flags & 1) != 0) {
            return 1;
        }
        if ((this.flags & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
