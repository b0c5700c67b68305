/*
 * Small helpers for sizing new collections and for finding the position of the largest int.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class CollectionUtils {
    public static LinkedHashMap newLinkedHashMap(int expectedElements) {
        // Sizes the map for a 0.75 load factor: 12 expected elements give 12 / 0.75 + 1 = 17.
        // Counts below 3 give n + 1, and 2^30 or more gives Integer.MAX_VALUE.
        return new LinkedHashMap(expectedElements < 3 ? expectedElements + 1 : expectedElements < 1073741824 ? (int) ((expectedElements / 0.75f) + 1.0f) : Integer.MAX_VALUE);
    }

    public static List newList(int expectedElements) {
        // Zero returns the shared immutable empty list, so callers must not add to it.
        return expectedElements == 0 ? Collections.EMPTY_LIST : new ArrayList(expectedElements);
    }

    /**
     * Returns the first index holding the largest value, or -1 for an empty array. Only a strictly
     * greater value is taken, so an array holding only Integer.MIN_VALUE also gives -1.
     */
    public static final int indexOfMax(int[] iArr) {
        int i = -1;
        int i2 = Integer.MIN_VALUE;
        for (int i3 = 0; i3 < iArr.length; i3++) {
            int i4 = iArr[i3];
            if (i4 > i2) {
                i = i3;
                i2 = i4;
            }
        }
        return i;
    }
}
