/*
 * Keeps an ordered list of tag/value pairs in parallel arrays and writes or sizes them in a varint
 * wire format where each tag holds a field number above a three-bit wire type. d appends while e
 * is true, growing the arrays through e; b writes every pair to the writer's po6, recursing into
 * nested wq6 groups; c sums the encoded size once and caches it in d. f is a shared empty instance
 * that refuses appends.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class wq6 {

    public static final wq6 f;
    public int a;
    public int[] b;
    public Object[] c;
    public boolean e;
    /**
     * -1 means not yet computed; c fills it, and later calls return it unchanged.
     */
    public int d = -1;

    public wq6(int count, int[] tags, Object[] values, boolean mutable) {
        a = count;
        b = tags;
        c = values;
        e = mutable;
    }

    public static wq6 a() {
        Object[] values = new Object[8];
        int[] tags = new int[8];
        return new wq6(0, tags, values, true);
    }

    public final void b(ud4 writer) throws IOException {
        if (a != 0) {
            for (int i = 0; i < a; i++) {
                int tag = b[i];
                Object value = c[i];
                // a tag packs the field number above the three wire-type bits
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                // Values must match their wire type: Long for 0 and 1, bo6 for 2, wq6 for 3 and
                // Integer for 5, else the cast throws ClassCastException; type 3 writes the nested
                // set between H markers 3 and 4.
                if (wireType == 0) {
                    ((po6) writer.b).Q(fieldNumber, ((Long) value).longValue());

                } else if (wireType == 1) {
                    ((po6) writer.b).R(fieldNumber, ((Long) value).longValue());

                } else if (wireType == 2) {
                    ((po6) writer.b).V(fieldNumber, (bo6) value);

                } else if (wireType == 3) {
                    ((po6) writer.b).H(fieldNumber, 3);
                    ((wq6) value).b(writer);
                    ((po6) writer.b).H(fieldNumber, 4);

                } else if (wireType != 5) {
                    // Wire types 4, 6 and 7 report an error and return, so no later pair is
                    // written.
                    ErrorLogger.reportError(new tp6());
                    return;
                } else {
                    ((po6) writer.b).N(fieldNumber, ((Integer) value).intValue());
                }

            }

        }

    }

    public final int c() {
        int cached = this.d;
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        for (int i = 0; i < this.a; i++) {
            int tag = this.b[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            int fieldSize;
            // each entry is the varint size of its tag plus the size of its payload
            if (wireType == 0) {
                long longValue = (Long) this.c[i];
                // (352 - 9*nlz) >>> 6 is the varint byte count of a 32-bit value, and 640 in place
                // of 352 does the same for 64 bits. Example: field 1 gives tag 8, nlz 28,
                // (352-252)>>>6 = 1 byte; field 16 gives tag 128, nlz 24, (352-216)>>>6 = 2; long
                // 300 has nlz 55, (640-495)>>>6 = 2.
                fieldSize = (352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9 >>> 6)
                        + (640 - Long.numberOfLeadingZeros(longValue) * 9 >>> 6);

            } else if (wireType == 1) {
                ((Long) this.c[i]).getClass();
                // A fixed 8 payload bytes; the cast still checks that the value is a Long.
                fieldSize = (352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9 >>> 6) + 8;

            } else if (wireType == 2) {
                bo6 bytes = (bo6) this.c[i];
                int tagTerm = Integer.numberOfLeadingZeros(fieldNumber << 3) * 9;
                int length = bytes.c();
                // Tag bytes, then a length-prefix term from Languages.sizeTerm, then the byte
                // count itself.
                fieldSize = (352 - tagTerm >>> 6) + ((Languages.sizeTerm(length, 9, 352) >>> 6) + length);

            } else if (wireType == 3) {
                // The tag size is doubled by << 1 because a group is bracketed by two tags, plus
                // the nested set's own size.
                fieldSize = (352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9 >>> 6 << 1)
                        + ((wq6) this.c[i]).c();

            } else if (wireType == 5) {
                ((Integer) this.c[i]).getClass();
                fieldSize = (352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9 >>> 6) + 4;

            } else {
                ErrorLogger.reportSizeError(new tp6());
                // An unknown wire type returns 0 without caching, so the next call scans again.
                return 0;
            }
            total = fieldSize + total;

        }

        this.d = total;
        return total;
    }

    public final void d(int tag, Object value) {
        if (!this.e) {
            ErrorLogger.reportImmutable();
            return;
        }
        // Capacity for a+1 is ensured before the tag and value land at index a.
        e(this.a + 1);
        int[] tags = this.b;
        int count = this.a;
        tags[count] = tag;
        this.c[count] = value;
        this.a = count + 1;
    }

    /**
     * Grows both arrays to the largest of count*3/2, minCapacity and 8. Example: 8 pairs, length
     * 8, minCapacity 9: grown 12 >= 9, so capacity 12; with 0 pairs and minCapacity 1 the floor
     * gives 8.
     */
    public final void e(int minCapacity) {
        int[] tags = this.b;
        if (minCapacity > tags.length) {
            int count = this.a;
            int grown = count + (count / 2);
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            int capacity = 8;
            if (minCapacity >= 8) {
                capacity = minCapacity;
            }
            this.b = Arrays.copyOf(tags, capacity);
            this.c = Arrays.copyOf(this.c, capacity);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof wq6)) {
            return false;
        }
        wq6 other = (wq6) obj;
        int count = this.a;
        if (count != other.a) {
            return false;
        }
        int[] tags = this.b;
        int[] otherTags = other.b;
        // Pairs compare in order, so the same pairs stored in a different order are unequal.
        for (int i = 0; i < count; i++) {
            if (tags[i] != otherTags[i]) {
                return false;
            }
        }
        Object[] values = this.c;
        Object[] otherValues = other.c;
        int valueCount = this.a;
        for (int i = 0; i < valueCount; i++) {
            if (true == values[i].equals(otherValues[i])) {
                same = true;
            } else {
                same = false;
            }
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int count = this.a;
        // An order-sensitive mix of count, tags and values; an empty set hashes to (527*31 +
        // 17)*31 + 17 = 506991.
        int result = count + 527;
        int[] tags = this.b;
        int tagsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = tagsHash * 31 + tags[i];
        }
        int partial = (result * 31 + tagsHash) * 31;
        Object[] values = this.c;
        int valueCount = this.a;
        int valuesHash = 17;
        for (int i = 0; i < valueCount; i++) {
            valuesHash = valuesHash * 31 + values[i].hashCode();
        }
        return partial + valuesHash;
    }

    static {
        Object[] values = new Object[0];
        int[] tags = new int[0];
        f = new wq6(0, tags, values, false);
    }
}
