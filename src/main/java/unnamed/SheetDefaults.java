/*
 * Compose building blocks for a bottom sheet. DragHandle lays out a box with a handle indicator, a
 * shape holder and a described content slot. It skips its whole group when the composer reports
 * unchanged arguments and registers itself for restart. rememberSheetState resolves the set of
 * allowed sheet values and remembers the callbacks and threshold lambdas that depend on density.
 * It then remembers a saveable SheetState, built by SheetStateFactory, across recreation. Both
 * methods rely on the composer reading remembered slots in call order.
 */
package unnamed;

import com.mivomex.colibri.R;

import java.util.Set;

public abstract class SheetDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        AnimationSpecs.tween(300, 2, Easings.DEFAULT);
    }

    public static final void DragHandle(UiModifier modifier, ComposableContent content, UiComposer composer, int changed) {
        composer.startRestartGroup(1361920385);
        // Each argument contributes one bit: 4 if the modifier changed, else 2, and 32 if the
        // content changed, else 16. For example, with both unchanged and changed = 0, flags = 18.
        int flags = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        // Continuing the example, flags & 0x13 == 18 makes the second argument false, so the group
        // may be skipped. Any changed argument or bit 0 from the caller forces execution.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            String description = StringResources.stringResource(R.string.m3c_bottom_sheet_drag_handle_description, composer);
            ModifierChain handleModifier = HandleModifiers.DEFAULT;
            LayoutPolicy measurePolicy = BoxLayout.measurePolicy(LayoutStatics.CENTER, false);
            // Long.hashCode folds the 64-bit compound key into the int that is stored on the node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, handleModifier);
            UiNodeApi.Companion.getClass();
            composer.startReusableNode();
            // On first composition a node is created with UiLayoutNode.CONSTRUCTOR. On
            // recomposition the existing node is reused, and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutStatics.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(LayoutStatics.SET_RESOLVED_LOCALS, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(LayoutStatics.SET_COMPOSITE_KEY_HASH, composer, boxedKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(LayoutStatics.SET_MODIFIER, composer, materializedModifier);
            HandleStyle defaultStyle = HandleLayout.DEFAULT_STYLE;
            // 4.0 is converted to pixels and rounded through the current density; at density 2.0
            // this gives 8.
            int radiusPx = ((ScreenDensity) composer.consume(UiLocals.LOCAL_DENSITY)).roundToPx(4.0F);
            long themeValue = ((ThemeValueImpl) (ThemeValue) composer.consume(UiLocals.LOCAL_THEME_VALUE)).packed();
            // The indicator is rebuilt only when the pixel radius or the packed theme value
            // changes, or when the slot still holds EMPTY on first composition.
            boolean indicatorChanged = composer.changed(radiusPx) | composer.changed(1) | composer.changed(themeValue);
            Object cachedIndicator = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (indicatorChanged || cachedIndicator == empty) {
                cachedIndicator = new HandleIndicator(radiusPx, themeValue);
                composer.updateRememberedValue(cachedIndicator);
            }
            HandleIndicator indicator = (HandleIndicator) cachedIndicator;
            HandleShape shape = HandleShapes.DEFAULT;
            // The shape holder follows the same remember pattern, keyed on false and the default
            // shape.
            boolean shapeChanged = composer.changed(false) | composer.changed(shape);
            Object cachedShape = composer.rememberedValue();
            if (shapeChanged || cachedShape == empty) {
                cachedShape = new ShapeHolder(shape);
                composer.updateRememberedValue(cachedShape);
            }
            ShapeHolder shapeHolder = (ShapeHolder) cachedShape;
            // The caller's bits are moved into the callee's slots. The modifier bits 0xe shift
            // left by 9 into 0x1c00, and the content bits 0x70 shift left by 21 into 0xe000000.
            // For example, flags 18 gives 0x400 | 0x2000000, plus the fixed 0x30.
            HandleLayout.render(indicator, ComposableLambdas.remember(1497042086, new ContentLambda(description, (byte) 6), composer), shapeHolder, modifier, false, content, composer,
                    flags << 9 & 0x1c00 | 0x30 | flags << 21 & 0xe000000, 240);
            // end(true) closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            // With unchanged inputs the whole group is skipped and its previous output is kept.
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        // A non-null scope receives a lambda with the original arguments, so the group can re-run
        // on its own later; changed is passed on unmodified.
        if (scope != null) {
            scope.block = new RestartLambda(modifier, content, changed, (byte) 4);
        }
    }

    public static final SheetState rememberSheetState(Set allowedValues, UiComposer composer, int changed, int defaults) {
        // Bit 2 of defaults means allowedValues was not supplied, so all three values (Hidden,
        // PartiallyExpanded, Expanded) are allowed.
        if ((defaults & 2) != 0) {
            SheetValue[] values = new SheetValue[3];
            SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
            SheetValue expanded = SheetValue.Expanded;
            values[0] = SheetValue.Hidden;
            values[1] = partiallyExpanded;
            values[2] = expanded;
            allowedValues = ArrayHelpers.toSet(values);
        }
        Set sheetValues = allowedValues;
        // No key is checked for this slot, so the callback is created once and kept for the life
        // of the composition.
        Object cachedCallback = composer.rememberedValue();
        EmptyMarker empty = ComposerEmpty.EMPTY;
        if (cachedCallback == empty) {
            cachedCallback = new ConstantLambda((byte) 5);
            composer.updateRememberedValue(cachedCallback);
        }
        UnaryCallback confirmValueChange = (UnaryCallback) cachedCallback;
        // The parameter bits are shifted into this function's layout with 0x180 added. For
        // example, changed = 0x20 gives 4 | 0x180 = 0x184.
        int flags = changed >> 3 & 0x7e | 0x180;
        ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.LOCAL_DENSITY);
        // The positional threshold is keyed on density and 56.0, and the velocity threshold on
        // density and 125.0, so a density change rebuilds both lambdas.
        boolean positionalChanged = composer.changed(density) | composer.changed(56.0F);
        Object cachedPositional = composer.rememberedValue();
        if (positionalChanged || cachedPositional == empty) {
            cachedPositional = new DensityLambda(density, (byte) 1);
            composer.updateRememberedValue(cachedPositional);
        }
        Producer positionalThreshold = (Producer) cachedPositional;
        boolean velocityChanged = composer.changed(density) | composer.changed(125.0F);
        Object cachedVelocity = composer.rememberedValue();
        if (velocityChanged || cachedVelocity == empty) {
            cachedVelocity = new DensityLambda(density, (byte) 2);
            composer.updateRememberedValue(cachedVelocity);
        }
        Producer velocityThreshold = (Producer) cachedVelocity;
        // rememberSaveable discards the saved state and builds a new one when any of these inputs
        // changes.
        Object[] inputs = {sheetValues, confirmValueChange, Boolean.TRUE};
        SaveLambda save = new SaveLambda((byte) 3);
        CapturingLambda restore = new CapturingLambda(sheetValues, positionalThreshold, velocityThreshold, confirmValueChange, (byte) 19);
        LambdaSaver saver = new LambdaSaver(save, restore, (byte) 15);
        // With flags 0x184, (4 ^ 6) = 2 is not above 4, but (flags & 6) == 4, so the factory is
        // rebuilt without asking the composer. With flags 0x180, (0 ^ 6) = 6 > 4, so
        // changedInstance(sheetValues) decides.
        boolean stateChanged = ((flags & 0xe ^ 6) > 4 && composer.changedInstance(sheetValues) || (flags & 6) == 4) | composer.changed(positionalThreshold)
                | composer.changed(velocityThreshold) | composer.changed(confirmValueChange) | composer.changed(true);
        Object cachedFactory = composer.rememberedValue();
        if (stateChanged || cachedFactory == empty) {
            cachedFactory = new SheetStateFactory(sheetValues, positionalThreshold, velocityThreshold, confirmValueChange);
            composer.updateRememberedValue(cachedFactory);
        }
        // The saver's restore lambda captures the same set, thresholds and callback, so a restored
        // state gets the current ones.
        return (SheetState) SaveableState.rememberSaveable(inputs, saver, (Producer) cachedFactory, composer, 0);
    }
}
