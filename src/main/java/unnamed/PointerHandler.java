/*
 * Pointer input handler that acts by kind. Kind 0 keeps collecting gestures into a listener
 * source, and any other kind runs the stored callback inside a scope block on the default
 * dispatcher.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final byte kind;
    public final Object target;

    public PointerHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * The target must match the kind: a ListenerSource for 0 and a Callback2 otherwise, or the
     * cast throws. Each branch returns the suspension marker while suspended and the unit value
     * once done.
     */
    @Override
    public final Object invoke(PointerScope pointerScope, ContinuationHandle continuation) {
        byte kind = this.kind;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        Object object = this.target;
        Object unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                final Object andCollect = GestureLoops.repeatGestures(pointerScope, new CollectAction((ListenerSource) object, null), continuation);
                return andCollect == suspended ? andCollect : unit;
            }
            default: {
                Callback2 callback = (Callback2) object;
                RequestAdapter adapter = new RequestAdapter(callback, (byte) 5);
                TaskDispatcher dispatcher = TaskDispatchers.DEFAULT;
                Object result = Suspension.run(new ScopeBlock(pointerScope, dispatcher, adapter, null, (byte) 7), continuation);
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
        }
    }
}
