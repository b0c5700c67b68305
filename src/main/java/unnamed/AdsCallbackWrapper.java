/*
 * Subclasses z11$a without adding behavior, handing its z11 owner to the parent constructor.
 */
package unnamed;

import dramerex.z11$a;

public final class AdsCallbackWrapper extends z11$a {
   public AdsCallbackWrapper(dramerex.z11 owner) {
      super(owner);
   }
}
