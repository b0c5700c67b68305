/*
 * Reads and writes doubles, floats and booleans at raw offsets through Unsafe. Floating values are
 * stored as their IEEE bit patterns, and booleans are routed through UnsafeBytes in the platform's
 * byte order. Every switch runs the same code in each branch, so the type byte does not change the
 * results.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeByteAccessor extends MemoryAccessor {
   public final byte type;

   public UnsafeByteAccessor(Unsafe unsafe, byte type) {
      // The superclass always gets 3; the caller's type is kept only in this class.
      super(unsafe, (byte)3);
      this.type = type;
   }

   @Override
   public final double getDouble(long offset, Object target) {
      byte type = this.type;
      Unsafe unsafe = this.unsafe;
      switch (type) {
         case 0:
            // Reads 8 bytes as a long and reinterprets the bits, so 0x3FF0000000000000 reads as
            // 1.0.
            return Double.longBitsToDouble(unsafe.getLong(target, offset));
         default:
            return Double.longBitsToDouble(unsafe.getLong(target, offset));
      }
   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      switch (this.type) {
         case 0:
            // doubleToLongBits collapses every NaN to one canonical pattern, so NaN payloads are
            // not kept.
            long bits = Double.doubleToLongBits(value);
            this.unsafe.putLong(target, offset, bits);
            break;
         default:
            long defaultBits = Double.doubleToLongBits(value);
            this.unsafe.putLong(target, offset, defaultBits);
      }
   }

   @Override
   public final boolean getBoolean(long offset, Object target) {
      switch (this.type) {
         case 0:
            // UnsafeBytes.BIG_ENDIAN picks which helper handles the byte.
            if (UnsafeBytes.BIG_ENDIAN) {
               return UnsafeBytes.getBooleanBigEndian(offset, target);
            }

            return UnsafeBytes.getBooleanLittleEndian(offset, target);
         default:
            if (UnsafeBytes.BIG_ENDIAN) {
               return UnsafeBytes.getBooleanBigEndian(offset, target);
            }

            return UnsafeBytes.getBooleanLittleEndian(offset, target);
      }
   }

   @Override
   public final void putBoolean(long offset, Object target, boolean value) {
      switch (this.type) {
         case 0:
            if (UnsafeBytes.BIG_ENDIAN) {
               UnsafeBytes.putBooleanBigEndian(offset, target, value);
            } else {
               UnsafeBytes.putBooleanLittleEndian(offset, target, value);
            }

            return;
         default:
            if (UnsafeBytes.BIG_ENDIAN) {
               UnsafeBytes.putBooleanBigEndian(offset, target, value);
            } else {
               UnsafeBytes.putBooleanLittleEndian(offset, target, value);
            }
      }
   }

   @Override
   public final float getFloat(long offset, Object target) {
      byte type = this.type;
      Unsafe unsafe = this.unsafe;
      switch (type) {
         case 0:
            // Reads 4 bytes as an int, so the bits 0x3F800000 give 1.0f.
            return Float.intBitsToFloat(unsafe.getInt(target, offset));
         default:
            return Float.intBitsToFloat(unsafe.getInt(target, offset));
      }
   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      byte type = this.type;
      Unsafe unsafe = this.unsafe;
      switch (type) {
         case 0:
            // floatToIntBits also canonicalizes NaN before the 4-byte write.
            unsafe.putInt(target, offset, Float.floatToIntBits(value));
            break;
         default:
            unsafe.putInt(target, offset, Float.floatToIntBits(value));
      }
   }
}
