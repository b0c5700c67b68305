/*
 * Suspending and immediate send operations; closeChannel calls complete(null, false) on the given
 * handler.
 */
package unnamed;

public interface ValueSender {
    Object send(SuspendContinuation continuation, Object value);

    static void closeChannel(CloseHandler handler) {
        handler.complete(null, false);
    }

    Object trySend_JP2dKIU(Object value);
}
