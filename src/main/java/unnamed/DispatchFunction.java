/*
 * A single callable that picks one of five behaviours by its kind byte. first and second hold that
 * behaviour's captured operands, and value is the call argument when a behaviour needs one. Kind 0
 * flushes a pending animation value to a callback. Kind 1 removes a job from a tracker. Kind 2
 * binds a view. Kind 3 installs composable content into a store once it is attached. Any other
 * kind draws a layer at a node's scale. Every kind except 2 returns Unit.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

public final class DispatchFunction implements ComposeState {
   public final byte kind;
   public final Object first;
   public final Object second;

   public DispatchFunction(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            AnimationState state = (AnimationState) this.first;
            SpringResult callback = (SpringResult) this.second;
            // The pending value is read and zeroed before the callback runs, so the same amount is
            // handed over only once even if the callback queues more.
            float pending = state.pendingValue;
            state.pendingValue = 0.0F;
            callback.onAnimationFrame(pending);
            return Unit.INSTANCE;
         }
         case 1: {
            JobTracker tracker = (JobTracker) this.first;
            JobHandle job = (JobHandle) this.second;
            // Removal holds the tracker's lock, so it is serialized with any other code that
            // synchronizes on that lock.
            synchronized (tracker.lock) {
               tracker.activeJobs.remove(job);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            ViewBinder binder = (ViewBinder) this.first;
            View view = (View) this.second;
            binder.bind(view);
            // The view is bound first, and then a kind-12 BoundView pairing binder and view is
            // returned as the result.
            return new BoundView(binder, view, (byte) 12);
         }
         case 3: {
            FlowStore store = (FlowStore) this.first;
            ComposableLambda content = (ComposableLambda) this.second;
            Attach attach = (Attach) value;
            // A disposed store ignores the attach entirely, and even content is not updated.
            if (!store.disposed) {
               LifecycleHost host = attach.owner();
               View view = attach.view;
               SessionScope scope = host.scope();
               store.content = content;
               if (store.scope == null) {
                  // content is stored before this branch, so it is kept whichever path runs. Off
                  // the view's handler thread, attaching the scope is posted to that thread; on
                  // it, the scope is set and attached inline.
                  if (!ObjectsCompat.equals(Looper.myLooper(), view.getHandler().getLooper())) {
                     view.post(new ScopeAttach(store, scope, (byte) 20));
                  } else {
                     store.scope = scope;
                     scope.attach(store);
                  }
               } else if (scope.state.compareTo(LifecycleState.CREATED) >= 0) {
                  KeySlice core = store.core;
                  Installer installer = new Installer(store, attach, content, (byte) 17);
                  core.setContent(new ComposableLambda(-1723985096, true, installer));
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            // Kind values other than 0 to 3 all land here, with value expected to be a Drawer.
            DrawLayer layer = (DrawLayer) this.first;
            ScaledLayoutNode node = (ScaledLayoutNode) this.second;
            ((Drawer) value).draw(layer, 0, 0, node.scale);
            return Unit.INSTANCE;
         }
      }
   }
}
