/*
 * Builds a scan screen with the composer API. ScanScreen lays out a full-size box holding an
 * optional progress card at top center and a bottom panel with a month confirmation list and a
 * scan progress card. Each composable opens a restart group and ORs per-argument change bits into
 * $dirty. It then runs its body or skips to the group end, and registers a restart block that
 * captures its arguments for re-invocation. Remembered lambdas are cached through rememberedValue
 * and rebuilt when the stored value is SENTINEL or a watched argument changed. putStringList is a
 * separate Bundle helper.
 */
package unnamed;

import android.os.Bundle;

import com.mivomex.colibri.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ScanScreenKt {

    /**
     * Shows the months awaiting confirmation in a padded, nearly opaque themed column with a
     * centred heading and a lazy list whose item content closes over months and state.
     */
    public static final void MonthsConfirmContent(List months, ComposeState state, ComposeComposer $composer, int $changed) {
        $composer.startRestartGroup(-1654923980);
        // Each tracked argument owns three bits of $dirty: months reads 4 when changed and 2 when
        // not, and state reads 32 or 16. Both are ORed over the caller's $changed.
        int $dirty = $changed | ($composer.changed(months) ? 4 : 2) | ($composer.changedInstance(state) ? 32 : 16);
        // ($dirty & 0x13) equals 18 only when bit 1 is clear and both unchanged bits, 2 and 16,
        // are set, e.g. 2 | 16 with a zero $changed. Only then does shouldExecute get false as its
        // second argument.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
            LocalKey themeKey = ThemeLocals.theme;
            // Full width, with the theme background at 0.9 alpha on a rectangle, then 8 of
            // padding.
            ComposeModifier container = PaddingModifiers.padding(BackgroundModifiers.background(fillWidth,
                    ColorUtils.withAlpha(0.9F, ((ThemeValues) $composer.consume(themeKey)).colors.background),
                    RectShapes.rectangle), 8.0F);
            HorizontalAlignment centerHorizontally = LayoutConstants.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, $composer, 48);
            // Key hash, local map and materialized modifier are gathered before createNode and
            // written to the node in the setter block below.
            int keyHash = Long.hashCode($composer.compositionLocalMap);
            LocalMap localMap = $composer.currentCompositionLocalMap();
            ComposeModifier materialized = ModifierMaterializer.materialize($composer, container);
            $composer.createNode();
            // While the composer is inserting, a new node comes from LayoutNodes.factory;
            // otherwise the existing node is reused. The setters below run in both cases.
            if ($composer.inserting) {
                $composer.createNodeFactory(LayoutNodes.factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.setMeasurePolicy, $composer, columnPolicy);
            NodeUpdater.set(LayoutConstants.setLocalMap, $composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(LayoutConstants.setCompositeKeyHash, $composer, keyHashValue);
            NodeUpdater.syncKeyHash($composer);
            NodeUpdater.set(LayoutConstants.setModifier, $composer, materialized);
            String title = StringResources.stringResource(R.string.please_confirm_months, $composer);
            long titleColor = ((ThemeValues) $composer.consume(themeKey)).colors.onBackground;
            TextStyleValue headingStyle = ((ThemeValues) $composer.consume(themeKey)).typography.heading;
            TextComposables.text(title, fillWidth, titleColor, null, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                    headingStyle, $composer, 48, 0, 130040);
            // Lazy column with spacings of 8 and 4. The item lambda captures months and state.
            LazyLists.lazyColumn(null,
                    new SpacedArrangement(8.0F, new ArrangementLambda((byte) 6)),
                    new SpacedArrangement(4.0F, new ArrangementLambda((byte) 7)),
                    null,
                    0,
                    0,
                    ComposableLambdas.composableLambda(278877391, new ListContentLambda(months, state, (byte) 6), $composer),
                    $composer,
                    1573296);
            // Closes the column node opened above.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        // If the composer returns a scope, its block re-runs this function with the same months,
        // state and $changed.
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TwoArgRestart(months, state, $changed, (byte) 26);
        }
    }

    /**
     * Shows MonthsConfirmContent only when enabledProvider yields true and listProvider yields a
     * non-empty list; otherwise nothing is emitted.
     */
    public static final void ConditionalList(int $changed, ValueSupplier listProvider, ValueSupplier enabledProvider, ComposeState state, ComposeComposer $composer) {
        $composer.startRestartGroup(-291128788);
        // listProvider sets 4 or 2 and state sets 256 or 128. enabledProvider is not compared
        // here, so its slot comes only from $changed.
        int $dirty = ($composer.changedInstance(listProvider) ? 4 : 2) | $changed | ($composer.changedInstance(state) ? 256 : 128);
        // Mask 0x93 keeps bits 1, 2, 16 and 128, so 146 means every slot reads unchanged and bit 1
        // is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            // Both providers are invoked on every run of the body, so a list that turns empty
            // hides the content on that run.
            List months = (List) listProvider.invoke();
            // Nothing is shown while confirmation is disabled or no months are pending
            if (!(Boolean) enabledProvider.invoke() || months.isEmpty()) {
                // This path ends the restart group itself and returns, so the trailing
                // endRestartGroup is not reached and the group still ends exactly once.
                RestartScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new ThreeArgRestart(listProvider, enabledProvider, state, $changed, (byte) 1);
                    return;
                }
                return;
            }
            // Shifts state's slot down by 3 into MonthsConfirmContent's second slot, e.g. 256 >> 3
            // = 32 for changed. Mask 0x70 leaves that function's months slot at 0, so months is
            // compared there.
            MonthsConfirmContent(months, state, $composer, $dirty >> 3 & 0x70);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ThreeArgRestart(listProvider, enabledProvider, state, $changed, (byte) 2);
        }
    }

    /**
     * Shows a ProgressIndicator for the provider's value, or nothing when that value is null.
     */
    public static final void OptionalProgress(ValueSupplier progressProvider, ComposeModifier modifier, ComposeComposer $composer, int $changed) {
        $composer.startRestartGroup(1007122508);
        // Only modifier is compared here, setting 32 or 16; progressProvider's slot comes from
        // $changed.
        int $dirty = ($composer.changed(modifier) ? 32 : 16) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            ProgressInfo progress = (ProgressInfo) progressProvider.invoke();
            // A null value ends the restart group on this path and returns before any card is
            // emitted.
            if (progress == null) {
                RestartScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new ProviderModifierRestart(progressProvider, modifier, $changed, (byte) 2);
                    return;
                }
                return;
            }
            // Masking with 0x70 forwards only the modifier slot, which sits at the same bits in
            // ProgressIndicator. Its progress slot stays 0, so progress is compared there.
            ProgressIndicator(progress, modifier, $composer, $dirty & 0x70);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new ProviderModifierRestart(progressProvider, modifier, $changed, (byte) 3);
    }

    /**
     * Card tinted by progress.scanning, holding content built from progress and the chosen content
     * colour.
     */
    public static final void ProgressIndicator(ProgressInfo progress, ComposeModifier modifier, ComposeComposer $composer, int $changed) {
        // progress is read before the restart group opens, so it must be non-null;
        // OptionalProgress passes only non-null values.
        boolean isScanning = progress.scanning;
        $composer.startRestartGroup(-1309464190);
        int $dirty = ($composer.changed(progress) ? 4 : 2) | $changed | ($composer.changed(modifier) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            long containerColor;
            // Each colour branch sits in its own replaceable group with a distinct key, and each
            // group is ended with end(false) before the next one starts.
            if (isScanning) {
                $composer.startReplaceableGroup(940370029);
                containerColor = ColorPalette.current($composer).activeContainer;
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(940426542);
                containerColor = ColorPalette.current($composer).inactiveContainer;
                $composer.end(false);
            }
            long contentColor;
            if (isScanning) {
                $composer.startReplaceableGroup(940518891);
                contentColor = ColorPalette.current($composer).activeContent;
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(940577388);
                contentColor = ColorPalette.current($composer).inactiveContent;
                $composer.end(false);
            }
            // The card gets 8 of padding, zero elevation and the chosen container and content
            // colours. Its content lambda captures progress and contentColor.
            Cards.card(PaddingModifiers.padding(modifier, 8.0F), null, CardColors.colors(containerColor, contentColor, $composer, 12),
                    new ElevationSpec(0.0F),
                    ComposableLambdas.composableLambda(-1249486604, new ProgressContentLambda(progress, contentColor), $composer),
                    $composer, 196608, 18);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TwoArgRestart(progress, modifier, $changed, (byte) 27);
        }
    }

    /**
     * Full-size box whose drawing comes from a remembered lambda built from content, with a fixed
     * background colour on a rectangle.
     */
    public static final void BackgroundBox(ValueSupplier content, ComposeComposer $composer, int $changed) {
        $composer.startRestartGroup(-552045463);
        int $dirty = ($composer.changedInstance(content) ? 4 : 2) | $changed;
        // With one tracked slot, ($dirty & 3) == 2 means content reads unchanged and bit 1 is
        // clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            FillModifier fillSize = SizeModifiers.fillMaxSize;
            // True only when content's slot is exactly 4, the changed code. A slot of 2, or of 12
            // with an extra bit from $changed, keeps the cached lambda.
            boolean invalid = ($dirty & 0xe) == 4;
            Object drawLambda = $composer.rememberedValue();
            // Builds the lambda when invalid or when the remembered value is SENTINEL, then stores
            // it for later runs.
            if (invalid || drawLambda == SentinelHolder.SENTINEL) {
                drawLambda = new ProviderLambda(content, (byte) 4);
                $composer.updateRememberedValue(drawLambda);
            }
            Boxes.box(BackgroundModifiers.background(DrawModifiers.drawWith(fillSize, (ComposeState) drawLambda),
                    -72057594037927936L, RectShapes.rectangle), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new OneArgRestart(content, $changed, (byte) 7);
        }
    }

    /**
     * Full-width card column: an animated linear progress bar on top, then a row holding a mode
     * icon, a weighted column of title and subtitle, and a trailing spacer.
     */
    public static final void ScanProgressCard(ValueSupplier progressProvider, ComposeModifier modifier, ComposeComposer $composer, int $changed) {
        $composer.startRestartGroup(1327021401);
        // Only modifier is compared; the provider's slot comes from $changed.
        int $dirty = $changed | ($composer.changed(modifier) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            // Invoked on every run. A result that is not a ScanProgressState throws
            // ClassCastException.
            ScanProgressState state = (ScanProgressState) progressProvider.invoke();
            // Percent maps to a 0..1 fraction before animating, e.g. 45 gives 0.45, 150 clamps to
            // 1.0 and -5 clamps to 0.0.
            AnimatedFloat progressAnim = FloatAnimations.animateFloat(Modifiers.clamp(state.percent / 100.0F, 0.0F, 1.0F), null,
                    "scanProgress", $composer, 3072, 22);
            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
            ComposeModifier cardModifier = modifier.then(fillWidth);
            LocalKey themeKey = ThemeLocals.theme;
            ComposeModifier backgroundModifier = BackgroundModifiers.background(cardModifier,
                    ((ThemeValues) $composer.consume(themeKey)).colors.background, RectShapes.rectangle);
            HorizontalAlignment centerHorizontally = LayoutConstants.centerHorizontally;
            VerticalArrangement top = Arrangements.top;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, centerHorizontally, $composer, 48);
            int keyHash = Long.hashCode($composer.compositionLocalMap);
            LocalMap localMap = $composer.currentCompositionLocalMap();
            ComposeModifier materialized = ModifierMaterializer.materialize($composer, backgroundModifier);
            $composer.createNode();
            // nodeFactory and the setter references are fetched once and reused for the nested row
            // and text column below.
            boolean inserting = $composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.factory;
            if (inserting) {
                $composer.createNodeFactory(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, $composer, columnPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalMap;
            NodeUpdater.set(setLocalMap, $composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setCompositeKeyHash = LayoutConstants.setCompositeKeyHash;
            NodeUpdater.set(setCompositeKeyHash, $composer, keyHashValue);
            NodeUpdater.syncKeyHash($composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(setModifier, $composer, materialized);
            // The bar's value lambda is rebuilt when progressAnim reports a change or the
            // remembered value is SENTINEL.
            boolean animChanged = $composer.changed(progressAnim);
            Object progressLambda = $composer.rememberedValue();
            if (animChanged || progressLambda == SentinelHolder.SENTINEL) {
                progressLambda = new AnimatedValueLambda(progressAnim, (byte) 3);
                $composer.updateRememberedValue(progressLambda);
            }
            // Full-width bar in the theme primary colour, with colorPrimaryDark from resources as
            // its second colour.
            ProgressBars.linearProgress((ValueSupplier) progressLambda, fillWidth, ((ThemeValues) $composer.consume(themeKey)).colors.primary,
                    ColorResources.colorResource(R.color.colorPrimaryDark, $composer), 0, 0.0F, null, $composer, 48);
            // The theme's onBackground colour is shared by the icon and both text lines.
            long progressTextColor = ((ThemeValues) $composer.consume(themeKey)).colors.onBackground;
            ComposeModifier rowModifier = PaddingModifiers.paddingDefaults(fillWidth, 16.0F, 0.0F, 16.0F, 12.0F, 2);
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.compositionLocalMap);
            LocalMap rowLocalMap = $composer.currentCompositionLocalMap();
            ComposeModifier rowMaterialized = ModifierMaterializer.materialize($composer, rowModifier);
            $composer.createNode();
            if ($composer.inserting) {
                $composer.createNodeFactory(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, rowPolicy);
            NodeUpdater.set(setLocalMap, $composer, rowLocalMap);
            SharedHelpers.setKeyHash(rowKeyHash, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, rowMaterialized);
            // OCR mode picks the translate icon. Every other mode, including null, picks the QR
            // code icon.
            ImagePainter modeIcon = PainterResources.painterResource(
                    state.mode == ScanMode.OCR ? R.drawable.ic_translate_black_24dp : R.drawable.ic_qr_code_black, $composer, 0);
            BaseModifier baseModifier = BaseModifier.instance;
            IconViews.icon(modeIcon, null, SizeModifiers.size(PaddingModifiers.paddingDefaults(baseModifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), 32.0F),
                    progressTextColor, $composer, 440, 0);
            // Weight 1 with fill true lets the text column take the row width left over after the
            // icon and spacer.
            WeightModifier rowScopeInstance = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy textColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, centerHorizontally, $composer, 48);
            int textKeyHash = Long.hashCode($composer.compositionLocalMap);
            LocalMap textLocalMap = $composer.currentCompositionLocalMap();
            ComposeModifier textMaterialized = ModifierMaterializer.materialize($composer, rowScopeInstance);
            $composer.createNode();
            if ($composer.inserting) {
                $composer.createNodeFactory(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, textColumnPolicy);
            NodeUpdater.set(setLocalMap, $composer, textLocalMap);
            SharedHelpers.setKeyHash(textKeyHash, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, textMaterialized);
            String title = state.title;
            TextStyleValue bodyStyle = ((ThemeValues) $composer.consume(themeKey)).typography.body;
            TextComposables.text(title, PaddingModifiers.padding(baseModifier, 8.0F), progressTextColor, null, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, bodyStyle, $composer, 48, 0, 131064);
            TextComposables.text(state.subtitle, null, progressTextColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ThemeValues) $composer.consume(themeKey)).typography.caption, $composer, 0, 0, 131066);
            // Closes the text column, so the spacer after it belongs to the row. The next two
            // end(true) calls close the row and then the outer column.
            $composer.end(true);
            Spacers.spacer($composer, SizeModifiers.size(PaddingModifiers.paddingDefaults(baseModifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), 24.0F));
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProviderModifierRestart(progressProvider, modifier, $changed, (byte) 1);
        }
    }

    /**
     * Root layout: a full-size box with the optional progress card aligned top-center and a
     * full-width panel at bottom-center, each shifted by a remembered offset lambda. The panel
     * stacks the month list above the scan progress card.
     */
    public static final void ScanScreen(ValueSupplier scanHandler, ValueSupplier scanProgressProvider, ValueSupplier pendingMonthsProvider,
            ValueSupplier monthsConfirmEnabledProvider, ValueHolder isBottomSheetExpanded, StateRef onMonthToggle, StateRef onConfirmMonths,
            ComposeState uiStateProvider, ComposeComposer $composer, int $changed) {
        $composer.startRestartGroup(-410318787);
        // Only pendingMonthsProvider (256 or 128), isBottomSheetExpanded (16384 or 8192) and
        // uiStateProvider (8388608 or 4194304) are compared here. The other five slots come from
        // $changed.
        int $dirty = $changed | ($composer.changedInstance(pendingMonthsProvider) ? 256 : 128)
                | ($composer.changed(isBottomSheetExpanded) ? 16384 : 8192)
                | ($composer.changedInstance(uiStateProvider) ? 8388608 : 4194304);
        // 0x492493 keeps bit 1 plus the unchanged bit 2 × 8^k of each of the eight 3-bit slots: 2,
        // 16, 128 and on up to 4194304. 4793490 is that mask without bit 1, so the compare fails
        // only when every slot reads unchanged and bit 1 is clear.
        if ($composer.shouldExecute($dirty & 1, (0x492493 & $dirty) != 4793490)) {
            FillModifier fillSize = SizeModifiers.fillMaxSize;
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(LayoutConstants.topStart, false);
            int keyHash = Long.hashCode($composer.compositionLocalMap);
            LocalMap localMap = $composer.currentCompositionLocalMap();
            ComposeModifier materialized = ModifierMaterializer.materialize($composer, fillSize);
            $composer.createNode();
            boolean inserting = $composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.factory;
            if (inserting) {
                $composer.createNodeFactory(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, $composer, boxPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalMap;
            NodeUpdater.set(setLocalMap, $composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setCompositeKeyHash = LayoutConstants.setCompositeKeyHash;
            NodeUpdater.set(setCompositeKeyHash, $composer, keyHashValue);
            NodeUpdater.syncKeyHash($composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(setModifier, $composer, materialized);
            BoxScopeImpl boxScope = BoxScopeImpl.instance;
            BoxAlignment topCenter = LayoutConstants.topCenter;
            BaseModifier baseModifier = BaseModifier.instance;
            ComposeModifier progressModifier = boxScope.align(baseModifier, topCenter);
            // Bits 13 to 15 hold the isBottomSheetExpanded slot. A value of 16384 means a reported
            // change, which rebuilds both offset lambdas below.
            int sheetChanged = $dirty & 0xe000;
            boolean progressOffsetInvalid = sheetChanged == 16384;
            Object progressOffset = $composer.rememberedValue();
            Sentinel empty = SentinelHolder.SENTINEL;
            if (progressOffsetInvalid || progressOffset == empty) {
                // The progress card's offset lambda captures onMonthToggle, isBottomSheetExpanded
                // and onConfirmMonths. It is rebuilt only on a sheet change or when the remembered
                // value is SENTINEL.
                progressOffset = new ThreeRefLambda(onMonthToggle, isBottomSheetExpanded, onConfirmMonths, (byte) 17);
                $composer.updateRememberedValue(progressOffset);
            }
            OptionalProgress(scanProgressProvider, Modifiers.offsetBy(progressModifier, (ComposeState) progressOffset), $composer, 6);
            ComposeModifier panelModifier = boxScope.align(baseModifier, LayoutConstants.bottomCenter).then(SizeModifiers.fillMaxWidth);
            boolean panelOffsetInvalid = sheetChanged == 16384;
            Object panelOffset = $composer.rememberedValue();
            if (panelOffsetInvalid || panelOffset == empty) {
                // The panel offset lambda captures only isBottomSheetExpanded.
                panelOffset = new ValueHolderLambda(isBottomSheetExpanded, (byte) 0);
                $composer.updateRememberedValue(panelOffset);
            }
            ComposeModifier panel = Modifiers.offsetBy(panelModifier, (ComposeState) panelOffset);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, LayoutConstants.startHorizontally, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compositionLocalMap);
            LocalMap columnLocalMap = $composer.currentCompositionLocalMap();
            ComposeModifier columnMaterialized = ModifierMaterializer.materialize($composer, panel);
            $composer.createNode();
            if ($composer.inserting) {
                $composer.createNodeFactory(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, columnPolicy);
            NodeUpdater.set(setLocalMap, $composer, columnLocalMap);
            SharedHelpers.setKeyHash(columnKeyHash, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, columnMaterialized);
            // Remaps slots for ConditionalList. Shifting by 6 moves pendingMonthsProvider's 128 or
            // 256 to 2 or 4, and monthsConfirmEnabledProvider's slot into the next one, both kept
            // by 0x7e. Shifting by 15 moves uiStateProvider's 4194304 or 8388608 to 128 or 256,
            // kept by 0x380.
            ConditionalList($dirty >> 6 & 0x7e | $dirty >> 15 & 0x380, pendingMonthsProvider, monthsConfirmEnabledProvider, uiStateProvider, $composer);
            Object pulseLambda = $composer.rememberedValue();
            // The pulse draw lambda and the positioned callback below are built only when the
            // remembered value is SENTINEL, so they keep the scanHandler and onConfirmMonths they
            // first captured.
            if (pulseLambda == empty) {
                pulseLambda = new ProviderLambda(scanHandler, (byte) 3);
                $composer.updateRememberedValue(pulseLambda);
            }
            ComposeModifier pulseModifier = DrawModifiers.drawWith(baseModifier, (ComposeState) pulseLambda);
            Object positionedLambda = $composer.rememberedValue();
            if (positionedLambda == empty) {
                positionedLambda = new StateRefLambda(onConfirmMonths, (byte) 2);
                $composer.updateRememberedValue(positionedLambda);
            }
            // scanHandler also serves as the card's progress provider, so its result must be a
            // ScanProgressState. The modifier draws the pulse lambda and reports positioning to
            // the remembered callback.
            ScanProgressCard(scanHandler, LayoutCallbacks.onPositioned(pulseModifier, (ComposeState) positionedLambda), $composer, 6);
            // Closes the panel column, then the root box.
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScanScreenRestart(scanHandler, scanProgressProvider, pendingMonthsProvider, monthsConfirmEnabledProvider,
                    isBottomSheetExpanded, onMonthToggle, onConfirmMonths, uiStateProvider, $changed);
        }
    }

    /**
     * Bundle.putStringArrayList takes an ArrayList, so an ArrayList is passed as is and any other
     * collection is copied. A null list throws NullPointerException from the copy constructor.
     */
    public static final void putStringList(Bundle bundle, String str, List list) {
        Collection collection = (Collection) list;
        bundle.putStringArrayList(str,
                collection instanceof ArrayList ? (ArrayList) collection : new ArrayList<>(collection));
    }
}
