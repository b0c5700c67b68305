/*
 * Forwards the captured content and type byte to ManualCheckKt.drawDigitRow, with changed flags
 * derived from 1.
 */
package unnamed;

public final class RetainedContentLambda implements ComposableFunction {
   public final Callback2 content;
   public final byte type;

   /**
    * mask is not read; type is narrowed to a byte, so 200 becomes -56.
    */
   public RetainedContentLambda(int type, int mask, Callback2 content) {
      this.content = content;
      this.type = (byte)type;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      ComposeComposer composer = (ComposeComposer)arg0;
      ((Integer)arg1).getClass();
      int changed = ChangedFlags.update(1);
      ManualCheckKt.drawDigitRow(this.content, this.type, composer, changed);
      return Unit.INSTANCE;
   }
}
