/*
 * This is a byte-string view over a window of a shared array. The constructor checks the offset
 * and length against the array once, and every read then adds offset to the index. Only byteAt
 * checks the index against the window; unsafeByteAt and copyTo trust their arguments.
 */
package unnamed;

public final class ByteArraySlice extends ByteStringBase {
   public final int offset;
   public final int length;

   public ByteArraySlice(byte[] bytes, int offset, int length) {
      super(bytes);
      // offset + length is computed before the check, so the check sees the window's end position.
      // For example, offset 2 and length 3 on a 5-byte array ends exactly at 5.
      RangeChecks.check(offset, offset + length, bytes.length);
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final byte byteAt(int index) {
      int length = this.length;
      // The single OR is negative when index is below zero or index + 1 exceeds length. For
      // example, length 4 and index 4 give -1 | 4 = -1 and throw, while index 3 gives 0 | 3 and
      // reads offset + 3.
      if ((length - (index + 1) | index) < 0) {
         if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(Support.formatNegativeIndex(index, "Index < 0: "));
         }
         throw new ArrayIndexOutOfBoundsException(Support.formatIndexPair(index, length, "Index > length: ", ", "));
      } else {
         int position = this.offset + index;
         return this.bytes[position];
      }
   }

   @Override
   public final void copyTo(int count, byte[] target) {
      // The copy starts at this slice's offset and fills target from position 0. count is not
      // compared with length here.
      System.arraycopy(this.bytes, this.offset, target, 0, count);
   }

   @Override
   public final int getOffset() {
      return this.offset;
   }

   /**
    * There is no range check, so a caller must keep index within 0..length-1; an index past the
    * window reads neighbouring bytes of the shared array.
    */
   @Override
   public final byte unsafeByteAt(int index) {
      int position = this.offset + index;
      return this.bytes[position];
   }

   @Override
   public final int size() {
      return this.length;
   }
}
