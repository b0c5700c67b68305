/*
 * Captures the arguments of one composable call. When invoked with a composer and changed flags,
 * it either skips the group or emits one reusable layout node and runs the captured content inside
 * it. The modifier chain grows in order: the given modifier, two fixed elements, a surface built
 * from brush, color, padding and a pixel width, then clickable handling with a ripple indication.
 * Node creation, the updater calls and the content call all go through that composer in the
 * sequence shown.
 */
package unnamed;

/**
 * Lays out the content in a box whose modifier is a clickable surface.
 */
public final class ComposableContentLambda implements ComposableFunction {
   public final float strokeWidth;
   public final ComposableLambda $content;
   public final InteractionSource $shape;
   public final long $seed;
   public final ComposeModifier $modifier;
   public final float $cornerRadius;
   public final ContentPadding $contentPadding;
   public final boolean $disabled;
   public final boolean $selected;
   public final Callback2 $onDismiss;
   public final Brush $brush;

   public ComposableContentLambda(ComposeModifier modifier, InteractionSource shape, Brush brush, long seed, float strokeWidth, ContentPadding contentPadding, boolean disabled, boolean selected, Callback2 onDismiss, float cornerRadius, ComposableLambda content) {
      this.$modifier = modifier;
      this.$shape = shape;
      this.$brush = brush;
      this.$seed = seed;
      this.strokeWidth = strokeWidth;
      this.$contentPadding = contentPadding;
      this.$disabled = disabled;
      this.$selected = selected;
      this.$onDismiss = onDismiss;
      this.$cornerRadius = cornerRadius;
      this.$content = content;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      ComposeComposer $composer = (ComposeComposer)arg0;
      int it = (Integer)arg1;
      // Bit 0 of the changed flags, and whether the low two bits differ from 2, go to the
      // composer; a false result skips the whole group.
      if ($composer.shouldExecute(it & 1, (it & 3) != 2)) {
         LocalDefinition sizeLocal = LocalDefinitions.DEFAULT;
         ModifierElement element = ModifierElement.INSTANCE;
         ComposeModifier modifier = this.$modifier.then(element);
         CompositionLocal rippleLocal = Ripples.LOCAL_CONFIG;
         ((RippleConfig)$composer.consume(rippleLocal)).getClass();
         ComposeModifier tokenModifier = modifier.then(ModifierToken.INSTANCE);
         // The surface color comes from the seed and the stroke width, resolved through the
         // composer.
         long color = SurfaceModifiers.surfaceColor(this.$seed, this.strokeWidth, $composer);
         // cornerRadius is converted to pixels with the current density local and passed as the
         // surface's width argument.
         float width = ((Density)$composer.consume(UiLocals.LOCAL_DENSITY)).toPx(this.$cornerRadius);
         Brush brush = this.$brush;
         ComposeModifier surface = SurfaceModifiers.surface(tokenModifier, brush, color, this.$contentPadding, width);
         ((RippleConfig)$composer.consume(rippleLocal)).getClass();
         RippleIndication indication = Ripples.create(false, 0L, brush, 215);
         ComposeModifier clickable = ModifierFinisher.finish(ClickableModifiers.clickable(surface, this.$disabled, this.$shape, indication, this.$selected, null, this.$onDismiss));
         MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(AppSupport.BOTTOM_LEFT, true);
         // The composer's long key hash is folded to an int with Long.hashCode before it is stored
         // on the node.
         int compositeKeyHash = Long.hashCode($composer.compoundKeyHash);
         LocalMap localMap = $composer.currentLocalMap();
         ComposeModifier modifier2 = ModifierMaterializer.materialize($composer, clickable);
         ComposeUiNodes.COMPANION.getClass();
         $composer.startReusableNode();
         // While inserting, a new node is created with the default constructor; otherwise the
         // existing node at this position is reused.
         if ($composer.inserting) {
            $composer.createNode(NodeConstructor.DEFAULT);
         } else {
            $composer.useNode();
         }

         // The node receives the measure policy, the local map and the key hash, then the
         // materialized modifier, with Updaters.update called between the hash and the modifier.
         Updaters.set(AppSupport.KEY_BOOLEAN, $composer, measurePolicy);
         Updaters.set(AppSupport.KEY_LONG, $composer, localMap);
         Updaters.set(AppSupport.KEY_STRING, $composer, (Integer)compositeKeyHash);
         Updaters.update($composer);
         Updaters.set(AppSupport.KEY_INT, $composer, modifier2);
         CommonUtils.invokeContent(0, this.$content, $composer, true);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
