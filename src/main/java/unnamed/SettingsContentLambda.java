/*
 * Emits one of four UI content blocks through a ComposeComposer, picked by the kind byte, from
 * five captured objects whose meaning changes with kind. Kind 0 draws a remove-ads screen with a
 * message host in a box, kind 1 lays out the settings screen and builds its callbacks, kind 2
 * emits the theme, language, start-tab and backup rows, and any other kind emits privacy rows and
 * the version row. Each branch first asks shouldExecute with the caller's flag word and otherwise
 * calls skipToGroupEnd. Callbacks are cached with rememberedValue and rebuilt only when their
 * input changed or the slot holds SentinelHolder.SENTINEL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.mivomex.colibri.R;

import java.util.ArrayList;
import java.util.List;

public final class SettingsContentLambda implements ContentBuilder {
    /**
     * The five Object fields are untyped slots whose contents depend on kind; kind 2, for example,
     * reads a SettingsSnapshot from activity and a backup callback from context, so the field
     * names only fit kind 1.
     */
    public final Object model;
    public final Object activity;
    public final Object onBackupClick;
    public final Object state;
    public final Object context;
    /**
     * Selects the invoke branch: 0, 1 and 2 have their own cases and every other value runs the
     * default branch.
     */
    public final byte kind;

    /**
     * Generic constructor for all kinds; arguments go to activity, model, onBackupClick, state and
     * context in that order, and must match the casts the chosen invoke branch applies to those
     * fields.
     */
    public SettingsContentLambda(Object object, Object object1, Object object2, Object object3, Object object4, byte b) {
        this.kind = b;
        this.activity = object;
        this.model = object1;
        this.onBackupClick = object2;
        this.state = object3;
        this.context = object4;
    }

    /**
     * Kind 1 constructor: fixes kind to 1 and stores the settings view model, the snapshot
     * StateCell, the backup callback, context and activity under their matching names.
     */
    public SettingsContentLambda(SettingsViewModel settingsViewModel, StateCell state, Callback2 onBackupClick, Context context, Activity activity) {
        this.kind = 1;
        this.model = settingsViewModel;
        this.state = state;
        this.onBackupClick = onBackupClick;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        UnitResult unit;
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.activity;
                PurchaseModel purchaseModel = (PurchaseModel) this.model;
                MessageHostState messageHostState = (MessageHostState) this.onBackupClick;
                StateCell mutableState = (StateCell) this.state;
                StateCell mutableState2 = (StateCell) this.context;

                ContentScope contentScope = (ContentScope) object;
                // shouldExecute receives bit 0 of the flag word and whether bits 0 and 4 together
                // differ from 16; flags 16 give (0, false), flags 17 give (1, true).
                int intValue = ((Number) object3).intValue();
                // getClass is called only for its null check; a null scope throws
                // NullPointerException here rather than later.
                contentScope.getClass();
                ComposeComposer composeComposer = (ComposeComposer) object2;
                if (composeComposer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    BaseModifier baseModifier = BaseModifier.INSTANCE;

                    // Measure policy, the composer's key hash folded to an int, the current locals
                    // and the materialized modifier are gathered first and then written to the
                    // node by the NodeUpdater.set calls below.
                    BoxMeasurePolicy Box = BoxLayouts.measurePolicy(AppSupport.BOTTOM_LEFT, false);
                    int n = Long.hashCode(composeComposer.compoundKeyHash);
                    CompositionLocals locals = composeComposer.currentLocals();

                    ComposeModifier ComposeStyle = ModifierMaterializer.materialize(composeComposer, baseModifier);
                    UiNodeDefaults.INSTANCE.getClass();
                    composeComposer.startReusableNode();
                    // While inserting, a fresh node is created from NodeConstructors.LAYOUT_NODE;
                    // otherwise the existing node is reused, and the set calls that follow apply
                    // to whichever node is current.
                    if (composeComposer.inserting) {
                        composeComposer.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composeComposer.useNode();
                    }
                    NodeUpdater.set(AppSupport.KEY_BOOLEAN, composeComposer, Box);
                    NodeUpdater.set(AppSupport.KEY_LONG, composeComposer, locals);
                    Integer keyHash = Integer.valueOf(n);
                    NodeUpdater.set(AppSupport.KEY_STRING, composeComposer, keyHash);
                    NodeUpdater.updateKeyHash(composeComposer);
                    NodeUpdater.set(AppSupport.KEY_INT, composeComposer, ComposeStyle);

                    ActionButton actionButton = ActionButton.INSTANCE;

                    // Both StateCell values are read inside the emitted content, so each run shows
                    // the current text and offer.
                    String str = (String) mutableState.getValue();
                    PurchaseOffer value = (PurchaseOffer) mutableState2.getValue();

                    // The bitwise | rather than || makes both changedInstance calls run every
                    // time, even when the first already returns true.
                    boolean changed = composeComposer.changedInstance(activity) | composeComposer.changedInstance(purchaseModel);
                    Object remembered = composeComposer.rememberedValue();
                    // The ActivityCallback is rebuilt only when the activity or purchase model
                    // instance changed or the slot is still SENTINEL; otherwise the cached
                    // callback is passed on.
                    if (changed || remembered == SentinelHolder.SENTINEL) {
                        remembered = new ActivityCallback(activity, purchaseModel);
                        composeComposer.updateRememberedValue(remembered);
                    }
                    RemoveAdsScreen.RemoveAdsContent(str, value, (Callback2) remembered, composeComposer, 0);
                    // The message host is emitted after the remove-ads content in the same box,
                    // aligned to TOP_CENTER through ActionButton.align.
                    MessageHost.show(messageHostState, actionButton.align(baseModifier, AppSupport.TOP_CENTER), null, composeComposer, 6, 4);

                    // end(true) closes the node started by startReusableNode; the else branch
                    // starts no node, so it only skips.
                    composeComposer.end(true);
                } else {
                    composeComposer.skipToGroupEnd();
                }
                unit = UnitResult.INSTANCE;
                break;
            case 1:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.model;
                StateCell mutableState3 = (StateCell)this.state;
                Callback2 callback2 = (Callback2)this.onBackupClick;
                Context context = (Context)this.context;
                Activity activity2 = (Activity)this.activity;
                ContentPadding contentPadding = (ContentPadding)object;

                int intValue2 = ((Number)object3).intValue();
                contentPadding.getClass();
                ComposeComposer composeComposer2 = (ComposeComposer)object2;
                // When mask 6 of the flags carries nothing about contentPadding, the composer is
                // asked and 4 is added if it changed, 2 if not; flags 0 with unchanged padding
                // become 2, and 2 & 0x13 = 2 differs from 18, so content runs.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= !composeComposer2.changed(contentPadding) ? 2 : 4;
                }
                // Flags 18 (bit 4 plus the unchanged marker 2) with bit 0 clear give
                // shouldExecute(0, false), while flags 0 with changed padding become 4 and give
                // (0, true).
                if (composeComposer2.shouldExecute(intValue2 & 1, (intValue2 & 0x13) != 18)) {
                    BaseModifier baseModifier2 = BaseModifier.INSTANCE;

                    // The incoming ContentPadding is applied to the box modifier, unlike kind 0
                    // which materializes the plain base modifier.
                    ComposeModifier paddedModifier = ModifierExtensions.padded(baseModifier2, contentPadding);
                    BoxMeasurePolicy Box2 = BoxLayouts.measurePolicy(AppSupport.BOTTOM_LEFT, false);
                    int n2 = Long.hashCode(composeComposer2.compoundKeyHash);
                    CompositionLocals locals2 = composeComposer2.currentLocals();
                    ComposeModifier ComposeStyle2 = ModifierMaterializer.materialize(composeComposer2, paddedModifier);
                    UiNodeDefaults.INSTANCE.getClass();
                    composeComposer2.startReusableNode();
                    if (composeComposer2.inserting) {
                        composeComposer2.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composeComposer2.useNode();
                    }
                    NodeUpdater.set(AppSupport.KEY_BOOLEAN, composeComposer2, Box2);
                    NodeUpdater.set(AppSupport.KEY_LONG, composeComposer2, locals2);
                    Integer keyHash2 = Integer.valueOf(n2);
                    NodeUpdater.set(AppSupport.KEY_STRING, composeComposer2, keyHash2);
                    NodeUpdater.updateKeyHash(composeComposer2);
                    NodeUpdater.set(AppSupport.KEY_INT, composeComposer2, ComposeStyle2);

                    SettingsSnapshot settingsSnapshot = (SettingsSnapshot)mutableState3.getValue();

                    // rememberedValue takes no key, so each cached value below is matched by the
                    // order of calls; the eight remember blocks must keep their order and count,
                    // or values would be paired with the wrong checks and casts.
                    boolean changed2 = composeComposer2.changedInstance(settingsViewModel);
                    Object remembered2 = composeComposer2.rememberedValue();

                    // Theme, start-tab and analytics handlers are SettingsAction instances over
                    // the view model with modes 0, 1 and 2, each rebuilt only when the view model
                    // instance changes.
                    if (changed2 || remembered2 == SentinelHolder.SENTINEL) {
                        remembered2 = new SettingsAction(settingsViewModel, (byte)0);
                        composeComposer2.updateRememberedValue(remembered2);
                    }
                    ComposeState changeTheme = (ComposeState)remembered2;
                    // The locale handler depends on the StateCell rather than the view model, so
                    // the check is changed(mutableState3); it is a StateSetterLambda of kind 7,
                    // which compares the chosen tag with the snapshot's languageTag.
                    boolean changed3 = composeComposer2.changed(mutableState3);
                    Object remembered3 = composeComposer2.rememberedValue();

                    if (changed3 || remembered3 == SentinelHolder.SENTINEL) {
                        remembered3 = new StateSetterLambda(mutableState3, (byte)7);
                        composeComposer2.updateRememberedValue(remembered3);
                    }
                    ComposeState changeLocale = (ComposeState)remembered3;
                    boolean changed4 = composeComposer2.changedInstance(settingsViewModel);
                    Object remembered4 = composeComposer2.rememberedValue();

                    if (changed4 || remembered4 == SentinelHolder.SENTINEL) {
                        remembered4 = new SettingsAction(settingsViewModel, (byte)1);
                        composeComposer2.updateRememberedValue(remembered4);
                    }
                    ComposeState changeStartTab = (ComposeState)remembered4;
                    boolean changed5 = composeComposer2.changedInstance(settingsViewModel);
                    Object remembered5 = composeComposer2.rememberedValue();

                    if (changed5 || remembered5 == SentinelHolder.SENTINEL) {
                        remembered5 = new SettingsAction(settingsViewModel, (byte)2);
                        composeComposer2.updateRememberedValue(remembered5);
                    }
                    ComposeState changeAnalytics = (ComposeState)remembered5;
                    boolean changed6 = composeComposer2.changedInstance(context);
                    Object remembered6 = composeComposer2.rememberedValue();

                    if (changed6 || remembered6 == SentinelHolder.SENTINEL) {
                        // The three context-based callbacks are SessionStoreProvider modes 5, 6
                        // and 7, each rebuilt only when the context instance changes; modes 6 and
                        // 7 become the last two callbacks of PreferenceScreen.
                        remembered6 = new SessionStoreProvider(context, (byte)5);
                        composeComposer2.updateRememberedValue(remembered6);
                    }
                    Callback2 checkForUpdate = (Callback2)remembered6;

                    boolean changed7 = composeComposer2.changedInstance(activity2);
                    Object remembered7 = composeComposer2.rememberedValue();

                    if (changed7 || remembered7 == SentinelHolder.SENTINEL) {
                        // ActivityCallback is built from the activity alone here, unlike kind 0
                        // which also passes the purchase model.
                        remembered7 = new ActivityCallback(activity2);
                        composeComposer2.updateRememberedValue(remembered7);
                    }
                    Callback2 callback22 = (Callback2)remembered7;
                    boolean changed8 = composeComposer2.changedInstance(context);
                    Object remembered8 = composeComposer2.rememberedValue();
                    if (changed8 || remembered8 == SentinelHolder.SENTINEL) {
                        remembered8 = new SessionStoreProvider(context, (byte)6);
                        composeComposer2.updateRememberedValue(remembered8);
                    }
                    boolean changed9 = composeComposer2.changedInstance(context);
                    Object remembered9 = composeComposer2.rememberedValue();

                    if (changed9 || remembered9 == SentinelHolder.SENTINEL) {
                        remembered9 = new SessionStoreProvider(context, (byte)7);
                        composeComposer2.updateRememberedValue(remembered9);
                    }
                    // callback2, the backup handler from the constructor, is passed straight
                    // through without caching.
                    PreferenceScreenKt.PreferenceScreen(settingsSnapshot, changeTheme, changeLocale, changeStartTab, changeAnalytics, callback2, checkForUpdate, callback22, (Callback2)remembered8, (Callback2)remembered9, composeComposer2, 0);

                    composeComposer2.end(true);
                } else {
                    composeComposer2.skipToGroupEnd();
                }

                unit = UnitResult.INSTANCE;
                break;
            case 2:
                SettingsSnapshot settingsSnapshot2 = (SettingsSnapshot)this.activity;
                ComposeState changeTheme2 = (ComposeState)this.model;
                ComposeState changeLocale2 = (ComposeState)this.onBackupClick;
                ComposeState changeStartTab2 = (ComposeState)this.state;
                Callback2 backup = (Callback2)this.context;

                ContentScope contentScope2 = (ContentScope)object;
                int intValue3 = ((Number)object3).intValue();
                contentScope2.getClass();
                ComposeComposer composeComposer3 = (ComposeComposer)object2;
                if (composeComposer3.shouldExecute(intValue3 & 1, (intValue3 & 0x11) != 16)) {
                    String themeTitle = ResourceLookup.string(R.string.theme, composeComposer3);
                    // Theme values are built from NightModeStore.VALID_MODES as decimal strings,
                    // the same form String.valueOf gives an int themeMode, so a mode of 2 appears
                    // as "2" both as the current value and in themeValues.
                    String themeValue = String.valueOf(settingsSnapshot2.themeMode);
                    List themeEntries = ArrayUtils.asList(ResourceLookup.stringArray(R.array.ui_modes, composeComposer3));
                    Iterable validModes = (Iterable) NightModeStore.VALID_MODES;
                    ArrayList themeValues = new ArrayList<>(CollectionUtils2.sizeOrDefault(validModes, 10));
                    for (Number number : (Iterable<Number>) validModes) {
                        themeValues.add(String.valueOf(number.intValue()));
                    }
                    // Theme and start-tab handlers are wrapped in ChoiceHandler modes 3 and 4,
                    // each rebuilt only when the wrapped ComposeState changes, while the language
                    // dialog receives changeLocale2 unwrapped.
                    boolean changed10 = composeComposer3.changed(changeTheme2);
                    Object remembered10 = composeComposer3.rememberedValue();
                    if (changed10 || remembered10 == SentinelHolder.SENTINEL) {
                        remembered10 = new ChoiceHandler(changeTheme2, (byte)3);
                        composeComposer3.updateRememberedValue(remembered10);
                    }
                    PreferenceScreenKt.PreferenceDialog(themeTitle, themeValue, themeEntries,
                            themeValues, (ComposeState)remembered10, PainterLoader.load(R.drawable.pref_dark_mode, composeComposer3, 0), composeComposer3, 262144);
                    // Language entries and values come from two parallel string arrays, and the
                    // current value is the snapshot's languageTag as stored.
                    PreferenceScreenKt.PreferenceDialog(ResourceLookup.string(R.string.language, composeComposer3), settingsSnapshot2.languageTag,
                            ArrayUtils.asList(ResourceLookup.stringArray(R.array.languages, composeComposer3)), ArrayUtils.asList(ResourceLookup.stringArray(R.array.languages_values, composeComposer3)), changeLocale2, PainterLoader.load(R.drawable.ic_translate_black_24dp, composeComposer3, 0), composeComposer3, 262144);
                    String startTabTitle = ResourceLookup.string(R.string.pref_start_tab, composeComposer3);
                    String startTabValue = String.valueOf(settingsSnapshot2.startTab);
                    List startTabEntries = ArrayUtils.asList(ResourceLookup.stringArray(R.array.start_tab, composeComposer3));
                    List startTabValues = ArrayUtils.asList(ResourceLookup.stringArray(R.array.start_tab_values, composeComposer3));
                    boolean changed11 = composeComposer3.changed(changeStartTab2);
                    Object remembered11 = composeComposer3.rememberedValue();
                    if (changed11 || remembered11 == SentinelHolder.SENTINEL) {
                        remembered11 = new ChoiceHandler(changeStartTab2, (byte)4);
                        composeComposer3.updateRememberedValue(remembered11);
                    }
                    PreferenceScreenKt.PreferenceDialog(startTabTitle, startTabValue,
                            startTabEntries, startTabValues, (ComposeState)remembered11, PainterLoader.load(R.drawable.pref_start_up, composeComposer3, 0), composeComposer3, 262144);
                    // The backup row has no summary (null) and gets backup as its callback.
                    PreferenceScreenKt.PreferenceItem(ResourceLookup.string(R.string.backup_and_restore, composeComposer3), null, PainterLoader.load(R.drawable.ic_baseline_receipt_long_24, composeComposer3, 0), backup, composeComposer3, 512, 2);
                } else {
                    composeComposer3.skipToGroupEnd();
                }

                unit = UnitResult.INSTANCE;
                break;
            default:
                SettingsSnapshot settingsSnapshot3 = (SettingsSnapshot)this.activity;
                Callback2 checkForUpdate2 = (Callback2)this.context;
                Callback2 manageAdsConsent = (Callback2)this.model;
                ComposeState changeCollectAnalytics = (ComposeState)this.state;
                Callback2 callback23 = (Callback2)this.onBackupClick;

                ContentScope contentScope3 = (ContentScope)object;
                int intValue4 = ((Number)object3).intValue();
                contentScope3.getClass();
                ComposeComposer composeComposer4 = (ComposeComposer)object2;
                if (composeComposer4.shouldExecute(intValue4 & 1, (intValue4 & 0x11) != 16)) {
                    // Each branch opens a replace group with its own key and closes it with
                    // end(false); the hidden case opens and closes an empty group, so a group is
                    // present whichever branch runs.
                    if (!settingsSnapshot3.privacyItemsHidden) {
                        composeComposer4.startReplaceGroup(1302130123);
                        // With consent required only the consent-management row is shown;
                        // otherwise the privacy policy row and an analytics switch appear, the
                        // switch showing analyticsEnabled and calling changeCollectAnalytics.
                        if (settingsSnapshot3.consentRequired) {
                            composeComposer4.startReplaceGroup(1302177987);
                            PreferenceScreenKt.PreferenceItem(ResourceLookup.string(R.string.manage_gdpr_consent, composeComposer4), null,
                                    PainterLoader.load(R.drawable.outline_privacy_tip_24, composeComposer4, 0), manageAdsConsent, composeComposer4, 512, 2);
                            composeComposer4.end(false);
                        } else {
                            composeComposer4.startReplaceGroup(1302459312);
                            PreferenceScreenKt.PreferenceItem(ResourceLookup.string(R.string.privacy_policy, composeComposer4), null,
                                    PainterLoader.load(R.drawable.outline_privacy_tip_24, composeComposer4, 0), callback23, composeComposer4, 512, 2);
                            PreferenceScreenKt.SwitchPreferenceItem(ResourceLookup.string(R.string.title_analytics, composeComposer4), ResourceLookup.string(R.string.summary_analytics_enabled, composeComposer4),
                                    settingsSnapshot3.analyticsEnabled, changeCollectAnalytics, PainterLoader.load(R.drawable.ic_update_black_24dp, composeComposer4, 0), composeComposer4, 32768);
                            composeComposer4.end(false);
                        }
                        // Closes the outer group opened with key 1302130123 after the inner group
                        // has closed; these end calls must stay paired with their
                        // startReplaceGroup calls in this nesting.
                        composeComposer4.end(false);
                    } else {
                        composeComposer4.startReplaceGroup(1303157432);
                        composeComposer4.end(false);
                    }
                    // The version row lies outside the privacy groups, so it is emitted whether or
                    // not privacy items are hidden; it shows appVersion and runs checkForUpdate2.
                    PreferenceScreenKt.PreferenceItem(ResourceLookup.string(R.string.pref_app_version, composeComposer4), settingsSnapshot3.appVersion, PainterLoader.load(R.drawable.baseline_info_24, composeComposer4, 0), checkForUpdate2, composeComposer4, 512, 0);
                } else {
                    composeComposer4.skipToGroupEnd();
                }

                unit = UnitResult.INSTANCE;
        }

        return unit;
    }
}
