/*
 * Holds the arguments for one numpad key. When invoked with a composer, it redraws that key by
 * passing the arguments to ManualCheckKt.drawNumpadKey and returns Unit.
 */
package unnamed;

public final class ActionLambda implements ComposableFunction {
    public final String label;
    public final Callback2 style;
    public final UiModifier layout;
    public final float elevation;
    public final KeyColors colors;
    public final byte mode;
    public final byte variant;

    public ActionLambda(String label, Callback2 style, UiModifier layout, float elevation, KeyColors colors, int mode, int variant) {
        this.label = label;
        this.style = style;
        this.layout = layout;
        this.elevation = elevation;
        this.colors = colors;
        // mode and variant are stored as bytes, so only their low eight bits survive; a mode of
        // 257 is stored as 1.
        this.mode = (byte) mode;
        this.variant = (byte) variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeComposer comp = (ComposeComposer) composer;
        ((Integer)changed).getClass();
        // The low bit is forced on before ChangedFlags.update, so a stored mode of 6 is passed as
        // 7.
        int flags = ChangedFlags.update(mode | 1);
        ManualCheckKt.drawNumpadKey(label, style, layout, elevation, colors, comp, flags, variant);
        return Unit.INSTANCE;
    }
}
