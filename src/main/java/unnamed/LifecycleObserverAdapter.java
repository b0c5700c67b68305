/*
 * Forwards lifecycle events to one of three targets chosen by kind. Kind 0 is a tracker that
 * mirrors the event's target state onto itself and its children. Kind 1 is a visibility flag that
 * follows start and stop. Any other kind is a controller switched on by resume and off by pause.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleObserverAdapter implements LifecycleListener {
   public final byte kind;
   public final Object target;

   public LifecycleObserverAdapter(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onStateChanged(LifecycleHost source, LifecycleEvent event) {
      byte kind = this.kind;
      int index = 0;
      Object target = this.target;
      switch (kind) {
         case 0: {
            Tracker tracker = (Tracker) target;
            tracker.state = event.targetState();
            // Children are updated only when child is non-null. The loop walks a copy, so the
            // iteration is unaffected if flush changes the original children list.
            if (tracker.child != null) {
               ArrayList children = CollectionsKt.copy(tracker.children);
               int size = children.size();
               while (index < size) {
                  Object element = children.get(index);
                  index++;
                  Child child = (Child) element;
                  // Each child receives the state and then flushes, one child at a time in list
                  // order.
                  child.state = event.targetState();
                  child.flush();
               }
            }

            return;
         }
         case 1: {
            VisibilityTracker visibility = (VisibilityTracker) target;
            // Events other than ON_START and ON_STOP leave the flag as it was.
            if (event == LifecycleEvent.ON_START) {
               visibility.started = true;
            } else if (event == LifecycleEvent.ON_STOP) {
               visibility.started = false;
            }

            return;
         }
         default: {
            ResumeController controller = (ResumeController) target;
            switch (event) {
               case ON_RESUME:
                  controller.setActive(true);
                  break;
               case ON_PAUSE:
                  controller.setActive(false);
                  break;
               // Every event other than resume and pause leaves the controller's active state
               // unchanged.
               default:
                  break;
            }

            return;
         }
      }
   }
}
