/*
 * Single callback whose kind byte selects what to do with an incoming value against one captured
 * StateCell; every branch returns UnitResult.INSTANCE. Most kinds store the argument, or a value
 * derived from it, in the cell. Kind 6 changes the StateHolder the cell holds instead, and kind 7
 * reads the cell as a SettingsSnapshot and applies a new app language.
 */
package unnamed;

import android.graphics.Rect;
import android.os.LocaleList;

import java.util.List;
import java.util.Objects;

public final class StateSetterLambda implements ComposeState {
    public final byte kind;
    public final StateCell state;
    public StateSetterLambda(StateCell state, byte kind) {
        this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object invoke(Object object) {
        byte kind = this.kind;
        StateCell state = this.state;
        switch (kind) {
            case 0:
                LayoutResult layoutResult = (LayoutResult) object;
                // Stores secondary when useSecondary is set, otherwise primary.
                state.setValue(layoutResult.useSecondary ? layoutResult.secondary : layoutResult.primary);
                return UnitResult.INSTANCE;
            case 1:
                List images = (List) object;
                // Only this kind checks for a null StateCell; with none the call does nothing.
                if (state != null) {
                    state.setValue(images);
                }
                return UnitResult.INSTANCE;
            case 2:
                Integer num = (Integer) object;
                // getClass rejects a null argument with NullPointerException before anything is
                // stored; kinds 3, 4 and 6 check the same way.
                num.getClass();
                state.setValue(num);
                return UnitResult.INSTANCE;
            case 3:
                Boolean enabled = (Boolean) object;
                enabled.getClass();
                state.setValue(enabled);
                return UnitResult.INSTANCE;
            case 4:
                StateHolder stateHolder = (StateHolder) object;
                stateHolder.getClass();

                state.setValue(stateHolder);
                return UnitResult.INSTANCE;
            case 5:
                state.setValue((RectSelectView) object);
                return UnitResult.INSTANCE;
            case 6:
                Rect rect = (Rect) object;
                rect.getClass();
                // If the cell holds no StateHolder yet, the rect is dropped.
                StateHolder value = (StateHolder) state.getValue();
                if (value != null) {
                    value.setCropRect(rect);
                }
                return UnitResult.INSTANCE;
            case 7:
                String enabled2 = (String) object;
                // Nothing happens when the tag equals the snapshot's current languageTag;
                // otherwise a ColibriStateCoroutine is launched on AppScope and the locale is
                // applied.
                if (!enabled2.equals(((SettingsSnapshot) state.getValue()).languageTag)) {
                    CoroutineLauncher.launch(AppScope.INSTANCE, null, null, (ColibriStateCoroutine) new ColibriStateCoroutine(2, null, (byte) 10), 3);
                    // An empty tag selects AppLocales.EMPTY instead of being parsed by forTags.
                    AppLocales locales = enabled2.length() == 0 ? AppLocales.EMPTY : AppLocales.forTags(enabled2);
                    Objects.requireNonNull(locales);
                    // From API 33 the tags go to the platform locale manager, skipped when none is
                    // returned; older versions store the list in LocaleDelegate under LOCK and
                    // apply it, but only when it differs from the stored list.
                    if (android.os.Build.VERSION.SDK_INT >= 33) {
                        Object managerForApplication = LocaleDelegate.localeManager();
                        if (managerForApplication != null) {
                            LocaleList tags = LocaleList.forLanguageTags(locales.impl.localeList.toLanguageTags());
                            LocaleManagerBridge.setLocales(managerForApplication, tags);
                        }
                    } else if (!locales.equals(LocaleDelegate.appLocales)) {
                        Object h = LocaleDelegate.LOCK;
                        synchronized (h) {
                            LocaleDelegate.appLocales = locales;

                            LocaleDelegate.applyLocales();
                        }
                    }
                }
                return UnitResult.INSTANCE;
            case 8:
                state.setValue((PositionedLayout) object);
                return UnitResult.INSTANCE;
            default:
                // Maps offset 0 of the layout into window coordinates and wraps the packed long in
                // a PackedOffset.
                long value2 = ((PositionedLayout) object).mapToWindow(0L);
                state.setValue(new PackedOffset(value2));
                return UnitResult.INSTANCE;
        }
    }
}
