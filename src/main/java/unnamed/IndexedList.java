/*
 * Abstract list base marked RandomAccess and SortedListMarker; declares no members itself.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class IndexedList extends AbstractListBase implements RandomAccess, SortedListMarker
{
}
