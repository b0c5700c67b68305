/*
 * Holds a button's settings. When invoked with a composer, it renders them through
 * ButtonLayout.render with flags from ComposeFlags.update(49) and returns the unit value.
 */
package unnamed;

public final class ComposableInvoker implements ComposableFunction {
    public final boolean enabled;
    public final Callback2 onAction;
    public final ComposeModifier interactionSource;
    public final OutlineShape shape;
    public final ElevationValue elevation;
    public final BorderSpec border;
    public final long duration;
    public final float threshold;
    public final ContentPadding contentPadding;

    public ComposableInvoker(boolean z, Callback2 function0, ComposeModifier modifier, OutlineShape shape, ElevationValue elevation, BorderSpec borderSpec, long duration, float threshold, ContentPadding contentPadding, int i) {
        this.enabled = z;
        this.onAction = function0;
        this.interactionSource = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.border = borderSpec;
        this.duration = duration;
        this.threshold = threshold;
        this.contentPadding = contentPadding;
    }

    /**
     * The first argument must be the composer. The second is only null-checked through getClass,
     * and the flags do not come from it.
     */
    @Override
    public final Object invoke(Object obj, Object i) {
        ComposeComposer composer = (ComposeComposer) obj;
        ((Integer) i).getClass();
        int flags = ComposeFlags.update(49);
        ButtonLayout.render(this.enabled, this.onAction, this.interactionSource, this.shape, this.elevation, this.border, this.duration, this.threshold, this.contentPadding, composer, flags);
        return UnitValue.INSTANCE;
    }
}
