/*
 * Implements one ComposableFunction whose invoke(a, b) dispatches on the byte kind, fixed at
 * construction, to one of thirty branches. Branches 0–6 take a HostNode and push one property onto
 * the View behind it, 7 and 8 compare values, and 10 and 11 are join steps that separate items
 * with ", ". The rest take a composer plus an int of change flags and emit Compose content. Most
 * of those share one gate: bit 0 of the int, and whether its low two bits differ from 2, go to
 * shouldExecute, and on false the composer skips to the end of the group instead of emitting
 * anything.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.mivomex.colibri.R;

import java.util.Arrays;

// Two-argument lambda whose behaviour is selected by kind.
public final class ComposeScreenLambda implements ComposableFunction
{
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own case, and every other value,
     * negatives included, falls to the default branch that draws the delete icon.
     */
    public final byte kind;

    /**
     * The arity argument is ignored: instances built this way always get kind 9, the branch that
     * only records a trace key.
     */
    public ComposeScreenLambda(int arity)
    {
        this.kind = 9;
    }

    public ComposeScreenLambda(byte kind)
    {
        this.kind = kind;
    }

    /**
     * Casts a and b to whatever the chosen branch expects, so a pair of the wrong types for this
     * kind throws ClassCastException. Most branches return UnitValue.INSTANCE. Kind 0 can return
     * null, 7 returns EmptyResult.INSTANCE, 8 returns a Boolean, and 10 and 11 return the grown
     * accumulator. Kinds 16 and 23 return null when no store owner is provided.
     */
    @Override
    public Object invoke(Object a, Object b)
    {
        // Shared by the composer branches: c is the composer, arg1 is the change-flags int, and
        // changed is its bit 0.
        ComposeComposer c;
        int arg1;
        int changed;

        switch (kind)
        {
            case 0:
            {
                HostNode node = (HostNode) a;
                return progression(node, (LayoutDirectionValue) b);
            }

            case 1:
            {
                HostNode node = (HostNode) a;
                setUpdate(node, (ComposeState) b);
                return UnitValue.INSTANCE;
            }

            case 2:
            {
                HostNode node = (HostNode) a;
                setRelease(node, (ComposeState) b);
                return UnitValue.INSTANCE;
            }

            case 3:
            {
                HostNode node = (HostNode) a;
                setModifier(node, (ComposeModifier) b);
                return UnitValue.INSTANCE;
            }

            case 4:
            {
                HostNode node = (HostNode) a;
                viewDensity(node, (DensityScale) b);
                return UnitValue.INSTANCE;
            }

            case 5:
            {
                HostNode node = (HostNode) a;
                viewLifecycle(node, (SessionOwner) b);
                return UnitValue.INSTANCE;
            }

            case 6:
            {
                HostNode node = (HostNode) a;
                viewSavedState(node, (SavedStateOwner) b);
                return UnitValue.INSTANCE;
            }

            case 7:
            {
                ComparableValue value = (ComparableValue) a;
                ComparableValue other = (ComparableValue) b;
                compare(value, other);
                return EmptyResult.INSTANCE;
            }

            case 8:
            {
                ExitPhase current = (ExitPhase) a;
                ExitPhase target = (ExitPhase) b;
                // True only for the pair (PostExit, PostExit); equal phases other than PostExit,
                // or any mixed pair, give false.
                return current == target && target == ExitPhase.PostExit;
            }

            case 9:
            {
                c = (ComposeComposer) a;
                arg1 = ((Integer) b).intValue();
                // Unlike the other composer branches, this one never consults shouldExecute; it
                // records the trace key on every call.
                ComposeRuntimeHelper.traceKey(ComposeUtils.keyOf(1), c);
                return UnitValue.INSTANCE;
            }

            case 10:
            {
                String text = (String) a;
                Segment segment = (Segment) b;
                return accumulateSegment(text, segment);
            }

            case 11:
            {
                StringBuilder sb = (StringBuilder) a;
                Element element = (Element) b;
                return appendElement(sb, element);
            }

            case 12:
            {
                c = (ComposeComposer) a;
                arg1 = ((Integer) b).intValue();
                // Gate used by the composer branches: changed is bit 0, and execute is false only
                // when the low two bits are exactly 2. For example, arg1 = 2 gives changed 0 and
                // execute false, and arg1 = 3 gives changed 1 and execute true. arg1 = 6 also
                // gives execute false.
                changed = arg1 & 1;
                boolean execute = (arg1 & 3) != 2;
                // When the composer reports nothing to do, skipToGroupEnd moves it past this
                // group's content.
                if (!c.shouldExecute(changed, execute))
                    c.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }

            case 13:
            {
                c = (ComposeComposer) a;
                arg1 = ((Integer) b).intValue();
                changed = arg1 & 1;
                boolean execute = (arg1 & 3) != 2;
                if (!c.shouldExecute(changed, execute))
                    c.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }

            case 14:
                return invokeUpcomingDrawTitle(a, b);

            case 15:
                return invokeUpcomingDrawMessage(a, b);

            case 16:
                return composeContent(a, b);

            case 17:
            {
                c = (ComposeComposer) a;
                arg1 = ((Integer) b).intValue();
                changed = arg1 & 1;
                boolean execute = (arg1 & 3) != 2;
                // Kind 17 emits only trace key 0 when executing; otherwise it skips the group.
                if (c.shouldExecute(changed, execute))
                    ComposeRuntimeHelper.traceKey(0, c);
                else
                    c.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }

            case 18:
                return invokeCropFreeIcon(a, b);

            case 19:
                return invokeScanLabel(a, b);

            case 20:
                return invokeReceiptList(a, b);

            case 21:
                return invokeReceiptListLabel(a, b);

            case 22:
                return invokeRemoveAds(a, b);

            case 23:
            {
                c = (ComposeComposer) a;
                arg1 = ((Integer) b).intValue();
                changed = arg1 & 1;
                boolean execute = (arg1 & 3) != 2;
                if (!c.shouldExecute(changed, execute))
                {
                    c.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }

                // The view model needs a store owner supplied through the composition locals.
                // Without one, the message is reported and the branch returns null instead of
                // UnitValue.
                StoreOwner owner = LocalStoreOwners.current(c);
                if (owner == null)
                {
                    ErrorLogger.reportMessage("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }

                ViewModelKey viewModelKey = ViewModelKeys.keyFor(owner);
                // Obtains the PeriodViewModel from the owner under a key derived from that same
                // owner.
                PeriodViewModel viewModel = (PeriodViewModel) ViewModelHelper.createViewModel(ClassReferences.of(PeriodViewModel.class), owner, null, null, viewModelKey, c);
                // Collects the view model's state as composition state and reads its current value
                // for this pass.
                PeriodState period = (PeriodState) StateHelper.collectAsState(viewModel.state, c).getValue();
                boolean viewModelChanged = c.changedInstance(viewModel);
                // Remember pattern: rememberedValue yields SENTINEL when the slot is empty. A
                // setPeriod method reference is therefore built on first composition, or whenever
                // changedInstance reports a different view model, which keeps the setter bound to
                // the current instance.
                Object setter = c.rememberedValue();
                if (viewModelChanged || setter == SentinelHolder.SENTINEL)
                {
                    MethodReference reference = new MethodReference(1, viewModel, PeriodViewModel.class, "setPeriod", "setPeriod(Ljava/lang/String;)V", 0, (byte) 1);
                    c.updateRememberedValue(reference);
                    setter = reference;
                }

                // The remembered reference reaches the selector as the callable that sets the
                // period, passed through a cast to ComposeState.
                PeriodSelector.show(period, (ComposeState) (ReflectedFunction) setter, c, 0);
                return UnitValue.INSTANCE;
            }

            case 24:
                return invokeProgressIcon(a, b);

            case 25:
                // Kind 25 only applies the gate and emits nothing.
                return skipIfUnchanged((ComposeComposer) a, ((Integer) b).intValue());

            case 26:
                return invokeMoreOptionsIcon(a, b);

            case 27:
                return invokeReceiptBackIcon(a, b);

            case 28:
                return invokeCloseIcon(a, b);

            default:
                return invokeDeleteIcon(a, b);
        }
    }

    /**
     * Maps the direction's ordinal onto View.setLayoutDirection: 0 becomes 0 (left-to-right) and 1
     * becomes 1 (right-to-left). Any other ordinal is reported as unexpected, and null is returned
     * without touching the view.
     */
    private static UnitValue progression(HostNode node, LayoutDirectionValue dir)
    {
        View view = NodeViews.viewOf(node);
        int value = 0;
        int ordinal = dir.ordinal();
        if (ordinal != 0)
        {
            if (ordinal != 1)
            {
                ErrorLogger.reportUnexpected();
                return null;
            }

            value = 1;
        }

        view.setLayoutDirection(value);
        return UnitValue.INSTANCE;
    }

    /**
     * This setter and the five below each resolve the View behind the HostNode through NodeViews
     * and forward a single value to it; they keep no state of their own.
     */
    private static void setUpdate(HostNode node, ComposeState value)
    {
        NodeViews.viewOf(node).setUpdateBlock(value);
    }

    private static void setRelease(HostNode node, ComposeState value)
    {
        NodeViews.viewOf(node).setReleaseBlock(value);
    }

    private static void setModifier(HostNode node, ComposeModifier value)
    {
        NodeViews.viewOf(node).setModifier(value);
    }

    private static void viewDensity(HostNode node, DensityScale value)
    {
        NodeViews.viewOf(node).setDensity(value);
    }

    private static void viewLifecycle(HostNode node, SessionOwner value)
    {
        NodeViews.viewOf(node).setLifecycleOwner(value);
    }

    private static void viewSavedState(HostNode node, SavedStateOwner value)
    {
        NodeViews.viewOf(node).setSavedStateRegistryOwner(value);
    }

    /**
     * Ignores both arguments and always returns the shared EmptyResult, so kind 7 has no effect
     * beyond its casts.
     */
    private static EmptyResult compare(ComparableValue a, ComparableValue b)
    {
        return EmptyResult.INSTANCE;
    }

    /**
     * Fold step for joining segments: an empty accumulator is replaced by the segment's text, and
     * later segments follow ", ". Example: "" with A gives "A", then "A" with B gives "A, B".
     */
    private static String accumulateSegment(String acc, Segment segment)
    {
        return acc.length() == 0 ? segment.toString() : acc + ", " + segment;
    }

    private static StringBuilder appendElement(StringBuilder sb, Element element)
    {
        // The separator is added only when the builder already holds more than one character, so a
        // builder seeded with one opening character gets no leading comma. Example: "[" plus x
        // gives "[x", then "[x" plus y gives "[x, y".
        if (sb.length() > 1)
            sb.append(", ");

        return sb.append((Object) element);
    }

    /**
     * Emits the upcoming-draw dialog title as text, with every optional style argument left at its
     * default. The scan and receipt-list label branches below follow the same shape with other
     * string resources.
     */
    private static UnitValue invokeUpcomingDrawTitle(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int changed = ((Integer) b).intValue();
        if (c.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            String text = StringResources.stringResource(R.string.dialog_title_upcoming_draw, c);
            StyledText.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    /**
     * Same shape as the title branch, but with the upcoming-draw message string.
     */
    private static UnitValue invokeUpcomingDrawMessage(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int changed = ((Integer) b).intValue();
        if (c.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            String text = StringResources.stringResource(R.string.dialog_message_upcoming_draw, c);
            StyledText.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    /**
     * Draws the crop-free drawable as an icon with no content description; the receipt-list icon
     * branch has the same shape.
     */
    private static UnitValue invokeCropFreeIcon(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int changed = ((Integer) b).intValue();
        if (c.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            IconRenderer.icon(PainterResources.painterResource(R.drawable.ic_crop_free_black_24dp, c, 0), null, null, 0L, c, 56, 12);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    private static UnitValue invokeScanLabel(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int changed = ((Integer) b).intValue();
        if (c.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            String text = StringResources.stringResource(R.string.tab_item_label_scan, c);
            StyledText.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    private static UnitValue invokeReceiptList(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int changed = ((Integer) b).intValue();
        if (c.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            IconRenderer.icon(PainterResources.painterResource(R.drawable.ic_baseline_receipt_long_24, c, 0), null, null, 0L, c, 56, 12);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    private static UnitValue invokeReceiptListLabel(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int changed = ((Integer) b).intValue();
        if (c.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            String text = StringResources.stringResource(R.string.tab_item_label_receipt_list, c);
            StyledText.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    /**
     * Builds a layout node by hand. First it computes the measure policy holder, composite key
     * hash, current locals and materialized modifier. Then it creates or reuses the node, writes
     * those four values into it, and emits the premium icon and remove-ads text as its children
     * before closing the group.
     */
    private static UnitValue invokeRemoveAds(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int changed = ((Integer) b).intValue();
        if (c.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            NestedArrayNode root = NestedArrayNode.INSTANCE;
            ComposeModifier modifier = ComposeUtils.paddingModifier(root, 10.0F, 4.0F);
            AlignmentValue alignment = AppSupport.CENTER_HALF;
            BorderStrokeHolder border = ModifierMinimums.getColorHolderFor(new BorderSpec(4.0F, new AlignmentLambda((byte) 7)), alignment, c, 54);
            // Long.hashCode folds the 64-bit compound key into an int by XOR of its upper and
            // lower halves.
            int compositeKeyHash = Long.hashCode(c.compoundKeyHash);
            LocalMap current = c.currentCompositionLocalMap();
            ComposeModifier materialized = ModifierChain.materialize(c, modifier);
            c.startDefaults();
            // Create the node on first composition, otherwise reuse the existing one
            if (c.inserting)
                c.createNode(HostNode.CONSTRUCTOR);
            else
                c.useNode();

            // These writes target the node just created or reused, so they must follow the
            // createNode/useNode step; updateCompositeKey sits between the key-hash write and the
            // modifier write.
            ComposeHelpers.set(AppSupport.KEY_BOOLEAN, c, border);
            ComposeHelpers.set(AppSupport.KEY_LONG, c, current);
            Integer keyHash = compositeKeyHash;
            ComposeHelpers.set(AppSupport.KEY_STRING, c, keyHash);
            ComposeHelpers.updateCompositeKey(c);
            ComposeHelpers.set(AppSupport.KEY_INT, c, materialized);
            // The icon is sized to 14 through SizeModifiers applied to the bare root modifier.
            IconRenderer.icon(PainterResources.painterResource(R.drawable.baseline_workspace_premium_24, c, 0), null, SizeModifiers.size(root, 14.0F), 0L, c, 440, 8);
            // The label takes its body text style from the typography of the extended colors
            // object read from the theme local.
            StyledText.text(StringResources.stringResource(R.string.remove_ads, c), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ExtendedColors) c.consume(ThemeLocals.LOCAL_TOKEN)).typography.bodyStyle, c, 0, 0, 131070);
            // Closes the node's group; the icon and text emitted above it belong to that node.
            c.endGroup(true);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    private static UnitValue invokeProgressIcon(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int changed = ((Integer) b).intValue();
        if (c.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            // Shows a circular progress indicator with all optional arguments at their defaults.
            ProgressIndicators.INSTANCE.circular(null, 0.0F, 0.0F, null, 0L, c, 196608);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    /**
     * Gate with no content: it either does nothing or skips the group.
     */
    private static UnitValue skipIfUnchanged(ComposeComposer c, int changed)
    {
        if (!c.shouldExecute(changed & 1, (changed & 3) != 2))
            c.skipToGroupEnd();

        return UnitValue.INSTANCE;
    }

    private static UnitValue invokeMoreOptionsIcon(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int changed = ((Integer) b).intValue();
        if (c.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            // Unlike the crop-free and receipt-list icons, this one and the close and delete icons
            // pass a localized content description.
            IconRenderer.icon(PainterResources.painterResource(R.drawable.ic_more_vert_24, c, 0), StringResources.stringResource(R.string.action_more_options, c), null, 0L, c, 8, 12);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    /**
     * Only applies the gate; neither path emits an icon.
     */
    private static UnitValue invokeReceiptBackIcon(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int it = ((Integer) b).intValue();
        if (!c.shouldExecute(it & 1, (it & 3) != 2))
            c.skipToGroupEnd();

        return UnitValue.INSTANCE;
    }

    private static UnitValue invokeCloseIcon(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int changed = ((Integer) b).intValue();
        if (c.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            IconRenderer.icon(PainterResources.painterResource(R.drawable.ic_close_black_24dp, c, 0), StringResources.stringResource(R.string.dialog_cancel, c), null, 0L, c, 8, 12);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    private static UnitValue invokeDeleteIcon(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int changed = ((Integer) b).intValue();
        if (c.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            IconRenderer.icon(PainterResources.painterResource(R.drawable.ic_delete_black_24dp, c, 0), StringResources.stringResource(R.string.dialog_delete, c), null, 0L, c, 8, 12);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    /**
     * Gathers the screen's state and hands it to a content lambda. That state covers a banner
     * state saved with a custom saver, a banner action, a content state, a remembered composition
     * scope, an ad view model and its state, and a Test Lab flag. It also covers four saveable
     * states, two launched effects, an events state with a derived value, and an offset state
     * provided to the content. rememberedValue and updateRememberedValue read and write slots in
     * call order, so these steps must keep their order and never be skipped conditionally, or
     * every later slot would be read wrongly.
     */
    private static UnitValue composeContent(Object a, Object b)
    {
        ComposeComposer c = (ComposeComposer) a;
        int it = ((Integer) b).intValue();
        if (c.shouldExecute(it & 1, (it & 3) != 2))
        {
            // Saver for the banner state, made from save lambda kind 29 and a restore lambda bound
            // to the current Context.
            StateKey[] stateKeys = new StateKey[0];
            ProvidableLocal contextLocal = ContextLocals.LOCAL_CONTEXT;
            Context context = (Context) c.consume(contextLocal);
            Object[] keys = Arrays.copyOf(stateKeys, 0);
            StateSaveLambda save = new StateSaveLambda((byte) 29);
            ContextLambda restore = new ContextLambda(context, (byte) 0);
            StateSaver saver = new StateSaver(save, restore, (byte) 15);
            boolean contextChanged = c.changedInstance(context);
            Object bannerInit = c.rememberedValue();
            // The banner initializer is rebuilt only on first composition or when the Context
            // instance changes.
            if (contextChanged || bannerInit == SentinelHolder.SENTINEL)
            {
                bannerInit = new SessionStoreProvider(context, (byte) 4);
                c.updateRememberedValue(bannerInit);
            }

            // Restored through the saver when saved state exists; otherwise built by the
            // remembered initializer.
            BannerState banner = (BannerState) SaveableState.rememberSaveableWithSaver(keys, saver, (Callback2) bannerInit, c, 0);
            Context localContext = (Context) c.consume(contextLocal);
            Object sessionValue = c.consume(SessionLocals.LOCAL_SESSION);
            // The session local is used only if it holds a SessionHandle; any other value,
            // including null, becomes null.
            SessionHandle session = sessionValue instanceof SessionHandle ? (SessionHandle) sessionValue : null;
            boolean bannerChanged = c.changedInstance(banner);
            Object bannerActionValue = c.rememberedValue();
            // The banner action is rebuilt whenever a different banner instance arrives, so it
            // always refers to the current banner.
            if (bannerChanged || bannerActionValue == SentinelHolder.SENTINEL)
            {
                bannerActionValue = new BannerAction(banner, (byte) 1);
                c.updateRememberedValue(bannerActionValue);
            }

            Callback2 bannerAction = (Callback2) bannerActionValue;
            Object[] contentKeys = new Object[0];
            boolean localContextChanged = c.changedInstance(localContext);
            Object contentInit = c.rememberedValue();
            if (localContextChanged || contentInit == SentinelHolder.SENTINEL)
            {
                contentInit = new SessionStoreProvider(localContext, (byte) 1);
                c.updateRememberedValue(contentInit);
            }

            ContentState contentState = (ContentState) SaveableState.rememberSaveable(contentKeys, (Callback2) contentInit, c, 0);
            // The scope and its holder are checked only against SENTINEL, so each is created once
            // for the life of this group and never replaced.
            Object scopeValue = c.rememberedValue();
            if (scopeValue == SentinelHolder.SENTINEL)
            {
                scopeValue = ComposeRememberHelpers.createScope(c);
                c.updateRememberedValue(scopeValue);
            }

            CompositionScope scope = (CompositionScope) scopeValue;
            Object holderValue = c.rememberedValue();
            if (holderValue == SentinelHolder.SENTINEL)
            {
                holderValue = new ScopeHolder(scope);
                c.updateRememberedValue(holderValue);
            }

            ScopeHolder scopeHolder = (ScopeHolder) holderValue;
            StoreOwner owner = LocalStoreOwners.current(c);
            // Same store-owner requirement as kind 23: without an owner, the message is reported
            // and null is returned.
            if (owner == null)
            {
                ErrorLogger.reportMessage("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }

            ViewModelKey viewModelKey = ViewModelKeys.keyFor(owner);
            AdViewModel viewModel = (AdViewModel) ViewModelHelper.createViewModel(ClassReferences.of(AdViewModel.class), owner, null, null, viewModelKey, c);
            ObservableState adState = StateHelper.collectAsState(viewModel.state, c);
            // True when running inside Firebase Test Lab
            boolean isTestLab = "true".equals(Settings.System.getString(localContext.getContentResolver(), "firebase.test.lab"));
            // Four saveable states follow. Each has a remembered initializer of a different
            // StateInitLambda kind (23, 24, 25, 22) that is created once and never replaced.
            Object[] firstKeys = new Object[0];
            Object firstInit = c.rememberedValue();
            if (firstInit == SentinelHolder.SENTINEL)
            {
                firstInit = new StateInitLambda((byte) 23);
                c.updateRememberedValue(firstInit);
            }

            ObservableState firstState = (ObservableState) SaveableState.rememberSaveable(firstKeys, (Callback2) firstInit, c, 48);
            Object[] secondKeys = new Object[0];
            Object secondInit = c.rememberedValue();
            if (secondInit == SentinelHolder.SENTINEL)
            {
                secondInit = new StateInitLambda((byte) 24);
                c.updateRememberedValue(secondInit);
            }

            ObservableState secondState = (ObservableState) SaveableState.rememberSaveable(secondKeys, (Callback2) secondInit, c, 48);
            Object[] thirdKeys = new Object[0];
            Object thirdInit = c.rememberedValue();
            if (thirdInit == SentinelHolder.SENTINEL)
            {
                thirdInit = new StateInitLambda((byte) 25);
                c.updateRememberedValue(thirdInit);
            }

            ObservableState thirdState = (ObservableState) SaveableState.rememberSaveable(thirdKeys, (Callback2) thirdInit, c, 48);
            Object[] fourthKeys = new Object[0];
            Object fourthInit = c.rememberedValue();
            if (fourthInit == SentinelHolder.SENTINEL)
            {
                fourthInit = new StateInitLambda((byte) 22);
                c.updateRememberedValue(fourthInit);
            }

            ObservableState fourthState = (ObservableState) SaveableState.rememberSaveable(fourthKeys, (Callback2) fourthInit, c, 48);
            // Uses non-short-circuit | so all three change checks run on every pass; with ||, a
            // true first check would skip the others and leave their slots unrecorded. The effect
            // is rebuilt when the view model, the Test Lab flag or the first state changes.
            boolean effectKeysChanged = c.changedInstance(viewModel) | c.changedFlag(isTestLab) | c.changed(firstState);
            Object effectValue = c.rememberedValue();
            if (effectKeysChanged || effectValue == SentinelHolder.SENTINEL)
            {
                ViewModelEffect effect = new ViewModelEffect((byte) 1, null, viewModel, firstState, isTestLab);
                c.updateRememberedValue(effect);
                effectValue = effect;
            }

            ComposeRememberHelpers.launchedEffect((ComposableFunction) effectValue, c, UnitValue.INSTANCE);
            // Banner controller events are collected into a remembered mutable state that starts
            // at null and is created once with the shared policy.
            EventFlow events = banner.controller.events;
            FlowSource source = new FlowSource(events, null);
            AppSupport policy = AppSupport.POLICY;
            Object eventStateValue = c.rememberedValue();
            if (eventStateValue == SentinelHolder.SENTINEL)
            {
                eventStateValue = new MutableValueState(null, policy);
                c.updateRememberedValue(eventStateValue);
            }

            ObservableState eventState = (ObservableState) eventStateValue;
            FlowEffects.collectInto(source, eventState, c);
            boolean eventStateChanged = c.changed(eventState);
            Object eventEffect = c.rememberedValue();
            // The event effect is rebuilt only when a different eventState object is seen.
            if (eventStateChanged || eventEffect == SentinelHolder.SENTINEL)
            {
                eventEffect = new StateEffect(eventState, null, (byte) 6);
                c.updateRememberedValue(eventEffect);
            }

            ComposeRememberHelpers.launchedEffect((ComposableFunction) eventEffect, c, UnitValue.INSTANCE);
            Object derivedValue = c.rememberedValue();
            if (derivedValue == SentinelHolder.SENTINEL)
            {
                // The derived value is computed from eventState and created only once.
                derivedValue = DerivedStates.derive(new DerivedLambda(eventState, (byte) 8));
                c.updateRememberedValue(derivedValue);
            }

            DerivedValue derived = (DerivedValue) derivedValue;
            Object offsetValue = c.rememberedValue();
            if (offsetValue == SentinelHolder.SENTINEL)
            {
                // The offset state starts at 0 dp and is created only once.
                offsetValue = StateFactory.mutableState(new DpValue(0.0F));
                c.updateRememberedValue(offsetValue);
            }

            ObservableState offsetState = (ObservableState) offsetValue;
            DensityScale density = (DensityScale) c.consume(Locals.DENSITY_LOCAL);
            // Provides the offset state to the content lambda and runs it with every state
            // gathered above, plus the density read just before.
            CompositionProvider.provide(ProvidableFactory.INSTANCE.providesState(offsetState),
                    ComposableLambdas.composableLambda(-192817789, new ContentLambda(scopeHolder, firstState, secondState, fourthState, thirdState, session, eventState, banner, adState, contentState, bannerAction, density, offsetState, derived), c),
                    c, 56);
        } else
        {
            c.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
