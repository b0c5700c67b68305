/*
 * Builds the manual-check screen as immediate-mode UI calls on a composer: a scrollable row of
 * result tiles, a caption, a row of entered digits, a control row and a numeric keypad.
 * drawManualCheckScreen is the entry point. It passes the entered text, the mode flag and the
 * callbacks down to drawMatchResult, drawCaption, drawDigitRow and drawNumpad, and drawNumpad
 * calls drawNumpadKey and drawIconKey for each key. Every function opens a group, packs
 * per-parameter change bits into a flags word and skips its body when nothing changed. It then
 * registers a restart lambda holding its own arguments. drawMatchDetails stands alone and keeps a
 * remembered boolean that opens a dialog over the detail lines.
 */
package unnamed;

import com.mivomex.colibri.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Composable UI pieces of the manual-check screen: result tiles, the entered-digit row,
 * the numeric keypad and the details strip.
 */
public abstract class ManualCheckKt {

    /**
     * A horizontal digit row showing one cell per expected digit (3 or 8). Cells without a
     * digit show a "-" placeholder in a muted color. A thin divider follows the row.
     */
    public static final void drawDigitRow(Callback2 input, int expected,
                                          ComposeComposer composer, int changed) {
        // The group key is a fixed constant per call site. The group must be closed by the
        // endRestartGroup call at the end, so every branch has to reach it.
        composer.startGroup(1825701583);
        // Each parameter gets a bit slot: input uses 4 (changed) or 2 (unchanged), and expected
        // uses 32 or 16. The caller's changed bits are ORed in first, so the caller can already
        // mark a slot as known.
        int flags = changed
                | (composer.changed(input) ? 4 : 2)
                | (composer.changedInt(expected) ? 32 : 16);
        // The mask 19 keeps bit 0 plus both "unchanged" bits. If input gives 2 and expected gives
        // 16, flags & 19 equals 18, the second argument is false and the body may be skipped. Any
        // change bit (4 or 32), or bit 0 from the caller, makes it differ from 18.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // On compact windows the divider below the row gets a gap of 2 instead of 8.
            boolean compact = WindowSize.isCompact(composer);
            float cellGap = compact ? 2.0f : 8.0f;
            // The entered text is read through the callback on every run of the body, not cached.
            // Its length decides how many cells are filled.
            String digits = (String) input.invoke();
            ModifierChain fillWidth = ModifierFactory.fillWidth;
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, AppSupport.START_QUARTER, composer, 0);
            int hash = Long.hashCode(composer.compositeKeyHash);
            CompositionScope scope = composer.currentLocalScope();
            ComposeModifier composed = ComposeModifiers.materialize(composer, fillWidth);
            UiNode.Constructor.getClass();
            // An outer column node is either created, when the composer is inserting, or reused.
            // The property updates that follow apply to whichever node this branch selected.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(AppSupport.KEY_BOOLEAN, composer, columnPolicy);
            ComposeUpdater.set(AppSupport.KEY_LONG, composer, scope);
            ComposeUpdater.set(AppSupport.KEY_STRING, composer, Integer.valueOf(hash));
            ComposeUpdater.applyHash(composer);
            ComposeUpdater.set(AppSupport.KEY_INT, composer, composed);

            // The digit row is padded by 16 on the horizontal sides and spreads its cells evenly.
            // It sits inside the column opened above.
            ComposeModifier modifier = Padding.symmetricWithDefaults(fillWidth, 16.0f, 0.0f, 2);
            RowPolicy rowPolicy = RowLayouts.measurePolicy(
                    Arrangements.SPACE_EVENLY, AppSupport.START_HALF,
                    composer, 6);
            int rowHash = Long.hashCode(composer.compositeKeyHash);
            CompositionScope rowScope = composer.currentLocalScope();
            ComposeModifier rowComposed = ComposeModifiers.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(AppSupport.KEY_BOOLEAN, composer, rowPolicy);
            ComposeUpdater.set(AppSupport.KEY_LONG, composer, rowScope);
            ComposeHelpers.setCompositeKeyHash(rowHash, composer, AppSupport.KEY_STRING, composer);
            ComposeUpdater.set(AppSupport.KEY_INT, composer, rowComposed);

            // A replaceable group wraps the loop, so a change in the cell count replaces the
            // group's content rather than mismatching slots. It is closed with closeGroup(false)
            // after the loop.
            composer.startReplaceableGroup(-1026698806);
            // One cell per expected digit, even when fewer digits were typed. Extra typed
            // characters beyond expected are never shown. For example, "12345" with expected 3
            // shows only 1, 2 and 3.
            for (int i = 0; i < expected; i++) {
                Character c;
                // Positions past the typed text yield null, which becomes the "-" placeholder
                // below. For example, digits "42" with expected 3 gives cells "4", "2", "-".
                if (i >= 0 && i < digits.length()) {
                    c = digits.charAt(i);
                } else {
                    c = null;
                }
                String s;
                if (c == null || (s = String.valueOf(c.charValue())) == null) {
                    s = "-";
                }
                // A cell counts as filled exactly when it has a typed character. This picks the
                // text color rather than the placeholder's muted color.
                boolean filled = i < digits.length();
                TextStyleSpec textStyle;
                // Each branch reads the typography inside its own replaceable group with a
                // distinct key, so switching between compact and large text keeps the slot table
                // consistent.
                if (compact) {
                    composer.startReplaceableGroup(-463287130);
                    textStyle = ThemeTokens.typography(composer).digitSmall;
                    composer.closeGroup(false);
                } else {
                    composer.startReplaceableGroup(-463194905);
                    textStyle = ThemeTokens.typography(composer).digitLarge;
                    composer.closeGroup(false);
                }
                long color;
                // Filled cells use the normal text color and placeholders the muted one. In the
                // "4", "2", "-" example only the third cell is muted.
                if (filled) {
                    composer.startReplaceableGroup(-463016438);
                    color = ThemeTokens.colors(composer).text;
                    composer.closeGroup(false);
                } else {
                    composer.startReplaceableGroup(-462927933);
                    color = ThemeTokens.colors(composer).mutedText;
                    composer.closeGroup(false);
                }
                // Every cell gets the same FillModifier(1.0f, true) and TextAlignValue(3), so
                // cells share the row width equally.
                TextComponents.text(s,
                        new FillModifier(1.0f, true), color,
                        null, 0L, null, 0L,
                        new TextAlignValue(3),
                        0L, 0, false, 0, 0,
                        textStyle,
                        composer, 0, 0, 130040);
            }
            // Closes, in order, the loop's replaceable group and the row node. The column node
            // stays open until the divider has been added to it.
            composer.closeGroup(false);
            composer.closeGroup(true);
            // The divider is spaced by cellGap (2 on compact, 8 otherwise) and drawn 0.5 thick in
            // the theme's divider color.
            ComposeModifier spacer = Padding.symmetricWithDefaults(BaseModifier.EMPTY, 0.0f, cellGap, 1);
            Dividers.draw(spacer, 0.5f, ((Theme) composer.consume(LocalThemeKt.LOCAL_THEME)).colors.divider, composer, 48, 0);
            composer.closeGroup(true);
        } else {
            // Nothing changed and bit 0 is clear, so the previously emitted nodes are kept as they
            // are.
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, its block is given a lambda holding expected, changed
        // and input, so this function can be re-run with the same arguments.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RetainedContentLambda(expected, changed, input);
        }
    }

    /** Caption that is shown only while no digit has been entered. */
    public static final void drawCaption(Callback2 input, boolean digitsVisible, float topPadding, ComposeComposer composer, int changed) {
        // Three slots are tracked: input (4/2), digitsVisible (32/16) and topPadding (256/128).
        composer.startGroup(288412554);
        // The mask 147 covers bit 0 and the three "unchanged" bits 2, 16 and 128. It equals 146
        // only when all three are unchanged and bit 0 is clear.
        int flags = changed | (composer.changed(input) ? 4 : 2) | (composer.changedBoolean(digitsVisible) ? 32 : 16) | (composer.changedFloat(topPadding) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            // Visibility is true only when the entered text is empty, so the caption disappears as
            // soon as the first digit is typed. The content lambda receives topPadding and
            // digitsVisible.
            AnimatedReveal.show(
                    ((CharSequence) input.invoke()).length() == 0,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdas.composable(
                            -1862225998,
                            new CaptionContent(topPadding, digitsVisible),
                            composer
                    ),
                    composer,
                    196608
            );
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CaptionLambda(input, digitsVisible, topPadding, changed);
        }
    }

    /**
     * Result tile. Its color follows the result kind and it is clickable only when the
     * result has 8 digits.
     */
    public static final void drawMatchResult(ManualCheckResult result, Callback2 onSaved, ComposeModifier modifier, ComposeComposer composer, int elapsed) {
        // Unlike the other functions, the incoming change bits arrive in the parameter named
        // elapsed. They are merged into flags and passed back to the restart lambda.
        composer.startGroup(-705388631);
        // result and modifier are compared by value, and onSaved by reference or identity, each in
        // its own 3-bit slot.
        int flags = elapsed | (composer.changedValue(result) ? 4 : 2)
                | (composer.changed(onSaved) ? 32 : 16)
                | (composer.changedValue(modifier) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            ResultKind kind = result.kind;
            long accent;
            // Match and MatchPlus share the positive accent, PotentialWinner uses highlight, and
            // every other kind uses neutral. Each color is read in its own replaceable group.
            if (kind != ResultKind.Match && kind != ResultKind.MatchPlus) {
                if (kind == ResultKind.PotentialWinner) {
                    composer.startReplaceableGroup(726367472);
                    accent = ((Theme) composer.consume(LocalThemeKt.LOCAL_THEME)).colors.highlight;
                    composer.closeGroup(false);
                } else {
                    composer.startReplaceableGroup(726369073);
                    accent = ((Theme) composer.consume(LocalThemeKt.LOCAL_THEME)).colors.neutral;
                    composer.closeGroup(false);
                }
            } else {
                composer.startReplaceableGroup(726364658);
                accent = ((Theme) composer.consume(LocalThemeKt.LOCAL_THEME)).colors.positive;
                composer.closeGroup(false);
            }

            // Clicking is enabled only when the result's digits have exactly 8 characters. A
            // 3-character result renders the same tile, but the click never reaches onSaved.
            ComposeModifier clickable = Clickables.clickable(modifier, result.digits.length() == 8, null,
                    null, onSaved, 14);
            // The card has rounded corners of 12 and a stroke of 2, and its colors come from the
            // chosen accent. The tile's inner content is built by MatchResultContent from the
            // result.
            Surfaces.card(clickable, RoundedShapes.of(12.0f), ContentColors.of(
                    accent, 0L, composer, 14),
                    new StrokeSize(2.0f), ComposableLambdas.composable(1931314971, new MatchResultContent(result, (byte) 0), composer),
                    composer, 196608, 16);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new MatchResultLambda(result, onSaved, modifier, elapsed, (byte) 7);
        }
    }

    /**
     * Full screen: results, caption, digit row, control row and keypad, stacked in one column.
     * enabled picks 3-digit entry when true and 8-digit entry when false. expected is the list of
     * result tiles, and actual only feeds the icon shown on the onRetry button.
     */
    public static final void drawManualCheckScreen(Callback2 input, boolean enabled, List expected, boolean actual, ComposeState archive, Callback2 onDone, Callback2 onMode, Callback2 onRetry, ComposeState score, Callback2 onSaved, ComposeState toggle, ComposeComposer composer, int changed) {
        SetterKey keyInt = AppSupport.KEY_INT;
        SetterKey keyString = AppSupport.KEY_STRING;
        SetterKey keyLong = AppSupport.KEY_LONG;
        SetterKey keyBoolean = AppSupport.KEY_BOOLEAN;
        RowAlignment centerVertical = AppSupport.CENTER_VERTICAL;
        composer.startGroup(-1230308470);
        // There are ten parameter slots of three bits each, from input at bits 1–3 to onSaved at
        // bits 28–30. toggle does not fit in this word and gets its own flags1 below.
        int flags = changed | (composer.changed(input) ? 4 : 2) | (composer.changedBoolean(enabled) ? 32 : 16) | (composer.changedValue(expected) ? 256 : 128) | (composer.changedBoolean(actual) ? 2048 : 1024) | (composer.changed(archive) ? 16384 : 8192)
                | (composer.changed(onDone) ? 131072 : 65536) | (composer.changed(onMode) ? 1048576 : 524288)
                | (composer.changed(onRetry) ? 8388608 : 4194304)
                | (composer.changed(score) ? 67108864 : 33554432)
                | (composer.changed(onSaved) ? 536870912 : 268435456);
        // flags1 holds toggle's slot: 4 when changed, 2 when unchanged.
        int flags1 = composer.changed(toggle) ? 4 : 2;
        // The body may be skipped only when all ten slots in flags read "unchanged" (mask
        // 306783379 against 306783378), flags1 reads 2 and bit 0 is clear.
        if (composer.shouldExecute(flags & 1, (flags & 306783379) != 306783378 || (flags1 & 3) != 2)) {
            float padding, gap;
            // Compact windows use 4 for both the caption's top padding and the control row's
            // vertical padding. Otherwise the values are 16 and 12.
            if (WindowSize.isCompact(composer)) {
                gap = 4.0f;
                padding = 4.0f;
            } else {
                gap = 16.0f;
                padding = 12.0f;
            }

            // The outer column fills the whole screen and paints the theme's screen background
            // behind everything else.
            ComposeModifier background = Backgrounds.background(
                    ModifierFactory.fillSize,
                    ((Theme) composer.consume(LocalThemeKt.LOCAL_THEME)).colors.screenBackground,
                    BasicShapes.RECTANGLE
            );
            ColumnPolicy policy = ColumnLayouts.measurePolicy(
                    Arrangements.TOP, AppSupport.START_QUARTER, composer, 0
            );
            int hash = Long.hashCode(composer.compositeKeyHash);
            CompositionScope scope = composer.currentLocalScope();
            ComposeModifier composed = ComposeModifiers.materialize(composer, background);
            UiNode.Constructor.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                composer.useNode();
            }

            ComposeUpdater.set(keyBoolean, composer, policy);
            ComposeUpdater.set(keyLong, composer, scope);
            ComposeHelpers.setCompositeKeyHash(hash, composer, keyString, composer);
            ComposeUpdater.set(keyInt, composer, composed);

            // The results box takes a share of the column via FillModifier(1.0f, true) and centers
            // its single child.
            ComposeModifier fillModifier = new FillModifier(1.0f, true);
            ModifierChain fillWidth = ModifierFactory.fillWidth;
            ComposeModifier boxModifier = fillModifier.then(fillWidth);
            BoxMeasurePolicy boxPolicy = BoxLayouts.measurePolicy(AppSupport.CENTER, false);
            int boxHash = Long.hashCode(composer.compositeKeyHash);
            CompositionScope boxScope = composer.currentLocalScope();
            ComposeModifier boxComposed = ComposeModifiers.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                composer.useNode();
            }

            ComposeUpdater.set(keyBoolean, composer, boxPolicy);
            ComposeUpdater.set(keyLong, composer, boxScope);
            ComposeHelpers.setCompositeKeyHash(boxHash, composer, keyString, composer);
            ComposeUpdater.set(keyInt, composer, boxComposed);

            // The scroll holder is remembered, so the scroll position survives recomposition. It
            // is attached to a row padded by 12 on the horizontal sides.
            ScrollHolder scrollState = ScrollSupport.remember(composer);
            ComposeModifier padded = ScrollSupport.scroll(
                    Padding.symmetricWithDefaults(fillWidth, 12.0f, 0.0f, 2), scrollState);

            // The result row centers its tiles both horizontally and vertically.
            RowPolicy scrollPolicy = RowLayouts.measurePolicy(
                    Arrangements.CENTER, centerVertical, composer, 54
            );
            int scrollHash = Long.hashCode(composer.compositeKeyHash);
            CompositionScope scrollScope = composer.currentLocalScope();
            ComposeModifier scrollComposed = ComposeModifiers.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                composer.useNode();
            }

            ComposeUpdater.set(keyBoolean, composer, scrollPolicy);
            ComposeUpdater.set(keyLong, composer, scrollScope);
            ComposeHelpers.setCompositeKeyHash(scrollHash, composer, keyString, composer);
            ComposeUpdater.set(keyInt, composer, scrollComposed);

            // A replaceable group wraps the tile loop so that a list of a different length
            // replaces the content of this group.
            composer.startReplaceableGroup(-1043485687);
            Iterator iterator = ((Iterable) expected).iterator();
            BaseModifier baseModifier;
            EmptyMarker sentinel;

            // baseModifier and sentinel are assigned before the hasNext check, so they hold their
            // values even when expected is empty. The save button tag and the auto-save callback
            // below both rely on them after the loop.
            while (true) {
                boolean hasNext = iterator.hasNext();
                baseModifier = BaseModifier.EMPTY;
                sentinel = SentinelHolder.EMPTY;
                if (!hasNext) {
                    break;
                }
                ManualCheckResult result = (ManualCheckResult) iterator.next();
                // Because | does not short-circuit, composer.changed(result) runs on every
                // iteration even when toggle already changed. The callback is rebuilt when
                // toggle's slot reads 4 or when this result differs from the last composition.
                boolean needCallback = (flags1 & 14) == 4 | composer.changed(result);
                Object callback = composer.rememberedValue();

                // The sentinel means the remembered slot holds nothing yet, which happens on first
                // composition. In that case the callback is built even if nothing changed.
                if (needCallback || callback == sentinel) {
                    callback = new ResultCallback(toggle, result, (byte) 25);
                    composer.updateRememberedValue(callback);
                }

                // Each tile is padded by 4 and 12, takes FillModifier(1.0f, false), and is capped
                // at a maximum width of 300.
                ComposeModifier tile = ModifierFactory.maxWidth(
                        Padding.symmetric(baseModifier, 4.0f, 12.0f).then(
                                new FillModifier(1.0f, false)
                        ),
                        300.0f
                );
                // The test tag is "manualCheck.result." followed by the result id, for example
                // "manualCheck.result.a1" for id "a1".
                ComposeModifier tagged = TestTags.tag(
                        tile, "manualCheck.result.".concat(result.id)
                );

                // The remembered callback becomes the tile's onSaved. Per drawMatchResult it fires
                // only for 8-digit results.
                drawMatchResult(result, (Callback2) callback, tagged, composer, 0);
            }

            // Closes the loop group, then the scroll row node, then the box node, which brings
            // emission back into the outer column.
            composer.closeGroup(false);
            composer.closeGroup(true);
            composer.closeGroup(true);

            // flags & 126 forwards bits 1–6, which are the input and enabled slots. These line up
            // with drawCaption's first two parameters. gap's slot is not forwarded, so drawCaption
            // checks it itself.
            drawCaption(input, enabled, gap, composer, flags & 126);
            // For example, enabled true gives 3 cells and enabled false gives 8 cells. This
            // matches the 8-digit rule for clickable tiles.
            int expectedDigits = enabled ? 3 : 8;
            // flags & 14 forwards only input's slot. The digit count is passed as a new value and
            // compared inside drawDigitRow.
            drawDigitRow(input, expectedDigits, composer, flags & 14);

            // The control row is padded by 12 horizontally and by the window-dependent padding
            // vertically, and its items are vertically centered.
            ComposeModifier digitPadded = Padding.symmetric(
                    ModifierFactory.fillWidth, 12.0f, padding
            );
            RowPolicy digitPolicy = RowLayouts.measurePolicy(
                    Arrangements.START, centerVertical, composer, 48
            );
            int digitHash = Long.hashCode(composer.compositeKeyHash);
            CompositionScope digitScope = composer.currentLocalScope();
            ComposeModifier digitComposed = ComposeModifiers.materialize(
                    composer, digitPadded
            );
            UiNode.Constructor.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                composer.useNode();
            }

            ComposeUpdater.set(keyBoolean, composer, digitPolicy);
            ComposeUpdater.set(keyLong, composer, digitScope);
            ComposeHelpers.setCompositeKeyHash(digitHash, composer, keyString, composer);
            ComposeUpdater.set(keyInt, composer, digitComposed);

            // The leading filler with FillModifier(1.0f, true) pushes the button, icon, label and
            // switch to the end of the row.
            Spacers.space(composer, new FillModifier(1.0f, true));
            // Saving is possible only in 8-digit mode and when there are results.
            boolean saveEnabled = !enabled
                    && !((Collection) expected).isEmpty();
            // baseModifier still holds the empty modifier from the loop, so the tag is applied to
            // an empty chain.
            ComposeModifier saveTag = TestTags.tag(baseModifier, "manualCheck.save");
            // flags >> 27 & 14 moves onSaved's slot from bits 28–30 down to bits 1–3, which is the
            // first-parameter slot of the button, where onSaved is passed.
            Buttons.action(
                    onSaved, saveTag, saveEnabled, null, null, null, null,
                    SaveButtonLabel.CONTENT,
                    composer, flags >> 27 & 14 | 805306416, 504
            );

            // flags >> 21 & 14 moves onRetry's slot from bits 22–24 down to bits 1–3, matching its
            // position as the first argument. The icon content is built from actual.
            IconButtons.show(
                    onRetry, null, false, null, null,
                    ComposableLambdas.composable(837352978, new VolumeIconContent(actual),
                            composer),
                    composer, flags >> 21 & 14 | 1572864, 62
            );
            Spacers.space(composer, ModifierFactory.width(16.0f));

            // The mode label text comes from a string resource and is drawn in the theme's label
            // typography and text color.
            String modeLabel = StringResources.get(
                    R.string.match_3digit_mode, composer
            );
            ThemeLocal localLabel = LocalThemeKt.LOCAL_THEME;
            TextStyleSpec labelStyle = ((Theme) composer.consume(localLabel)).typography.label;
            TextComponents.text(
                    modeLabel, null,
                    ((Theme) composer.consume(localLabel)).colors.text,
                    null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                    composer, 0, 0, 131066
            );
            Spacers.space(composer, ModifierFactory.width(16.0f));

            // The mask 234881024 isolates score's slot at bits 25–27. The result is 1 only when
            // that slot equals 67108864, which is the "changed" value 4 shifted into place.
            int scoreChanged = (flags & 234881024) == 67108864
                    ? 1
                    : 0;
            Object autoCallback = composer.rememberedValue();

            // The switch callback is rebuilt when score changed or on first composition, using the
            // sentinel kept from the loop.
            if (scoreChanged != 0 || autoCallback == sentinel) {
                autoCallback = new SaveCallback(score, (byte) 2);
                composer.updateRememberedValue(autoCallback);
            }

            // The switch shows enabled as its state. flags >> 3 & 14 moves enabled's slot from
            // bits 4–6 to bits 1–3, matching its first-argument position.
            Switches.toggle(
                    enabled, (ComposeState) autoCallback, null, false, null, composer,
                    flags >> 3 & 14, 124
            );

            // Closes the control row. The keypad that follows is emitted as the last child of the
            // outer column.
            composer.closeGroup(true);
            // flags >> 12 & 1022 moves bits 13–21 down to bits 1–9. Archive's slot lands on
            // drawNumpad's setter slot, onDone's on its digit slot and onMode's on its cmd slot,
            // matching how they are passed.
            drawNumpad(flags >> 12 & 1022, onDone, onMode, archive, composer);
            // Closes the outer column opened at the top of the body.
            composer.closeGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda stores all eleven arguments and changed, so a restart re-runs the
        // whole screen with the same inputs.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ManualCheckScreenLambda(input, enabled, expected, actual, archive, onDone, onMode, onRetry, score, onSaved, toggle, changed);
        }
    }

    /**
     * Numeric keypad in rows 1-3, 4-6, 7-9 and a last row with a clear key, 0 and a
     * backspace key.
     */
    public static final void drawNumpad(int flags, Callback2 digit, Callback2 cmd, ComposeState setter, ComposeComposer composer) {
        // Keypad of four rows. Digit keys write through setter with per-key callbacks, the clear
        // key calls cmd and the backspace icon calls digit.
        composer.startGroup(-1535637443);
        // The parameter order and the slot order differ: setter uses bits 1–3, digit bits 4–6 and
        // cmd bits 7–9. The caller's flags are ORed in first.
        int flags1 = flags
                | (composer.changed(setter) ? 4 : 2)
                | (composer.changed(digit) ? 32 : 16)
                | (composer.changed(cmd) ? 256 : 128);
        // The mask 147 checks bit 0 and the "unchanged" value of all three slots. It equals 146
        // only when setter, digit and cmd are all unchanged.
        if (composer.shouldExecute(flags1 & 1, (flags1 & 147) != 146)) {
            // Key height is 48 on compact windows and 56 otherwise, and the same value is shared
            // by every key.
            float keySize = WindowSize.isCompact(composer) ? 48.0f : 56.0f;
            ModifierChain fillWidth = ModifierFactory.fillWidth;
            ThemeLocal localTheme = LocalThemeKt.LOCAL_THEME;
            ComposeModifier background = Backgrounds.background(fillWidth,
                    ((Theme) composer.consume(localTheme)).colors.panelBackground, BasicShapes.RECTANGLE);

            // The keypad column fills the width and paints the theme's panel background behind the
            // four rows.
            ColumnPolicy colPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, AppSupport.START_QUARTER, composer, 0);
            int hash = Long.hashCode(composer.compositeKeyHash);
            CompositionScope scope = composer.currentLocalScope();
            ComposeModifier composed = ComposeModifiers.materialize(composer, background);
            UiNode.Constructor.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                composer.useNode();
            }

            ComposeUpdater.set(AppSupport.KEY_BOOLEAN, composer, colPolicy);
            ComposeUpdater.set(AppSupport.KEY_LONG, composer, scope);
            ComposeUpdater.set(AppSupport.KEY_STRING, composer, Integer.valueOf(hash));
            ComposeUpdater.applyHash(composer);
            ComposeUpdater.set(AppSupport.KEY_INT, composer, composed);

            // The same FillModifier(1.0f, true) instance is given to every key, so keys in a row
            // split its width equally.
            FillModifier numModifier = new FillModifier(1.0f, true);
            RowAlignment rowAlignment = AppSupport.START_HALF;
            RowArrangement rowArrangement = Arrangements.START;

            // Each of the four rows is built the same way: a row node is created or reused, its
            // properties are set, the keys are emitted, and then the row is closed with
            // closeGroup(true).
            RowPolicy rowPolicy = RowLayouts.measurePolicy(
                    rowArrangement, rowAlignment,
                    composer, 0
            );
            int rowHash1 = Long.hashCode(composer.compositeKeyHash);
            CompositionScope rowScope = composer.currentLocalScope();
            ComposeModifier rowMod1 = ComposeModifiers.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                composer.useNode();
            }

            ComposeUpdater.set(AppSupport.KEY_BOOLEAN, composer, rowPolicy);
            ComposeUpdater.set(AppSupport.KEY_LONG, composer, rowScope);
            ComposeHelpers.setCompositeKeyHash(rowHash1, composer, AppSupport.KEY_STRING, composer);
            ComposeUpdater.set(AppSupport.KEY_INT, composer, rowMod1);

            // setterFlags isolates setter's slot. A value of 4 means setter changed and each digit
            // callback must be rebuilt.
            int setterFlags = flags1 & 14;
            int digitsChanged = setterFlags == 4 ? 1 : 0;
            Object cb1 = composer.rememberedValue();
            EmptyMarker sentinel = SentinelHolder.EMPTY;

            // Each digit key pairs setter with its own byte tag, for example 12 for "1" and 11 for
            // "0". Callbacks are rebuilt only when setter changed or the slot is still empty.
            if (digitsChanged != 0 || cb1 == sentinel) {
                cb1 = new NumpadCallback(setter, (byte) 12);
                composer.updateRememberedValue(cb1);
            }

            // changed = 6 presets the key's slot, so drawNumpadKey does not compare the label.
            // setter = 16 makes it use the theme's button typography in place of the null style.
            drawNumpadKey("1", (Callback2) cb1, numModifier, keySize, null, composer, 6, 16);
            digitsChanged = setterFlags == 4 ? 1 : 0;
            Object cb2 = composer.rememberedValue();

            if (digitsChanged != 0 || cb2 == sentinel) {
                cb2 = new NumpadCallback(setter, (byte) 3);
                composer.updateRememberedValue(cb2);
            }

            drawNumpadKey("2", (Callback2) cb2, numModifier, keySize, null, composer, 6, 16);
            digitsChanged = setterFlags == 4 ? 1 : 0;
            Object cb3 = composer.rememberedValue();

            if (digitsChanged != 0 || cb3 == sentinel) {
                cb3 = new NumpadCallback(setter, (byte) 4);
                composer.updateRememberedValue(cb3);
            }

            drawNumpadKey("3", (Callback2) cb3, numModifier, keySize, null, composer, 6, 16);
            // Closes the 1–3 row. The 4–6 row follows as a sibling inside the keypad column.
            composer.closeGroup(true);

            RowPolicy rowPolicy1 = RowLayouts.measurePolicy(
                    rowArrangement, rowAlignment,
                    composer, 0
            );
            int row1Hash = Long.hashCode(composer.compositeKeyHash);
            CompositionScope row1Scope = composer.currentLocalScope();
            ComposeModifier row1Mod = ComposeModifiers.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                composer.useNode();
            }

            ComposeUpdater.set(AppSupport.KEY_BOOLEAN, composer, rowPolicy1);
            ComposeUpdater.set(AppSupport.KEY_LONG, composer, row1Scope);
            ComposeHelpers.setCompositeKeyHash(row1Hash, composer, AppSupport.KEY_STRING, composer);
            ComposeUpdater.set(AppSupport.KEY_INT, composer, row1Mod);

            digitsChanged = setterFlags == 4 ? 1 : 0;
            Object cb4 = composer.rememberedValue();

            if (digitsChanged != 0 || cb4 == sentinel) {
                cb4 = new NumpadCallback(setter, (byte) 5);
                composer.updateRememberedValue(cb4);
            }

            drawNumpadKey("4", (Callback2) cb4, numModifier, keySize, null, composer, 6, 16);
            digitsChanged = setterFlags == 4 ? 1 : 0;
            Object cb5 = composer.rememberedValue();

            if (digitsChanged != 0 || cb5 == sentinel) {
                cb5 = new NumpadCallback(setter, (byte) 6);
                composer.updateRememberedValue(cb5);
            }

            drawNumpadKey("5", (Callback2) cb5, numModifier, keySize, null, composer, 6, 16);
            digitsChanged = setterFlags == 4 ? 1 : 0;
            Object cb6 = composer.rememberedValue();

            if (digitsChanged != 0 || cb6 == sentinel) {
                cb6 = new NumpadCallback(setter, (byte) 7);
                composer.updateRememberedValue(cb6);
            }

            drawNumpadKey("6", (Callback2) cb6, numModifier, keySize, null, composer, 6, 16);
            // Closes the 4–6 row.
            composer.closeGroup(true);

            RowPolicy row2Policy = RowLayouts.measurePolicy(
                    rowArrangement, rowAlignment,
                    composer, 0
            );
            int row2Hash = Long.hashCode(composer.compositeKeyHash);
            CompositionScope row2Scope = composer.currentLocalScope();
            ComposeModifier row2Mod = ComposeModifiers.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                composer.useNode();
            }

            ComposeUpdater.set(AppSupport.KEY_BOOLEAN, composer, row2Policy);
            ComposeUpdater.set(AppSupport.KEY_LONG, composer, row2Scope);
            ComposeHelpers.setCompositeKeyHash(row2Hash, composer, AppSupport.KEY_STRING, composer);
            ComposeUpdater.set(AppSupport.KEY_INT, composer, row2Mod);

            digitsChanged = setterFlags == 4 ? 1 : 0;
            Object cb7 = composer.rememberedValue();

            if (digitsChanged != 0 || cb7 == sentinel) {
                cb7 = new NumpadCallback(setter, (byte) 8);
                composer.updateRememberedValue(cb7);
            }

            drawNumpadKey("7", (Callback2) cb7, numModifier, keySize, null, composer, 6, 16);
            digitsChanged = setterFlags == 4 ? 1 : 0;
            Object cb8 = composer.rememberedValue();

            if (digitsChanged != 0 || cb8 == sentinel) {
                cb8 = new NumpadCallback(setter, (byte) 9);
                composer.updateRememberedValue(cb8);
            }

            drawNumpadKey("8", (Callback2) cb8, numModifier, keySize, null, composer, 6, 16);
            digitsChanged = setterFlags == 4 ? 1 : 0;
            Object cb9 = composer.rememberedValue();

            if (digitsChanged != 0 || cb9 == sentinel) {
                cb9 = new NumpadCallback(setter, (byte) 10);
                composer.updateRememberedValue(cb9);
            }

            drawNumpadKey("9", (Callback2) cb9, numModifier, keySize, null, composer, 6, 16);
            // Closes the 7–9 row. The last row holds clear, 0 and backspace.
            composer.closeGroup(true);

            RowPolicy row3Policy = RowLayouts.measurePolicy(
                    rowArrangement, rowAlignment,
                    composer, 0
            );
            int row3Hash = Long.hashCode(composer.compositeKeyHash);
            CompositionScope row3Scope = composer.currentLocalScope();
            ComposeModifier row3Mod = ComposeModifiers.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                composer.useNode();
            }

            ComposeUpdater.set(AppSupport.KEY_BOOLEAN, composer, row3Policy);
            ComposeUpdater.set(AppSupport.KEY_LONG, composer, row3Scope);
            ComposeHelpers.setCompositeKeyHash(row3Hash, composer, AppSupport.KEY_STRING, composer);
            ComposeUpdater.set(AppSupport.KEY_INT, composer, row3Mod);

            // The clear key's label is a localized string, so its test tag "numpad." plus the
            // label also varies with the locale.
            String clearLabel = StringResources.get(R.string.dialog_clear,
                    composer);
            // flags1 >> 3 & 112 moves cmd's slot from bits 7–9 to bits 4–6, which is
            // drawNumpadKey's onClick slot. Passing 0 as the last argument keeps the explicit
            // label typography instead of the default.
            drawNumpadKey(
                    clearLabel, cmd, numModifier, keySize,
                    ((Theme) composer.consume(localTheme)).typography.label, composer,
                    flags1 >> 3 & 112, 0
            );

            digitsChanged = setterFlags == 4 ? 1 : 0;
            Object cb10 = composer.rememberedValue();

            if (digitsChanged != 0 || cb10 == sentinel) {
                cb10 = new NumpadCallback(setter, (byte) 11);
                composer.updateRememberedValue(cb10);
            }

            // The 0 key uses the same pattern as the other digit keys, with setter and its own
            // byte tag.
            drawNumpadKey("0", (Callback2) cb10, numModifier, keySize, null, composer,
                    6, 16);

            // The backspace icon calls digit. flags1 & 112 keeps digit's slot at bits 4–6, which
            // is drawIconKey's onClick slot, and 8 is ORed into the first slot.
            drawIconKey(
                    Painters.resource(R.drawable.ic_backspace_black_24dp, composer, 0),
                    digit, numModifier, keySize, composer, 8 | flags1 & 112
            );

            // Closes the last row and then the keypad column.
            composer.closeGroup(true);
            composer.closeGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart lambda keeps the original flags argument, not flags1, so a restart
        // recomputes the slots from the same incoming bits.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new NumpadLambda(setter, digit, cmd, flags);
        }
    }

    /**
     * One keypad key: a clickable surface with the key background, padded by 0.5, as tall as the
     * float passed in flags, and tagged "numpad." plus key. For example, key "7" gets the tag
     * "numpad.7".
     */
    public static final void drawNumpadKey(String key, Callback2 onClick, ComposeModifier style, float flags, TextStyleSpec digit, ComposeComposer cmd, int changed, int setter) {
        cmd.startGroup(-1537135906);
        int flags2;
        // If the caller already set key's slot (any of bits 1–2, as with 6 from drawNumpad), the
        // label is not compared again.
        if ((changed & 6) == 0) {
            flags2 = changed | (cmd.changedValue(key) ? 4 : 2);
        } else {
            flags2 = changed;
        }

        flags2 |= (cmd.changed(onClick) ? 32 : 16)
                | (cmd.changedValue(style) ? 256 : 128)
                | (cmd.changedFloat(flags) ? 2048 : 1024);
        // Bit 16 of setter marks the text style as defaulted. In that case its slot is fixed at
        // "unchanged" (8192) instead of being compared.
        if ((setter & 16) == 0) {
            flags2 |= cmd.changedValue(digit)
                    ? 16384
                    : 8192;
        } else {
            flags2 |= 8192;
        }

        // The mask 9363 covers bit 0 and the "unchanged" bits of all five slots. The body is
        // skipped only when it equals 9362.
        if (cmd.shouldExecute(flags2 & 1, (flags2 & 9363) != 9362)) {
            // The defaults block is where a missing text style is replaced. It is bracketed by
            // startDefaults and endDefaults.
            cmd.startDefaults();
            // On a restart (bit 0 set) with valid defaults, default evaluation is skipped. If the
            // style was defaulted, its slot bits are still cleared.
            if ((changed & 1) != 0 && !cmd.defaultsInvalid()) {
                cmd.skipToGroupEnd();
                if ((setter & 16) != 0) {
                    flags2 &= -57345;
                }
            } else if ((setter & 16) != 0) {
                // A defaulted style becomes the theme's button typography. -57345 clears bits
                // 13–15, which is the style's slot, because the stored value no longer matches
                // what the caller passed.
                digit = ((Theme) cmd.consume(LocalThemeKt.LOCAL_THEME)).typography.button;
                flags2 &= -57345;
            }

            cmd.endDefaults();
            // The surface's content lambda renders key with the resolved digit style. The click
            // goes straight to onClick.
            ClickableSurfaces.surface(
                    onClick,
                    TestTags.tag(
                            ModifierFactory.height(
                                    Padding.all(style, 0.5f), flags
                            ),
                            "numpad." + key
                    ),
                    false,
                    null,
                    ((Theme) cmd.consume(LocalThemeKt.LOCAL_THEME)).colors.keyBackground,
                    0L,
                    0.0F,
                    null,
                    null,
                    ComposableLambdas.composable(1524042729, new NumpadLabel(key, digit, (byte) 16), cmd),
                    cmd,
                    flags2 >> 3 & 14,
                    1004
            );
        } else {
            cmd.skipToGroupEnd();
        }

        RestartScope endRestartGroup = cmd.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ActionLambda(
                    key, onClick, style, flags, digit, changed, setter
            );
        }
    }

    /**
     * Icon variant of the keypad key. It uses the same background, padding and height as
     * drawNumpadKey but sets no test tag and has no style defaults.
     */
    public static final void drawIconKey(IconVector icon, Callback2 onClick, ComposeModifier style, float flags, ComposeComposer cmd, int changed) {
        cmd.startGroup(1832901667);
        // Four slots: icon, onClick, style and the height float. The mask 1171 against 1170 allows
        // skipping only when all four are unchanged and bit 0 is clear.
        int flags1 = changed | (cmd.changed(icon) ? 4 : 2) | (cmd.changed(onClick) ? 32 : 16) | (cmd.changedValue(style) ? 256 : 128) | (cmd.changedFloat(flags) ? 2048 : 1024);
        if (cmd.shouldExecute(flags1 & 1, (flags1 & 1171) != 1170)) {
            // flags1 >> 3 & 14 moves onClick's slot from bits 4–6 to bits 1–3, matching the
            // surface's first argument.
            ClickableSurfaces.surface(
                    onClick,
                    ModifierFactory.height(Padding.all(style, 0.5f), flags),
                    false,
                    null,
                    ((Theme) cmd.consume(LocalThemeKt.LOCAL_THEME)).colors.keyBackground,
                    0L,
                    0.0F,
                    null,
                    null,
                    ComposableLambdas.composable(
                            1174290488,
                            new IconKeyContent(icon, (byte) 15),
                            cmd
                    ),
                    cmd,
                    flags1 >> 3 & 14,
                    1004
            );
        } else {
            cmd.skipToGroupEnd();
        }

        RestartScope endRestartGroup = cmd.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new IconKeyLambda(icon, onClick, style, flags, changed);
        }
    }

    /**
     * Tappable strip built from the title and both parts of the details. Tapping it
     * opens a popup over the same list.
     */
    public static final void drawMatchDetails(ManualDetails details, int flags, ComposeState setter, ComposeComposer cmd, int changed) {
        // Slots: details (4/2), flags as an int (32/16) and setter (256/128). They are compared
        // against 147 and 146 as in the other three-parameter functions.
        cmd.startGroup(-1701410420);
        int flags1 = (cmd.changedValue(details) ? 4 : 2) | changed | (cmd.changedInt(flags) ? 32 : 16) | (cmd.changed(setter) ? 256 : 128);
        if (cmd.shouldExecute(flags1 & 1, (flags1 & 147) != 146)) {
            // The expanded state is created once as false and kept in the remembered slot across
            // recompositions. Opening and dismissing only flip this value.
            Object remembered = cmd.rememberedValue();
            EmptyMarker sentinel = SentinelHolder.EMPTY;
            if (remembered == sentinel) {
                remembered = States.mutable(Boolean.FALSE);
                cmd.updateRememberedValue(remembered);
            }
            MutableValue expanded = (MutableValue) remembered;

            // Missing parts become "" rather than null, so lines always has three entries. For
            // example, title "T" with part1 null and part2 "x" gives ["T", "", "x"].
            String title = details.title;
            DetailPart part1 = details.part1;
            String part2Text = null;
            String part1Text;
            if (part1 != null) {
                part1Text = part1.text;
            } else {
                part1Text = null;
            }
            String empty = "";
            if (part1Text == null) {
                part1Text = "";
            }
            DetailPart part2 = details.part2;
            if (part2 != null) {
                part2Text = part2.text;
            }
            List lines = CollectionUtils2.listOf(new String[]{
                    title, part1Text, part2Text != null ? part2Text : empty
            });
            // The box aligns its content to the bottom-left and holds both the button and the
            // dialog.
            BoxMeasurePolicy boxPolicy = BoxLayouts.measurePolicy(
                    AppSupport.BOTTOM_LEFT, false
            );
            int hash = Long.hashCode(cmd.compositeKeyHash);
            CompositionScope scope = cmd.currentLocalScope();
            ComposeModifier composed = ComposeModifiers.materialize(cmd, BaseModifier.EMPTY);
            UiNode.Constructor.getClass();
            cmd.startReusableNode();
            if (cmd.inserting) {
                cmd.createNode(ComposeNodes.NODE_FACTORY);
            } else {
                cmd.useNode();
            }

            ComposeUpdater.set(AppSupport.KEY_BOOLEAN, cmd, boxPolicy);
            ComposeUpdater.set(AppSupport.KEY_LONG, cmd, scope);
            ComposeUpdater.set(AppSupport.KEY_STRING, cmd,
                    Integer.valueOf(hash)
            );
            ComposeUpdater.applyHash(cmd);
            ComposeUpdater.set(AppSupport.KEY_INT, cmd, composed);

            // The open callback is remembered only once. It captures the same expanded instance
            // that is created above.
            Object onOpen = cmd.rememberedValue();
            if (onOpen == sentinel) {
                onOpen = new DetailsLambda(expanded, (byte) 21);
                cmd.updateRememberedValue(onOpen);
            }
            Callback2 openCallback = (Callback2) onOpen;

            ButtonToken defaultToken = ButtonColorDefaults.TOKEN;
            long contentColor = ((Theme) cmd.consume(LocalThemeKt.LOCAL_THEME)).colors.highlightContent;
            ColorSpaceRef space = ColorSpaceTable.DEFAULT_SPACE;
            // Three fully transparent colors are built in the default color space. The copy below
            // places them alongside highlightContent as the content color.
            long transparent1 = ColorMath.make(0.0F, 0.0F, 0.0F, 0.0F, space);
            long transparent2 = ColorMath.make(0.0F, 0.0F, 0.0F, 0.0F, space);
            long transparent3 = ColorMath.make(0.0F, 0.0F, 0.0F, 0.0F, space);
            // The button's content lambda receives lines and flags. It is rebuilt on each run of
            // the body, so new details show without remembering.
            Buttons.styled(
                    openCallback,
                    null,
                    false,
                    null,
                    ButtonColorDefaults.from(((Theme) cmd.consume(LocalThemeKt.LOCAL_THEME)).colors)
                            .copy(transparent1, contentColor, transparent2, transparent3),
                    null,
                    ComposableLambdas.composable(
                            -79012529,
                            new DialogLambda(lines, flags, (byte) 2),
                            cmd
                    ),
                    cmd,
                    805306374,
                    494
            );
            // Reading the value here decides whether the dialog is shown on this run. The dialog
            // appears once the open callback has set expanded to true.
            boolean expandedValue = (Boolean) expanded.getValue();
            Object onDismiss = cmd.rememberedValue();
            if (onDismiss == sentinel) {
                onDismiss = new DetailsLambda(expanded, (byte) 22);
                cmd.updateRememberedValue(onDismiss);
            }

            // The dialog shows the same lines. Its content gets setter and expanded, and dismissal
            // goes through the second remembered callback tied to expanded.
            ConfirmDialogs.show(
                    expandedValue,
                    (Callback2) onDismiss,
                    null,
                    null, null, null, 0L, 0.0F,
                    ComposableLambdas.composable(
                            -602744393,
                            new ConfirmLambda(lines, setter, expanded, (byte) 2),
                            cmd
                    ),
                    cmd,
                    48
            );
            // Closes the box node that holds the button and the dialog.
            cmd.closeGroup(true);
        } else {
            cmd.skipToGroupEnd();
        }

        // The restart lambda stores details, flags, setter and changed to re-run this function.
        // The remembered expanded state is kept separately by the composer.
        RestartScope endRestartGroup = cmd.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DetailsRestartLambda(details, flags, setter, changed);
        }
    }
}
