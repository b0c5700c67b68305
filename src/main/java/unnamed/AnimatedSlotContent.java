/*
 * Renders animated slot content as a composable lambda whose behaviour is chosen by the mode byte.
 * Mode 0 provides a true value for SlotLocals.ENABLED and runs a remembered copy of itself built
 * with mode 1. Any other mode emits one reusable layout node with the box measure policy. That
 * node's modifier chain is semantics, then an onPlaced callback bound to layoutState, then an
 * alpha of 1 or 0. The content lambda currently held by stateProvider is then composed inside the
 * node.
 */
package unnamed;

public final class AnimatedSlotContent implements ComposableFunction
{
    public final byte mode;
    public final SlotLayoutState layoutState;
    public final ValueHolder stateProvider;
    
    public AnimatedSlotContent(final SlotLayoutState layoutState, final ValueHolder stateProvider, final byte mode) {
        this.mode = mode;
        this.layoutState = layoutState;
        this.stateProvider = stateProvider;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte mode = this.mode;
        final UnitResult a = UnitResult.INSTANCE;
        final ValueHolder stateProvider = this.stateProvider;
        final SlotLayoutState layoutState = this.layoutState;
        final ComposeComposer composeComposer = (ComposeComposer)o;
        final int intValue = (Integer)o2;
        // Case 0 is the outer wrapper; every other value, including the 1 that case 0 passes on,
        // takes the default branch that builds the node.
        switch (mode) {
            default: {
                // The second argument is false only when the low two bits equal 2: a value of 2
                // gives false, and 3 gives true. When shouldExecute returns false, the whole group
                // is skipped.
                if (composeComposer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // The semantics block is created once, on the first composition that finds the
                    // slot EMPTY, and is reused on every later pass.
                    Object l0 = composeComposer.rememberedValue();
                    final EmptyMarker empty = ComposerSlots.EMPTY;
                    if (l0 == empty) {
                        l0 = new MiscLambda((byte)15);
                        composeComposer.updateRememberedValue(l0);
                    }
                    final Action1 semanticsBlock = (Action1)l0;
                    final ComposeModifier semanticsModifier = SemanticsModifiers.semantics(ModifierRoot.EMPTY, false, semanticsBlock);
                    // The onPlaced callback is rebuilt whenever a different layoutState instance
                    // arrives, so it never keeps a reference to an old state object.
                    final boolean h = composeComposer.changedInstance(layoutState);
                    Object o3 = composeComposer.rememberedValue();
                    if (h || o3 == empty) {
                        o3 = new LayoutStateLambda(layoutState, (byte)0);
                        composeComposer.updateRememberedValue(o3);
                    }
                    final ComposeModifier placedModifier = PositionModifiers.onPlaced(semanticsModifier, (Action1)o3);
                    float n;
                    // While the position can't be calculated, alpha 0 keeps the content in the
                    // layout but draws it invisibly, and the onPlaced callback above still
                    // receives placements.
                    if (layoutState.getCanCalculatePosition()) {
                        n = 1.0f;
                    }
                    else {
                        n = 0.0f;
                    }
                    final ComposeModifier alphaModifier = AlphaModifiers.alpha(placedModifier, n);
                    // The holder is read on every execution, so a new content lambda stored there
                    // is used on the next recomposition.
                    final ComposableFunction content = (ComposableFunction)stateProvider.getValue();
                    Object o4;
                    if ((o4 = composeComposer.rememberedValue()) == empty) {
                        o4 = MeasurePolicies.BOX;
                        composeComposer.updateRememberedValue(o4);
                    }
                    final LayoutPolicy layoutPolicy = (LayoutPolicy)o4;
                    // The compound key hash and locals are captured before the node is started,
                    // then written into the node below.
                    final int hashCode = Long.hashCode(composeComposer.compoundKeyHash);
                    final LocalsMap locals = composeComposer.currentLocals();
                    final ComposeModifier materialized = ModifierMaterializer.materialize(composeComposer, alphaModifier);
                    UiNodeHolder.COMPANION.getClass();
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused. The setter calls that follow must come after this step so they apply
                    // to that node.
                    composeComposer.startReusableNode();
                    if (composeComposer.inserting) {
                        composeComposer.createNode(UiNodeFactories.CONSTRUCTOR);
                    }
                    else {
                        composeComposer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composeComposer, layoutPolicy);
                    NodeUpdater.set(NodeSetters.SET_LOCALS, composeComposer, locals);
                    final Integer keyHash = hashCode;
                    NodeUpdater.set(NodeSetters.SET_KEY_HASH, composeComposer, keyHash);
                    NodeUpdater.applyKeyHash(composeComposer);
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composeComposer, materialized);
                    // The content composes its children inside this node, and end(true) then
                    // closes the node.
                    content.invoke(composeComposer, 0);
                    composeComposer.end(true);
                }
                else {
                    composeComposer.skipToGroupEnd();
                }
                return a;
            }
            case 0: {
                if (composeComposer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // The inner lambda is remembered under a fixed key, so the same instance with
                    // the same layoutState and stateProvider is reused across recompositions. It
                    // renders under the provided ENABLED value.
                    LocalProvider.provide(SlotLocals.ENABLED.provides(Boolean.TRUE), ComposableLambdas.remember(1022273628, new AnimatedSlotContent(layoutState, stateProvider, (byte)1), composeComposer), composeComposer, 56);
                }
                else {
                    composeComposer.skipToGroupEnd();
                }
                return a;
            }
        }
    }
}
