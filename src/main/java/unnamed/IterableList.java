/*
 * List that ignores nulls and duplicates. Removal while iterationDepth is non-zero leaves a null
 * slot and sets dirty instead of shifting elements, so iterator indexes stay valid.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class IterableList implements Iterable {
    public ArrayList items;
    /**
     * Counts live elements only; null slots left by removal during iteration are excluded.
     */
    public int size;
    public int iterationDepth;
    public boolean dirty;

    public void add(Object item) {
        if (item != null) {
            ArrayList items = this.items;
            // The backing list is created lazily with capacity 4. Duplicates are found with
            // contains, which is a linear equals scan.
            if (items == null) {
                this.items = new ArrayList(4);
            } else if (items.contains(item)) {
                return;
            }

            this.items.add(item);
            ++this.size;
        }
    }

    public boolean remove(Object element) {
        if (element != null && this.items != null) {
            int index = this.items.indexOf(element);
            if (index != -1) {
                // With no iteration in progress the element is removed outright; otherwise only
                // its slot is cleared.
                if (iterationDepth == 0) {
                    this.items.remove(index);
                } else {
                    this.dirty = true;
                    this.items.set(index, null);
                }

                // The backing list is dropped once empty, but only when nothing iterates; a later
                // add recreates it.
                if (--this.size == 0 && this.iterationDepth == 0) {
                    this.items = null;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public Iterator iterator() {
        return new SafeIterator(this);
    }
}
