/*
 * Compose UI for the remove-ads offer. RemoveAdsContent lays out a column with a bold title, a row
 * with the upgrade label and the price, and two feature rows drawn by ProAdsBanner. Next comes
 * either a progress indicator with a connecting message or the purchase button, then a footer row
 * about a one-time purchase. Both composables build a dirty mask from their arguments, hand a skip
 * condition to shouldExecute, and register a lambda so the scope can rerun them with the same
 * arguments. throwSerializerNotFound builds the error for a missing polymorphic serializer.
 */
package unnamed;

import com.mivomex.colibri.R;

import java.util.Locale;

public abstract class RemoveAdsScreen {

    /**
     * Draws one feature row that fills the width and is centered vertically: a 24 dp icon tinted
     * onSurfaceVariant, a 12 dp gap, then the body text from textRes.
     */
    public static final void ProAdsBanner(int iconRes, int textRes, ComposeComposer composer, int changed) {
        composer.startRestartGroup(47570430);
        // Each argument gets its own bits in dirty. iconRes reports 4 when changed and 2 when
        // unchanged, and textRes reports 32 or 16. These are combined with the caller's bits in
        // changed.
        int dirty = changed | (composer.changedInt(iconRes) ? 4 : 2) | (composer.changedInt(textRes) ? 32 : 16);
        // 0x13 keeps bit 0 and the two unchanged bits, and the condition is false only when the
        // result is exactly 18. Example: changed = 0 with both ids unchanged gives 2 | 16 = 18,
        // which fails the condition. A changed textRes gives 2 | 32, which masks to 2, so the
        // condition holds.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            VerticalBias centerVertically = UiConstants.CENTER_VERTICALLY;
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compositionKey);
            PersistentCompositionLocalMap localMap = composer.currentCompositionLocalScope();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            // A node is created only while inserting. Otherwise the existing node is reused, and
            // the setters below update it.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(UiConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            Updater.set(UiConstants.SET_LOCAL_MAP, composer, localMap);
            Integer hashKey = hash;
            Updater.set(UiConstants.SET_KEY_HASH, composer, hashKey);
            Updater.applyKeyHash(composer);
            Updater.set(UiConstants.SET_MODIFIER, composer, materializeModifier);
            // dirty & 0xe forwards iconRes's own changed bits to painterResource.
            Painter painter = PainterResources.painterResource(iconRes, composer, dirty & 0xe);
            CompositionLocal localTheme = LocalsTheme.LOCAL_THEME;
            long tint = ((ThemeValues) composer.consume(localTheme)).colors.onSurfaceVariant;
            IconComposables.Icon(painter, null, SizeModifiers.size(ModifierCompanion.INSTANCE, 24.0F), tint, composer, 440, 0);
            Spacer.Spacer(composer, SizeModifiers.width(12.0F));
            String text = StringResources_androidKt.stringResource(textRes, composer);
            TextStyle textStyle = ((ThemeValues) composer.consume(localTheme)).typography.bodyMedium;
            TextKt.Text(text, null, ((ThemeValues) composer.consume(localTheme)).colors.onSurface, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the original arguments and changed, not dirty, so a rerun computes its mask
            // afresh.
            scope.updateScope = new ThreeIntLambda(iconRes, textRes, changed, (byte) 0);
        }
    }

    /**
     * Shows the purchase offer for the given price and ads mode. onRemoveAds is the button's click
     * action.
     */
    public static final void RemoveAdsContent(String price, AdsMode adsMode, Callback2 onRemoveAds, ComposeComposer composer, int changed) {
        composer.startRestartGroup(-769425107);
        // price uses bits 4/2, adsMode (compared by ordinal) uses 32/16, and onRemoveAds uses
        // 256/128.
        int dirty = changed | (composer.changedString(price) ? 4 : 2) | (composer.changedInt(adsMode.ordinal()) ? 32 : 16)
                | (composer.changedObject(onRemoveAds) ? 256 : 128);
        // 0x93 keeps bit 0 and the three unchanged bits. 146 is 2 | 16 | 128, the value when no
        // argument changed, and it makes the condition false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int length = price.length();
            AdsMode none = AdsMode.NONE;
            // no price and no purchase yet: still connecting to the store
            boolean connecting = length == 0 && adsMode == none;
            FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            Modifier columnModifier = PaddingModifiers.padding(
                    InsetModifiers.withInsets(PaddingModifiers.symmetricPadding(fillWidth, 24.0F, 0.0F, 2)), 0.0F, 0.0F, 0.0F, 32.0F, 7);
            HorizontalBias centerHorizontally = UiConstants.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, centerHorizontally, composer, 48);
            int hash = Long.hashCode(composer.compositionKey);
            PersistentCompositionLocalMap localMap = composer.currentCompositionLocalScope();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // This reusable node is the outer column and is closed by the last endGroup(true). The
            // price row and the footer each open and close their own node inside it.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = UiConstants.SET_LOCAL_MAP;
            Updater.set(setLocalMap, composer, localMap);
            Integer hashKey = hash;
            NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, hashKey);
            Updater.applyKeyHash(composer);
            NodeSetter setModifier = UiConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materializeModifier);
            String title = StringResources_androidKt.stringResource(R.string.title_remove_ads, composer);
            TextStyle headline = Theme.typography(composer).headlineSmall;
            FontWeights bold = FontWeights.BOLD;
            // Copies headlineSmall with only the font weight replaced by bold.
            TextStyle titleStyle = TextStyle.copyWith(headline, 0L, bold, null, 0L, 0L, null, null, 16777211);
            long onSurface = Theme.colors(composer).onSurface;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            TextKt.Text(title, PaddingModifiers.padding(companion, 0.0F, 0.0F, 0.0F, 16.0F, 7), onSurface, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    48, 0, 131064);
            Modifier rowModifier = PaddingModifiers.padding(fillWidth, 0.0F, 0.0F, 0.0F, 16.0F, 7);
            VerticalBias centerVertically = UiConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.CENTER, centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.compositionKey);
            PersistentCompositionLocalMap rowLocalMap = composer.currentCompositionLocalScope();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocalMap, composer, rowLocalMap);
            LayoutHelpers.setKeyHash(rowHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, rowMaterialized);
            String upgrade = StringResources_androidKt.stringResource(R.string.upgrade_to_pro, composer);
            Locale locale = Locale.ROOT;
            // Locale.ROOT makes the upper-casing independent of the device language, so letters
            // such as i do not turn into locale-specific forms.
            String upgradeUpper = upgrade.toUpperCase(locale);
            TextStyle upgradeStyle = Theme.typography(composer).titleMedium;
            TextKt.Text(upgradeUpper, null, Theme.colors(composer).onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, upgradeStyle, composer, 0, 0, 131066);
            TextStyle priceStyle = Theme.typography(composer).titleMedium;
            // dirty & 0xe forwards price's changed bits to this Text, whose text argument is
            // price.
            TextKt.Text(price, null, Theme.colors(composer).onSurface, null, 0L, bold, 0L, null, 0L, 0, false, 0, 0, priceStyle, composer, dirty & 0xe | 0x180000, 0,
                    131002);
            composer.endGroup(true);
            // The feature rows sit directly in the column, after the closed price row, separated
            // by a 12 dp spacer.
            ProAdsBanner(R.drawable.ic_baseline_not_interested_24, R.string.feature_no_ads, composer, 0);
            Spacer.Spacer(composer, SizeModifiers.height(companion, 12.0F));
            ProAdsBanner(R.drawable.ic_baseline_free_breakfast_24, R.string.feature_coffee_for_developer, composer, 0);
            // connecting is true only for an empty price together with adsMode NONE. In that case
            // a progress indicator and a message take the button's place.
            if (connecting) {
                // Each branch opens a replace group under its own key and closes it before the
                // footer, which keeps the two alternatives apart.
                composer.startReplaceGroup(1502325544);
                ProgressIndicators.circularProgress(PaddingModifiers.padding(companion, 0.0F, 16.0F, 0.0F, 0.0F, 13), 0L, 0.0F, 0, 0.0F, composer, 6, 62);
                String connectingText = StringResources_androidKt.stringResource(R.string.connecting_to_google_play, composer);
                Modifier connectingModifier = PaddingModifiers.padding(companion, 0.0F, 8.0F, 0.0F, 0.0F, 13);
                TextStyle connectingStyle = Theme.typography(composer).bodySmall;
                TextKt.Text(connectingText, connectingModifier, Theme.colors(composer).onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, connectingStyle, composer, 48, 0, 131064);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1502784220);
                Modifier buttonModifier = PaddingModifiers.padding(fillWidth, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                // The button is enabled only when nothing is purchased and a price is known.
                // Example: with adsMode other than NONE, the button shows disabled, labelled by
                // ModeTextLambda from the mode and the price.
                boolean enabled = adsMode == none && price.length() > 0;
                PaddingValues defaultPadding = ButtonDefaults.CONTENT_PADDING;
                ButtonColors buttonColors = ButtonDefaults.colors(Theme.colors(composer).primary, 0L, composer, 14);
                // dirty >> 6 shifts onRemoveAds's bits, 256 and 128, down to 4 and 2, the slot of
                // the button's first argument.
                Buttons.Button(onRemoveAds, buttonModifier, enabled, ((ThemeValues) composer.consume(LocalsTheme.LOCAL_THEME)).shapes.medium, buttonColors, null, null,
                        ComposableLambdas.rememberComposableLambda(-489050141, new ModeTextLambda(adsMode, price, (byte) 4), composer), composer, dirty >> 6 & 0xe | 0x30000030, 480);
                composer.endGroup(false);
            }
            Modifier footerModifier = PaddingModifiers.padding(companion, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            RowMeasurePolicy footerPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
            int footerHash = Long.hashCode(composer.compositionKey);
            PersistentCompositionLocalMap footerLocalMap = composer.currentCompositionLocalScope();
            Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, footerPolicy);
            Updater.set(setLocalMap, composer, footerLocalMap);
            LayoutHelpers.setKeyHash(footerHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, footerMaterialized);
            Painter checkPainter = PainterResources.painterResource(R.drawable.ic_baseline_check_circle_24, composer, 0);
            long secondary = Theme.colors(composer).secondary;
            IconComposables.Icon(checkPainter, null, SizeModifiers.size(companion, 16.0F), secondary, composer, 440, 0);
            Spacer.Spacer(composer, SizeModifiers.width(8.0F));
            // Upper-cased with the same root locale as the upgrade label.
            String oneTime = StringResources_androidKt.stringResource(R.string.one_time_no_subscription, composer).toUpperCase(locale);
            TextStyle footerStyle = Theme.typography(composer).bodySmall;
            TextKt.Text(oneTime, null, Theme.colors(composer).onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, footerStyle, composer, 0, 0, 131066);
            composer.endGroup(true);
            // Closes the outer column opened at the top of the body.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores price, adsMode, onRemoveAds and the caller's changed flags for a later rerun
            // of this function.
            scope.updateScope = new FourArgLambda(price, adsMode, onRemoveAds, changed, (byte) 5);
        }
    }

    /**
     * Always throws SerializationException. With no serial name, the message says the class
     * discriminator was missing and no default serializer was registered. Otherwise it names the
     * subclass and lists what is needed to register it. Both messages name the base class of the
     * polymorphic scope.
     */
    public static final void throwSerializerNotFound(SerialDescriptor serialDescriptor, SerialModule serialModule, String str) {
        // getClass() only forces a NullPointerException when the module is null.
        serialModule.getModule().getClass();
        String scopeText = "in the polymorphic scope of '" + ((KClassRef) serialModule.getModule()).getSimpleName() + '\'';
        if (str == null) {
            throw new SerializationException("Class discriminator was missing and no default serializers were registered " + scopeText + '.');
        }
        throw new SerializationException("Serializer for subclass '" + str + "' is not found " + scopeText + ".\nCheck if class with serial name '" + str + "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '" + str + "' has to be '@Serializable', and the base class '" + ((KClassRef) serialModule.getModule()).getSimpleName() + "' has to be sealed and '@Serializable'.");
    }
}
