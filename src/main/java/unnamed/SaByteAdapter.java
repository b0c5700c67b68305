/*
 * Passes one byte straight to its superclass constructor and adds nothing else.
 */
package unnamed;

public final class SaByteAdapter extends dramerex.sa {
   public SaByteAdapter(byte value) {
      super(value);
   }
}
