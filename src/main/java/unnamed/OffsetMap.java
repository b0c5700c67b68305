/*
 * Tracks where each run of items starts inside a flat sequence, keyed by the run's key, and keeps
 * those starts current when one run changes length. The constructor lays the runs end to end and
 * records each key's position, starting offset and size. shiftFrom then resizes one entry and
 * moves the entries after it by the size difference.
 */
package unnamed;

import java.util.ArrayList;

public final class OffsetMap {

    public int shift;
    public final ArrayList runs;
    public final IntKeyedMap index;
    public final LazyValue lazyIndex;
    public final int startIndex;
    public final ArrayList pending;

    public OffsetMap(int startIndex, ArrayList runs) {
        this.runs = runs;
        this.startIndex = startIndex;
        if (startIndex < 0) {
            Checks.fail("Invalid start index");
        }
        this.pending = new ArrayList();
        IntKeyedMap index = new IntKeyedMap();
        // Offsets are a running sum of run sizes, so runs of size 3, 5 and 2 get offsets 0, 3 and
        // 8.
        int offsetAcc = 0;
        int i = 0;
        for (int size = this.runs.size(); i < size; i = i + 1) {
            RunSpan cursor = (RunSpan) this.runs.get(i);
            index.put(cursor.key, new OffsetEntry(i, offsetAcc, cursor.size));
            offsetAcc += cursor.size;
        }
        this.index = index;
        this.lazyIndex = LazyFactory.create(ThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, (byte) 1));
    }

    /**
     * Looks up the entry using the startIndex argument as the key and returns false if there is
     * none. Otherwise it stores the new size and returns true, even when the size is unchanged.
     * For example, resizing the run at offset 3 from 5 to 7 is a change of 2, so the run at offset
     * 8 moves to 10.
     */
    public final boolean shiftFrom(int startIndex, int length) {
        OffsetEntry offsetEntry = (OffsetEntry) this.index.get(startIndex);
        if (offsetEntry == null) {
            return false;
        }
        int op = offsetEntry.offset;
        int argBytes = length - offsetEntry.size;
        offsetEntry.size = length;
        int allEntries = argBytes;
        if (allEntries != 0) {
            // Scan the control bytes for occupied slots and move every later entry by the size change.
            IntKeyedMap bufByteMap = this.index;
            Object[] valStorage = bufByteMap.values;
            long[] ctrlStorage = bufByteMap.metadata;
            int num8ByteGroups = ctrlStorage.length - 2;
            if (num8ByteGroups >= 0) {
                int idxByteGroup = 0;
                while (true) {
                    int full8ByteGroups;
                    long bytes8Group = ctrlStorage[idxByteGroup];
                    // A group that this bit test marks as holding no occupied slot is skipped
                    // entirely.
                    if ((((~bytes8Group) << 7) & bytes8Group & -9187201950435737472L) != -9187201950435737472L) {
                        // Every group is given 8 slots except the last one. When idxByteGroup
                        // equals num8ByteGroups, ~0 >>> 31 is 1, so the expression yields 7.
                        full8ByteGroups = 8 - ((~(idxByteGroup - num8ByteGroups)) >>> 31);
                        for (int idx = 0; idx < full8ByteGroups; idx++) {
                            // A low byte below 128 marks an occupied slot, whose value sits at
                            // group * 8 + idx.
                            if ((bytes8Group & 255) < 128) {
                                OffsetEntry oe = (OffsetEntry) valStorage[(idxByteGroup << 3) + idx];
                                // Only entries at or after the resized entry's old offset move,
                                // and the resized entry itself stays put. A shift that would make
                                // an offset negative is not applied.
                                if (oe.offset >= op && oe != offsetEntry && oe.offset + allEntries >= 0) {
                                    oe.offset += allEntries;
                                }
                            }
                            bytes8Group >>= 8;
                        }
                        if (full8ByteGroups != 8) {
                            break;
                        }
                    }
                    if (idxByteGroup == num8ByteGroups) {
                        break;
                    }
                    idxByteGroup++;
                }
            }
        }
        return true;
    }
}
