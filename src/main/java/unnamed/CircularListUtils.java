/*
 * Index helpers: a fixed small-index remap, and a wrapped lookup into a copy-on-write list that
 * returns null rather than throwing.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CircularListUtils {
   // Maps 0 to 1, 2 to 3 and every other value to 2.
   public static int mapIndex(int index) {
      int mapped;
      if (index != 0) {
         if (index != 1 && index == 2) {
            mapped = 3;
         } else {
            mapped = 2;
         }
      } else {
         mapped = 1;
      }

      return mapped;
   }

   public static final Object getWrapped(CopyOnWriteArrayList _this, int idx, int size) {
      _this.getClass();
      // A size of zero returns null early, since the modulo would otherwise divide by zero.
      if (size != 0) {
         int wrapped = idx % size;
         // The remainder keeps idx's sign: idx -1 with size 4 gives -1, which is shifted to 3.
         if (wrapped < 0) {
            wrapped += size;
         }

         Object item;
         try {
            item = _this.get(wrapped);
         } catch (IndexOutOfBoundsException e) {
            return null;
         }

         return item;
      } else {
         return null;
      }
   }
}
