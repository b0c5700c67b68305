/*
 * Thin subclass that passes its context holder to the base wrapper and adds no behavior.
 */
package unnamed;

public final class ContextBridge extends BaseContextWrapper {
    public ContextBridge(ContextHolder context) {
        super(context);
    }
}
