/*
 * Deactivates one stored target object, and the type byte picks how that target is cast and turned
 * off.
 */
package unnamed;

public final class DisableTask {
   public final byte type;
   public final Object target;

   public DisableTask(TaskOwner owner, Object target, byte type) {
      this.type = type;
      this.target = target;
   }

   public final void disable() {
      // Type 0 treats the target as a pair, disabling its first control and deactivating its
      // second. Type 1 deactivates an ActivatableItem. Any other value treats the target as a
      // SwitchItem. A target of the wrong class fails with ClassCastException.
      switch(this.type) {
         case 0:
            PrefKey pair = (PrefKeyControls) this.target;
            ((EnabledControl) pair.first).setEnabled(false);
            ((ToggleControl) pair.second).setActive(false);
            break;
         case 1:
            ((ActivatableItem) this.target).setActive(false);
            break;
         default:
            ((SwitchItem) this.target).setActive(false);
      }

   }
}
