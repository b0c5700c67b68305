/*
 * Builds a settings screen from composable functions that all share one composer. PreferenceScreen
 * lays out a scrolling column with three CategoryHeader sections, and PreferenceDialog wraps a
 * PreferenceItem with a remembered expanded flag that adds an alert dialog of choices. Each
 * composable follows the same order: start a restart group, fold argument changes into a dirty bit
 * mask, then emit layout nodes or skip to the group end, and finally attach a restart object that
 * holds its original arguments. findFirstDelegate stands apart: it searches a layout node's
 * modifier chain for the first semantics modifier.
 */
package unnamed;

import com.mivomex.colibri.R;

import java.util.List;

public abstract class PreferenceScreenKt {

  /**
   * Shows pref as a clickable item with a looked-up subtitle. While the remembered expanded flag
   * is true, it also shows an alert dialog whose choice list gets entries, title, onValueChanged,
   * the flag and values.
   */
  public static final void PreferenceDialog(final String pref, final String title, final List values, final List entries, final ComposeState onValueChanged, final IconImage leading, ComposeComposer composer, final int changedFlags) {
    pref.getClass();
    title.getClass();
    onValueChanged.getClass();
    composer.startRestartGroup(-508173786);
    // Bit mask recording which arguments changed since the last composition
    int dirty = changedFlags | (composer.changed(pref) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(values) ? 256 : 128) | (composer.changed(entries) ? 2048 : 1024) | (composer.changedInstance(onValueChanged) ? 16384 : 8192) | (composer.changedInstance(leading) ? 131072 : 65536);
    // Each argument owns a 3-bit slot in dirty: 2, 16, 128, … mark it unchanged and 4, 32, 256, …
    // mark it changed. 74898 is the sum of the six unchanged bits. For example, with changedFlags
    // 0 and only title edited, 16 turns into 32, dirty & 74899 becomes 74882, and true is passed
    // to shouldExecute.
    if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
      // The expanded flag lives in the slot table: it is created as false on the first
      // composition, when the slot holds the sentinel, and reused afterwards, so the open state
      // survives recomposition.
      Object remembered = composer.rememberedValue();
      if (remembered == SentinelHolder.SENTINEL) {
        remembered = StateFactory.createMutableState(Boolean.FALSE);
        composer.updateRememberedValue(remembered);
      }
      ObservableState expandedState = (ObservableState) remembered;
      // The position of title in entries picks the matching element of values; when that lookup
      // yields null, title itself is shown.
      String subtitle = (String) ListExtensions.getOrNull(values, entries.indexOf(title));
      if (subtitle == null) {
        subtitle = title;
      }
      // The click handler is created once per slot and kept; it only captures expandedState, which
      // is itself remembered, so it never needs rebuilding.
      Object it = composer.rememberedValue();
      if (it == SentinelHolder.SENTINEL) {
        it = new StateToggleLambda(expandedState, (byte) 7);
        composer.updateRememberedValue(it);
      }
      // Remaps dirty into PreferenceItem's slots: dirty & 14 passes pref's bits as the title slot.
      // 3584 = 2048 | 1024 | 512 marks onClick as known and makes icon compare by instance. dirty
      // >> 9 & 896 shifts leading's bits from 65536/131072 down to 128/256, the icon slot.
      PreferenceItem(pref, subtitle, leading, (Callback2) it, composer, dirty & 14 | 3584 | (dirty >> 9 & 896), 0);
      // Distinct replace-group keys on the two branches give the open and closed states separate
      // groups in the slot table.
      if (((Boolean) expandedState.getValue()) != false) {
        composer.startReplaceGroup(755006981);
        Object it2 = composer.rememberedValue();
        if (it2 == SentinelHolder.SENTINEL) {
          it2 = new StateToggleLambda(expandedState, (byte) 8);
          composer.updateRememberedValue(it2);
        }
        // Title, text and choice list are passed as remembered composable lambdas, each under its
        // own fixed key, so they are not re-created on every recomposition.
        DialogComposables.alertDialog((Callback2) it2, ComposableLambdas.remember(-796365325, new StateContentLambda(expandedState, (byte) 6), composer), null, null, ComposableLambdas.remember(538398455, new TextContentLambda(pref, (byte) 3), composer), ComposableLambdas.remember(-1275394248, new ChoiceListLambda(entries, title, onValueChanged, expandedState, values), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 0, 16284);
        composer.end(false);
      } else {
        composer.startReplaceGroup(756443676);
        composer.end(false);
      }
    } else {
      // Skipping keeps the previously emitted nodes untouched.
      composer.skipToGroupEnd();
    }
    RestartScope scopeUpdate = composer.endRestartGroup();
    // A non-null scope means this group can recompose on its own. The restart object captures the
    // original arguments and changedFlags, not dirty, so the call can be replayed.
    if (scopeUpdate != null) {
      scopeUpdate.updateBlock = new PreferenceDialogRestart(pref, title, values, entries, onValueChanged, leading, changedFlags);
    }
  }
  /**
   * Emits a column with an optional divider, then the title in the theme's header style and accent
   * colour, then the caller's content. Bit 4 of defaultFlags marks showDivider as defaulted, and
   * that forces it to true.
   */
  public static final void CategoryHeader(final String title, ComposeModifier modifier, boolean showDivider, final ColumnContent content, ComposeComposer composer, int changedFlags, int defaultFlags) {
    title.getClass();
    composer.startRestartGroup(1560318108);
    int dirty = (composer.changed(title) ? 4 : 2) | changedFlags;
    int dividerDefault = defaultFlags & 4;
    // A defaulted showDivider sets both of its slot bits (384 = 128 | 256), so it counts as known.
    // Otherwise its change is checked only when the caller passed neither bit.
    if (dividerDefault != 0) {
      dirty |= 384;
    } else if ((changedFlags & 384) == 0) {
      dirty |= composer.changedBoolean(showDivider) ? 256 : 128;
    }
    // 1170 = 2 + 16 + 128 + 1024 are the unchanged bits of title, modifier, showDivider and
    // content. Modifier and content bits come only from changedFlags; PreferenceScreen passes 3072
    // | 432 or 3072 | 48.
    if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
      if (dividerDefault != 0) {
        showDivider = true;
      }
      ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, AppSupport.START_QUARTER, composer, 0);
      int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap = composer.currentLocalMap();
      EmptyModifier baseModifier = EmptyModifier.INSTANCE;
      ComposeModifier materialized = ModifierMaterializer.materialize(composer, baseModifier);
      UiNodes.COMPANION.getClass();
      composer.startReusableNode();
      // While inserting, a new layout node is created; otherwise the existing node is reused.
      // Measure policy, locals, key hash and modifier are then written onto it in that order.
      if (composer.inserting) {
        composer.createNode(LayoutTreeNode.FACTORY);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(AppSupport.SET_MEASURE_POLICY, composer, columnPolicy);
      NodeUpdater.set(AppSupport.SET_LOCAL_MAP, composer, localMap);
      Integer compositeKeyHashBoxed = compositeKeyHash;
      NodeUpdater.set(AppSupport.SET_KEY_HASH, composer, compositeKeyHashBoxed);
      NodeUpdater.applyKeyHash(composer);
      NodeUpdater.set(AppSupport.SET_MODIFIER, composer, materialized);
      if (showDivider) {
        composer.startReplaceGroup(-1418338451);
        // The divider uses the theme's divider colour at 0.5 alpha and sits above the title.
        DividerComposables.divider(PaddingModifiers.paddingWithDefaults(baseModifier, 0.0f, 8.0f, 1), 0.5f, ColorUtils.withAlpha(0.5f, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.dividerColor), composer, 54, 0);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1418108772);
        composer.end(false);
      }
      CompositionLocalKey themeKey = ThemeLocals.LOCAL_THEME;
      TextStyleSpec textStyle = ((ThemeValues) composer.consume(themeKey)).typography.headerStyle;
      // dirty & 126 keeps bits 2 to 64, the slots of title and modifier, which match the text
      // call's first two parameters.
      TextComposables.text(title, modifier, ((ThemeValues) composer.consume(themeKey)).colors.accentColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty & 126, 0, 131064);
      Integer contentFlags = 54;
      // Content runs while the column node is still open, so its children follow the title inside
      // the same column.
      content.invoke(ColumnScopeObject.INSTANCE, composer, contentFlags);
      // end(true) closes the column node opened by startReusableNode.
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scopeUpdate = composer.endRestartGroup();
    if (scopeUpdate != null) {
      // The captured showDivider may already be the forced true; replaying with the same
      // defaultFlags gives the same result.
      scopeUpdate.updateBlock = new CategoryHeaderRestart(title, modifier, showDivider, content, changedFlags, defaultFlags);
    }
  }
  /**
   * Emits a clickable full-width row: an optional icon of size 24 with a 16-wide spacer, then a
   * column holding the title and, when present, the subtitle. Bit 2 of defaultFlags marks subtitle
   * as defaulted, and that replaces it with null.
   */
  public static final void PreferenceItem(final String title, String subtitle, IconImage icon, final Callback2 onClick, ComposeComposer composer, int changedFlags, int defaultFlags) {
    title.getClass();
    onClick.getClass();
    composer.startRestartGroup(400434010);
    int dirty = changedFlags;
    // Change checks run only for slots the caller left empty. PreferenceDialog always supplies
    // bits for title, icon and onClick, so there only subtitle is compared here.
    if ((changedFlags & 6) == 0) {
      dirty = ((composer.changed(title) ? 4 : 2) | changedFlags);
    }
    int subtitleDefault = defaultFlags & 2;
    if (subtitleDefault != 0) {
      dirty |= 48;
    } else if ((changedFlags & 48) == 0) {
      dirty |= composer.changed(subtitle) ? 32 : 16;
    }
    if ((changedFlags & 384) == 0) {
      // Caller bit 512 selects instance comparison for icon instead of equality.
      dirty |= (((changedFlags & 512) == 0 ? composer.changed(icon) : composer.changedInstance(icon)) ? 256 : 128);
    }
    if ((changedFlags & 3072) == 0) {
      dirty |= (composer.changedInstance(onClick) ? 2048 : 1024);
    }
    if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
      if (subtitleDefault != 0) {
        subtitle = null;
      }
      FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
      // 7168 = 1024 | 2048 | 4096 covers onClick's slot, and only the exact pattern 2048 rebuilds
      // the click lambda. From PreferenceDialog the slot part of 3584 is 3072, so the lambda is
      // built only on the first composition.
      boolean onClickChanged = (dirty & 7168) == 2048;
      Object clickHandler = composer.rememberedValue();
      if (onClickChanged || clickHandler == SentinelHolder.SENTINEL) {
        clickHandler = new ClickLambda(onClick, (byte) 4);
        composer.updateRememberedValue(clickHandler);
      }
      // The clickable modifier covers the full width, with symmetric padding of 16 and 12 applied
      // on top of it.
      ComposeModifier modifier = PaddingModifiers.paddingSymmetric(ClickableModifiers.clickable(fillWidth, false, null, null, (Callback2) clickHandler, 15), 16.0f, 12.0f);
      VerticalAlignment horizontalCenter = AppSupport.CENTER_HALF;
      RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, horizontalCenter, composer, 48);
      int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap = composer.currentLocalMap();
      ComposeModifier materialized = ModifierMaterializer.materialize(composer, modifier);
      UiNodes.COMPANION.getClass();
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(LayoutTreeNode.FACTORY);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(AppSupport.SET_MEASURE_POLICY, composer, rowPolicy);
      NodeUpdater.set(AppSupport.SET_LOCAL_MAP, composer, localMap);
      Integer compositeKeyHashBoxed = compositeKeyHash;
      NodeUpdater.set(AppSupport.SET_KEY_HASH, composer, compositeKeyHashBoxed);
      NodeUpdater.applyKeyHash(composer);
      NodeUpdater.set(AppSupport.SET_MODIFIER, composer, materialized);
      EmptyModifier baseModifier = EmptyModifier.INSTANCE;
      if (icon != null) {
        composer.startReplaceGroup(-1627953907);
        // dirty >> 6 & 14 moves icon's bits (128/256) into the first slot of the icon call.
        IconComposables.icon(icon, null, SizeModifiers.size(baseModifier, 24.0f), ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.secondaryTextColor, composer, dirty >> 6 & 14 | 440, 0);
        SpacerComposables.spacer(composer, SizeModifiers.widthOf(16.0f));
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1627678100);
        composer.end(false);
      }
      // A nested column for the texts becomes a child of the row node just opened.
      ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, AppSupport.START_QUARTER, composer, 0);
      int compositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap2 = composer.currentLocalMap();
      ComposeModifier materialized2 = ModifierMaterializer.materialize(composer, baseModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(LayoutTreeNode.FACTORY);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(AppSupport.SET_MEASURE_POLICY, composer, columnPolicy);
      NodeUpdater.set(AppSupport.SET_LOCAL_MAP, composer, localMap2);
      LayoutHelpers.setKeyHash(compositeKeyHash2, composer, AppSupport.SET_KEY_HASH, composer);
      NodeUpdater.set(AppSupport.SET_MODIFIER, composer, materialized2);
      CompositionLocalKey themeKey = ThemeLocals.LOCAL_THEME;
      TextStyleSpec textStyle = ((ThemeValues) composer.consume(themeKey)).typography.titleStyle;
      // dirty & 14 passes title's own change bits to the text call.
      TextComposables.text(title, null, ((ThemeValues) composer.consume(themeKey)).colors.textColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty & 14, 0, 131066);
      if (subtitle != null) {
        composer.startReplaceGroup(-354699009);
        TextStyleSpec textStyle2 = ((ThemeValues) composer.consume(themeKey)).typography.subtitleStyle;
        // dirty >> 3 & 14 moves subtitle's bits (16/32) into the text call's first slot.
        TextComposables.text(subtitle, null, ((ThemeValues) composer.consume(themeKey)).colors.secondaryTextColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, dirty >> 3 & 14, 0, 131066);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-354497726);
        composer.end(false);
      }
      // Closes the text column, then the row, in the reverse order of their creation.
      composer.end(true);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scopeUpdate = composer.endRestartGroup();
    if (scopeUpdate != null) {
      // The captured subtitle may already be null; defaultFlags is passed along too, so a replay
      // applies the same default.
      scopeUpdate.updateBlock = new PreferenceItemRestart(title, subtitle, icon, onClick, changedFlags, defaultFlags);
    }
  }

  /**
   * Builds a semantics tree node for layoutNode from the first SemanticsModifier in its modifier
   * chain, using the node's configuration or a new empty one. If no such modifier is found, it
   * throws NullPointerException.
   */
  public static final SemanticsTreeNode findFirstDelegate(LayoutTreeNode layoutNode, boolean includeReplacedSemantics) {
    ModifierNode outerNode = (ModifierNode) layoutNode.nodes.head;
    ModifierNode mergingSemanticsNode = null;
    // Kind bit 8 in the head's aggregateKinds gates the whole scan; without it, nothing is
    // searched and the null check below throws.
    if ((outerNode.aggregateKinds & 8) != 0) {
      search:
      for (; outerNode != null; outerNode = outerNode.child) {
        if ((outerNode.kinds & 8) != 0) {
          // A depth-first walk through delegates: node is the current candidate, and mutableVector
          // is a stack allocated only once some node has more than one delegate carrying bit 8.
          ModifierNode node = outerNode;
          NodeVector mutableVector = null;
          while (node != null) {
            if (node instanceof SemanticsModifier) {
              mergingSemanticsNode = node;
              break search;
            }
            if ((node.kinds & 8) != 0 && (node instanceof DelegatingModifierNode)) {
              ModifierNode child = ((DelegatingModifierNode) node).delegate;
              int count = 0;
              for (; child != null; child = child.child) {
                if ((child.kinds & 8) != 0) {
                  // With exactly one matching delegate, the walk descends into it without
                  // allocating. A second match pushes the pending node and every later match onto
                  // a stack that starts with capacity 16.
                  if (++count == 1) {
                    node = child;
                  } else {
                    if (mutableVector == null) {
                      mutableVector = new NodeVector(new ModifierNode[16]);
                    }
                    if (node != null) {
                      mutableVector.add(node);
                      node = null;
                    }
                    mutableVector.add(child);
                  }
                }
              }
              if (count == 1) {
                continue;
              }
            }
            // The next candidate comes from the stack; the inner loop ends once node is null.
            node = NodeVectors.pop(mutableVector);
          }
        }
        // The walk along child links stops at the first node whose aggregateKinds lacks bit 8.
        if ((outerNode.aggregateKinds & 8) == 0) {
          break;
        }
      }
    }
    mergingSemanticsNode.getClass();
    ModifierNode semanticsNode = ((ModifierNode) (SemanticsModifier) mergingSemanticsNode).node;
    SemanticsConfig configuration = layoutNode.semanticsConfiguration();
    // A missing configuration is replaced by a new SemanticsConfig, so the result always carries
    // one.
    SemanticsConfig config = configuration == null ? new SemanticsConfig() : configuration;
    return new SemanticsTreeNode(semanticsNode, includeReplacedSemantics, layoutNode, config);
  }
  /**
   * Lays out a full-size column with padding 16 that scrolls vertically and holds three sections:
   * general, feedback and about. Each section is a CategoryHeader whose remembered content lambda
   * gets the view model and callbacks it uses.
   */
  public static final void PreferenceScreen(final SettingsViewModel viewModel, ComposeState searchQuery, ComposeState isSearching, ComposeState isSystemMonet, ComposeState themePreference, Callback2 updateAppTheme, Callback2 updateTerminalTheme, Callback2 updateSystemAccent, Callback2 onToggleSystemAccent, Callback2 updateLanguage, ComposeComposer composer, final int changedFlags) {
    viewModel.getClass();
    searchQuery.getClass();
    isSearching.getClass();
    isSystemMonet.getClass();
    themePreference.getClass();
    updateAppTheme.getClass();
    updateTerminalTheme.getClass();
    updateSystemAccent.getClass();
    onToggleSystemAccent.getClass();
    updateLanguage.getClass();
    composer.startRestartGroup(1589129361);
    int dirty = changedFlags | (composer.changed(viewModel) ? 4 : 2) | (composer.changedInstance(searchQuery) ? 32 : 16) | (composer.changedInstance(isSearching) ? 256 : 128) | (composer.changedInstance(isSystemMonet) ? 2048 : 1024) | (composer.changedInstance(themePreference) ? 16384 : 8192) | (composer.changedInstance(updateAppTheme) ? 131072 : 65536) | (composer.changedInstance(updateTerminalTheme) ? 1048576 : 524288) | (composer.changedInstance(updateSystemAccent) ? 8388608 : 4194304) | (composer.changedInstance(onToggleSystemAccent) ? 67108864 : 33554432) | (composer.changedInstance(updateLanguage) ? 536870912 : 268435456);
    // 306783378 is the sum of the unchanged bits of all ten arguments, 2 + 16 + 128 + … +
    // 268435456.
    if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378)) {
      // Scroll state comes from rememberScroll, so the scroll position is kept across
      // recompositions.
      ComposeModifier modifier = ScrollSupport.verticalScroll(PaddingModifiers.paddingAll(SizeModifiers.FILL_SIZE, 16.0f), ScrollSupport.rememberScroll(composer));
      ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, AppSupport.START_QUARTER, composer, 0);
      int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap = composer.currentLocalMap();
      ComposeModifier materialized = ModifierMaterializer.materialize(composer, modifier);
      UiNodes.COMPANION.getClass();
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(LayoutTreeNode.FACTORY);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(AppSupport.SET_MEASURE_POLICY, composer, columnPolicy);
      NodeUpdater.set(AppSupport.SET_LOCAL_MAP, composer, localMap);
      Integer compositeKeyHashBoxed = compositeKeyHash;
      NodeUpdater.set(AppSupport.SET_KEY_HASH, composer, compositeKeyHashBoxed);
      NodeUpdater.applyKeyHash(composer);
      NodeUpdater.set(AppSupport.SET_MODIFIER, composer, materialized);
      String stringResource = StringResources.get(R.string.pref_cat_general, composer);
      EmptyModifier baseModifier = EmptyModifier.INSTANCE;
      ComposeModifier padding = PaddingModifiers.paddingSymmetric(baseModifier, 16.0f, 8.0f);
      // The general section gets viewModel, searchQuery, isSearching, isSystemMonet and
      // updateAppTheme. Its showDivider false is used as given because defaultFlags is 0, so this
      // header has no divider.
      CategoryHeader(stringResource, padding, false, ComposableLambdas.remember(-1794100574, new SettingsContentLambda(viewModel, searchQuery, isSearching, isSystemMonet, updateAppTheme, (byte) 2), composer), composer, 3072 | 432, 0);
      String stringResource2 = StringResources.get(R.string.pref_cat_feedback, composer);
      ComposeModifier padding2 = PaddingModifiers.paddingSymmetric(baseModifier, 16.0f, 8.0f);
      // defaultFlags 4 marks showDivider as defaulted, so CategoryHeader replaces this false with
      // true; the feedback and about sections both get a divider.
      CategoryHeader(stringResource2, padding2, false, ComposableLambdas.remember(1127769227, new FeedbackContentLambda(updateTerminalTheme, (byte) 5), composer), composer, 3072 | 48, 4);
      String stringResource3 = StringResources.get(R.string.pref_cat_about, composer);
      ComposeModifier padding3 = PaddingModifiers.paddingSymmetric(baseModifier, 16.0f, 8.0f);
      // The about section gets viewModel, updateSystemAccent, onToggleSystemAccent,
      // themePreference and updateLanguage.
      CategoryHeader(stringResource3, padding3, false, ComposableLambdas.remember(-1995989398, new SettingsContentLambda(viewModel, updateSystemAccent, onToggleSystemAccent, themePreference, updateLanguage, (byte) 3), composer), composer, 3072 | 48, 4);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scopeUpdate = composer.endRestartGroup();
    if (scopeUpdate != null) {
      scopeUpdate.updateBlock = new PreferenceScreenRestart(viewModel, searchQuery, isSearching, isSystemMonet, themePreference, updateAppTheme, updateTerminalTheme, updateSystemAccent, onToggleSystemAccent, updateLanguage, changedFlags);
    }
  }

  /**
   * Emits a full-width toggleable row: an optional icon, a column with weight 1 holding the title
   * and optional subtitle, then a switch showing checked. The toggle modifier on the row is built
   * from checked, a SemanticRole and indication.
   */
  public static final void SwitchPreferenceItem(final String title, String subtitle, final boolean checked, final ComposeState indication, IconImage icon, ComposeComposer composer, int changedFlags) {
    title.getClass();
    indication.getClass();
    composer.startRestartGroup(1563287064);
    int dirty = changedFlags | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16) | (composer.changedBoolean(checked) ? 256 : 128) | (composer.changedInstance(indication) ? 2048 : 1024) | (composer.changedInstance(icon) ? 16384 : 8192);
    // 9362 = 2 + 16 + 128 + 1024 + 8192, the unchanged bits of the five arguments.
    if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
      ComposeModifier modifier = SizeModifiers.FILL_WIDTH;
      SemanticRole role = new SemanticRole(2);
      ComposeModifier modifier2 = PaddingModifiers.paddingSymmetric(modifier.then(new ToggleNodeElement(checked, null, true, true, role, indication)), 16.0f, 12.0f);
      RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, AppSupport.CENTER_HALF, composer, 48);
      int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap = composer.currentLocalMap();
      ComposeModifier materialized = ModifierMaterializer.materialize(composer, modifier2);
      UiNodes.COMPANION.getClass();
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(LayoutTreeNode.FACTORY);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(AppSupport.SET_MEASURE_POLICY, composer, rowPolicy);
      NodeUpdater.set(AppSupport.SET_LOCAL_MAP, composer, localMap);
      Integer compositeKeyHashBoxed = compositeKeyHash;
      NodeUpdater.set(AppSupport.SET_KEY_HASH, composer, compositeKeyHashBoxed);
      NodeUpdater.applyKeyHash(composer);
      NodeUpdater.set(AppSupport.SET_MODIFIER, composer, materialized);
      if (icon != null) {
        composer.startReplaceGroup(702733455);
        // dirty >> 12 & 14 shifts icon's bits (8192/16384) into the icon call's first slot.
        IconComposables.icon(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 24.0f), ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.secondaryTextColor, composer, dirty >> 12 & 14 | 440, 0);
        SpacerComposables.spacer(composer, SizeModifiers.widthOf(16.0f));
        composer.end(false);
      } else {
        composer.startReplaceGroup(703009262);
        composer.end(false);
      }
      // Weight 1 with fill lets the text column take the width left between the icon and the
      // switch.
      ComposeModifier weightModifier = new WeightModifier(1.0f, true);
      ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, AppSupport.START_QUARTER, composer, 0);
      int compositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap2 = composer.currentLocalMap();
      ComposeModifier materialized2 = ModifierMaterializer.materialize(composer, weightModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(LayoutTreeNode.FACTORY);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(AppSupport.SET_MEASURE_POLICY, composer, columnPolicy);
      NodeUpdater.set(AppSupport.SET_LOCAL_MAP, composer, localMap2);
      LayoutHelpers.setKeyHash(compositeKeyHash2, composer, AppSupport.SET_KEY_HASH, composer);
      NodeUpdater.set(AppSupport.SET_MODIFIER, composer, materialized2);
      CompositionLocalKey themeKey = ThemeLocals.LOCAL_THEME;
      TextStyleSpec textStyle = ((ThemeValues) composer.consume(themeKey)).typography.titleStyle;
      TextComposables.text(title, null, ((ThemeValues) composer.consume(themeKey)).colors.textColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty & 14, 0, 131066);
      if (subtitle != null) {
        composer.startReplaceGroup(-1520610047);
        TextStyleSpec textStyle2 = ((ThemeValues) composer.consume(themeKey)).typography.subtitleStyle;
        TextComposables.text(subtitle, null, ((ThemeValues) composer.consume(themeKey)).colors.secondaryTextColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, dirty >> 3 & 14, 0, 131066);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1520408764);
        composer.end(false);
      }
      // Closing the text column makes the switch the row's next child.
      composer.end(true);
      SwitchStyle switchColors = SwitchStyles.DEFAULT;
      // dirty >> 6 & 14 moves checked's bits (128/256) into the switch call's first slot.
      SwitchComposables.switchControl(checked, null, SwitchArgs.DEFAULT, false, null, composer, dirty >> 6 & 14 | 432, 120);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scopeUpdate = composer.endRestartGroup();
    if (scopeUpdate != null) {
      scopeUpdate.updateBlock = new SwitchPreferenceItemRestart(title, subtitle, checked, indication, icon, changedFlags);
    }
  }
}
