/*
 * Composable content for a scaffold body: it lays out a padded box node and fills it with either a
 * list section or a purchase selection section, depending on mode. invoke takes the inner padding,
 * the composer and change flags, and skips the whole body when the flags show nothing changed.
 * Callbacks built from params and onClick are cached in the composer's remembered slots, and are
 * rebuilt only when their source changes or the slot is still unset. Each mode uses its own
 * replace group key, so switching mode discards the other branch's remembered values.
 */
package unnamed;

public final class NavBarContent implements ContentBuilder {
    public final int mode;
    public final ContentState stateHolder;
    public final ContentParams params;
    public final ScaffoldModel scaffold;
    public final ComposeState onClick;
    public final Callback2 onDismiss;
    public final Callback2 onRetry;

    public NavBarContent(int i, ContentState contentState, ContentParams contentParams, ScaffoldModel scaffoldModel, ComposeState composeState, Callback2 callback2, Callback2 callback22) {
        this.mode = i;
        this.stateHolder = contentState;
        this.params = contentParams;
        this.scaffold = scaffoldModel;
        this.onClick = composeState;
        this.onDismiss = callback2;
        this.onRetry = callback22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        InnerPadding innerPadding = (InnerPadding) obj;
        ComposeComposer composer = (ComposeComposer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // When bits 2 and 4 are both clear, the caller gave no answer on whether the padding
        // changed, so it is compared here: 4 if it changed, 2 if not.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(innerPadding) ? 4 : 2;
        }
        // The body is skipped only when the flags masked by 19 equal 18, that is bit 16 set, bit 2
        // set for unchanged padding, and bit 1 clear. For example, flags 18 skip and flags 20 run.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
            ComposeModifier composeModifierE = PaddingModifiers.padding(EmptyModifier.INSTANCE, innerPadding);
            MeasureRule measureRule = BoxLayouts.measurePolicy(AppSupport.DEFAULT_ALIGNMENT, false);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocalMap();
            ComposeModifier composeModifierB = ModifierMaterializer.materialize(composer, composeModifierE);
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused.
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // Applies the measure policy, local map, key hash and materialized modifier to the
            // node, with reconcile running after the hash and before the modifier is set.
            NodeUpdater.set(AppSupport.KEY_BOOLEAN, composer, measureRule);
            NodeUpdater.set(AppSupport.KEY_LONG, composer, localValues);
            NodeUpdater.set(AppSupport.KEY_STRING, composer, Integer.valueOf(iHashCode));
            NodeUpdater.reconcile(composer);
            NodeUpdater.set(AppSupport.KEY_INT, composer, composeModifierB);
            int i = this.mode;
            ContentParams contentParams = this.params;
            // A remembered value identical to SENTINEL is treated as unset.
            InitArgs sentinel = SentinelHolder.SENTINEL;
            if (i == 0) {
                composer.startReplaceGroup(-77954317);
                boolean z2 = composer.changedInstance(contentParams);
                Object objL = composer.rememberedValue();
                // A new ParamsCallback of kind 2 is stored when params is a different instance or
                // the slot is unset; otherwise the cached callback is reused.
                if (z2 || objL == sentinel) {
                    objL = new ParamsCallback(contentParams, (byte) 2);
                    composer.updateRememberedValue(objL);
                }
                Callback2 callback2 = (Callback2) objL;
                boolean z3 = composer.changedInstance(contentParams);
                Object objL2 = composer.rememberedValue();
                if (z3 || objL2 == sentinel) {
                    objL2 = new ParamsCallback(contentParams, (byte) 3);
                    composer.updateRememberedValue(objL2);
                }
                Callback2 callback22 = (Callback2) objL2;

                // The list section receives the content state and the two params callbacks, with 8
                // as its flags argument.
                ListSections.renderList(stateHolder, callback2, callback22, composer, 8);

                // Closes the replace group opened for mode 0.
                composer.end(false);
            } else {
                // Any mode other than 0 takes this branch.
                composer.startReplaceGroup(-77944019);
                ComposeState onClick = this.onClick;
                boolean zE = composer.changed(onClick);
                Object objL3 = composer.rememberedValue();
                // The click callback is keyed on onClick through changed, while the next three
                // callbacks are keyed on params through changedInstance.
                if (zE || objL3 == sentinel) {
                    objL3 = new ClickCallback(onClick, (byte) 2);
                    composer.updateRememberedValue(objL3);
                }
                Callback2 callback23 = (Callback2) objL3;
                boolean z4 = composer.changedInstance(contentParams);
                Object objL4 = composer.rememberedValue();
                if (z4 || objL4 == sentinel) {
                    objL4 = new ParamsCallback(contentParams, (byte) 4);
                    composer.updateRememberedValue(objL4);
                }
                Callback2 callback24 = (Callback2) objL4;
                boolean z5 = composer.changedInstance(contentParams);
                Object objL5 = composer.rememberedValue();
                if (z5 || objL5 == sentinel) {
                    objL5 = new ParamsCallback(contentParams, (byte) 5);
                    composer.updateRememberedValue(objL5);
                }
                Callback2 callback25 = (Callback2) objL5;
                boolean zH = composer.changedInstance(contentParams);
                Object objL6 = composer.rememberedValue();
                if (zH || objL6 == sentinel) {
                    objL6 = new ParamsCallback(contentParams, (byte) 6);
                    composer.updateRememberedValue(objL6);
                }

                // onDismiss and onRetry are passed through as given, without caching.
                PurchaseSections.renderSelectionList(
                        this.scaffold, callback23, callback24,
                        this.onDismiss,
                        callback25, (Callback2) objL6,
                        this.onRetry,
                        composer, 8);

                composer.end(false);
            }
            // Closes the layout node opened by startReusableNode.
            composer.end(true);
        } else {
            // Skipping keeps the previously composed group as it was.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
