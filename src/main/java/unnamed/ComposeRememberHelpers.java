/*
 * Static helpers that keep one holder object in the composer's remembered-value slot. A new holder
 * is built only when some key reports a change or the slot still holds SentinelHolder.SENTINEL;
 * otherwise the stored holder is reused. Other helpers queue a side effect in the change list and
 * build a task scope over the composer's effect context.
 */
package unnamed;

public abstract class ComposeRememberHelpers {
    public static final StateHolderFactory STATE_HOLDER = new StateHolderFactory();

    public abstract ModifierNode getModifierNode();

    /**
     * The existing RememberHolder is kept while key is unchanged. The cast below throws
     * ClassCastException if the slot held another type, and the holder is not returned to the
     * caller.
     */
    public static final void rememberOne(Object key, ComposeState effect, ComposeComposer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SentinelHolder.SENTINEL) {
            remembered = new RememberHolder(effect);
            composer.updateRememberedValue(remembered);
        }
        RememberHolder rememberHolder = (RememberHolder) remembered;
    }

    public static final void rememberTwo(Object key, Object key2, ComposeState effect, ComposeComposer composer) {
        // The non-short-circuit | calls changed() for every key instead of stopping at the first
        // one that reports true.
        boolean changed = composer.changed(key) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SentinelHolder.SENTINEL) {
            remembered = new RememberHolder(effect);
            composer.updateRememberedValue(remembered);
        }
        RememberHolder rememberHolder = (RememberHolder) remembered;
    }

    public static final void rememberThree(Object key, Object key2, Object key3, ComposeState effect, ComposeComposer composer) {
        // This has the same rebuild rule as rememberTwo, applied to three keys, and every
        // changed() call still runs.
        boolean changed = composer.changed(key) | composer.changed(key2) | composer.changed(key3);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SentinelHolder.SENTINEL) {
            remembered = new RememberHolder(effect);
            composer.updateRememberedValue(remembered);
        }
        RememberHolder rememberHolder = (RememberHolder) remembered;
    }

    public static final void rememberScopeWithKey(ComposableFunction block, ComposeComposer composer, Object key) {
        // The effect context is read before the key check, so a rebuilt ScopeHolder captures the
        // composer's current context.
        ExecutionContext context = composer.effectContext;
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SentinelHolder.SENTINEL) {
            remembered = new ScopeHolder(context, block);
            composer.updateRememberedValue(remembered);
        }
        ScopeHolder scopeHolder = (ScopeHolder) remembered;
    }

    public static final void rememberScopeWithTwoKeys(Object key, Object key2, ComposableFunction block, ComposeComposer composer) {
        ExecutionContext context = composer.effectContext;
        boolean changed = composer.changed(key) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SentinelHolder.SENTINEL) {
            remembered = new ScopeHolder(context, block);
            composer.updateRememberedValue(remembered);
        }
        ScopeHolder scopeHolder = (ScopeHolder) remembered;
    }

    public static final void registerEffect(Callback2 effect, ComposeComposer composer) {
        // The side-effect operation is pushed onto the change list's slot first, and then effect
        // is stored at index 0 of that slot's values.
        LayoutNodeSlot slot = composer.changeList.operations.slot;
        slot.push(SlotOps.SIDE_EFFECT);
        SlotValues.set(slot, 0, effect);
    }

    /**
     * Each call wraps the composer's effect context in a new ContextTaskScope, and nothing is
     * cached.
     */
    public static final TaskScope createScope(ComposeComposer composer) {
        ExecutionContext context = composer.effectContext;
        return new ContextTaskScope(context);
    }
}
