/*
 * Helpers for a gap-buffered slot table: a checked composition cast, a binary search over anchors
 * that must be sorted by location, and reads and writes of a node-size field packed into five-int
 * group records.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SlotTableUtils
{
    public static final CompositionInstance requireComposition(CompositionInstance value)
    {
        // Since the parameter is already typed, the instanceof test fails only for null. A null
        // value therefore throws "Inconsistent composition", and any non-null argument is returned
        // as is.
        if (!(value instanceof CompositionInstance))
            value = null;

        if (value == null)
            throw RuntimeErrors.error("Inconsistent composition");

        return value;
    }

    public static final int findInsertIndex(ArrayList anchors, int value, int gapLen)
    {
        int index = binarySearch(anchors, value, gapLen);
        // Turns the miss encoding -(insertion point + 1) back into the insertion point; for
        // example, -3 becomes 2. A hit returns the matching index.
        return index >= 0 ? index : -(index + 1);
    }

    public static final int binarySearch(ArrayList anchors, int value, int gapLen)
    {
        int low = 0;
        int high = anchors.size() - 1;

        while (low <= high)
        {
            // The unsigned shift of the sum keeps the midpoint correct even if low + high exceeds
            // the int range.
            int mid = low + high >>> 1;
            int midVal = ((SlotAnchor) anchors.get(mid)).location;
            // Locations after the gap are stored as negative offsets
            if (midVal < 0) {
                // For example, a stored -2 with gapLen 10 yields location 8.
                midVal += gapLen;
            }
            int comparison = Comparisons.compare(midVal, value);
            if (comparison < 0) {
                low = mid + 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // A miss returns -(low + 1), so a miss at index 0 gives -1 and stays distinct from a hit
        // at 0.
        return -(low + 1);
    }

    public static final int getNodeSize(int[] buffer, int index)
    {
        // Records are five ints wide. The size is field 4 plus Integer.bitCount of the top bits of
        // field 1 taken by an arithmetic shift of 28.
        return buffer[index * 5 + 4] + Integer.bitCount(buffer[index * 5 + 1] >> 28);
    }

    public static final void throwConcurrentModification()
    {
        throw new ConcurrentModificationException();
    }

    public static final void setNodeSize(int index, int nodeSize, int[] buffer)
    {
        int arrayIndex = index * 5 + 1;
        // Keeps the top six bits of field 1 (mask 0xFC000000) and ORs nodeSize into the low 26
        // bits; nodeSize must fit in 26 bits.
        buffer[arrayIndex] = buffer[arrayIndex] & 0xFC000000 | nodeSize;
    }
}
