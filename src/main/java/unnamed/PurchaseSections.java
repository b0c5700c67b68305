/*
 * UI functions for a selection screen that share one pattern: each opens a group keyed by a fixed
 * number, packs a three-bit slot per argument into a dirty mask, runs its body only when
 * composer.O allows, keeps values across calls by storing a new one when composer.L returns the
 * gr0.a sentinel, and finally gives the scope from composer.r a lambda holding its original
 * arguments. renderSelectionList calls renderSelectedItems and then ItemListSection.show, and
 * renderSelectedItems shows either a confirmation bar or the main scaffold.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class PurchaseSections {

    public static final void showConfirmation(int count, ss1 onConfirm, ss1 onCancel, nu1 composer, int changed) {
        composer.Y(851976053);
        int dirty = changed | (composer.d(count) ? 4 : 2) | (composer.h(onConfirm) ? 32 : 16) | (composer.h(onCancel) ? 256 : 128);
        // Mask 147 keeps bit 0 plus the low bit of each of the three slots. Example: changed 0
        // with every check false gives 2|16|128 = 146, which equals 146, so the second test fails;
        // a true check on count gives 148, and 148 & 147 = 144, so it passes.
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            Object remembered = composer.L();
            y69 empty = gr0.a;
            if (remembered == empty) {
                // Created once, holding false; the ej3 content gets this same object, and the
                // dialog below appears only while it reads true.
                remembered = xy7.a(Boolean.FALSE);
                composer.g0(remembered);
            }
            a43 shownState = (a43) remembered;
            jm.b(ou8.b(948318513, new rf3(count, (byte) 2), composer), null, ou8.b(1237137903, new dz(onConfirm, (byte) 5), composer), ou8.b(1338605990, new ej3(shownState, (byte) 1), composer), 0.0f, null, u88.a(composer), null, composer, 3462, 434);
            if ((Boolean) shownState.getValue()) {
                composer.X(-2037223420);
                Object dismiss = composer.L();
                a43 dialogState;
                if (dismiss == empty) {
                    dialogState = shownState;
                    // Only the sentinel test guards this, so one dismiss lambda, bound to the
                    // first state object, is reused on every later call.
                    dismiss = new yy(dialogState, (byte) 27);
                    composer.g0(dismiss);
                } else {
                    dialogState = shownState;
                }
                // onCancel goes to the k73 content together with the state, and count goes to the
                // rf3 content with code 1, while the bar above used code 2.
                hk8.a((ss1) dismiss, ou8.b(680203080, new k73(onCancel, dialogState, (byte) 24), composer), null, ou8.b(1018490630, new xe(dialogState, (byte) 5), composer), ou8.b(1356778180, new rf3(count, (byte) 1), composer), null, null, 0L, 0L, 0L, 0L, null, composer, 199734, 0, 16340);
                composer.p(false);
            } else {
                composer.X(-2036568979);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        // The bl lambda receives changed, not dirty, and is set only when composer.r returns a
        // scope.
        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new bl(count, onConfirm, onCancel, changed);
        }
    }

    public static final void renderSelectionList(SelectionListModel model, ss1 onSelect, ss1 onDismiss, ss1 onCancel, ss1 onRetry, ss1 onDone, ss1 onClose, nu1 composer, int changed) {
        // getClass on each argument throws NullPointerException for any null argument before the
        // composer is touched.
        model.getClass();
        onSelect.getClass();
        onDismiss.getClass();
        onCancel.getClass();
        onRetry.getClass();
        onDone.getClass();
        onClose.getClass();
        composer.Y(443398372);
        int dirty = changed | (composer.h(model) ? 4 : 2) | (composer.h(onSelect) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128) | (composer.h(onCancel) ? 2048 : 1024) | (composer.h(onRetry) ? 16384 : 8192) | (composer.h(onDone) ? 131072 : 65536) | (composer.h(onClose) ? 1048576 : 524288);
        // 599186 is the low bit of all seven slots (2+16+128+1024+8192+65536+524288); the body is
        // skipped only when dirty masked with 599187 equals exactly that.
        if (composer.O(dirty & 1, (dirty & 599187) != 599186)) {
            // Each model field becomes a state object whose value is read later; itemsState holds
            // a List, selectedState a Set and the other three Numbers.
            lm4 itemsState = y09.c(model.items, composer);
            lm4 selectedState = y09.c(model.selection, composer);
            lm4 isLoadingState = y09.c(model.loadingCount, composer);
            lm4 hasMoreState = y09.c(model.loadedCount, composer);
            lm4 totalCountState = y09.c(model.totalCount, composer);
            int modelBits = dirty & 14;
            // This is 1 when the model slot already holds 4, otherwise the result of
            // composer.h(model); the same test rebuilds the remembered effect, toggle and fetch
            // objects whenever it is 1.
            int modelChanged = modelBits != 4 && !composer.h(model) ? 0 : 1;
            Object effect = composer.L();
            y69 empty = gr0.a;
            if (modelChanged != 0 || effect == empty) {
                effect = new vx1(model, (byte) 18);
                composer.g0(effect);
            }
            us1 effectBlock = (us1) effect;
            na7.a(x45.a, effectBlock, composer);
            yj1 modifier = hi4.b;
            bn0 measurePolicy = zm0.a(a53.c, jb.r, composer, 0);
            int compositeKey = Long.hashCode(composer.U);
            ij3 localMap = composer.l();
            d03 materializedModifier = uu8.b(composer, modifier);
            zq0.vp.getClass();
            composer.a0();
            if (composer.T) {
                composer.k(sg2.S);
            } else {
                composer.j0();
            }
            qc8.b(jb.y, composer, measurePolicy);
            qc8.b(jb.x, composer, localMap);
            Integer keyValue = compositeKey;
            qc8.b(jb.z, composer, keyValue);
            qc8.a(composer);
            qc8.b(jb.w, composer, materializedModifier);
            // Copies the model slot plus 8 and the onDismiss to onClose slots, which sit at the
            // same positions in renderSelectedItems; slot 1 is left clear because there it belongs
            // to the selected set, which that function checks itself.
            int dirtyFlags = 3670016 & dirty | (8 | modelBits | dirty & 896 | dirty & 7168 | 57344 & dirty | 458752 & dirty);
            renderSelectedItems(model, (Set) selectedState.getValue(), onDismiss, onCancel, onRetry, onDone, onClose, composer, dirtyFlags);
            List itemList = (List) itemsState.getValue();
            Set selectedIds = (Set) selectedState.getValue();
            // True only when loadingCount reads 0; initialCount then clamps a negative
            // loadingCount to 0, so -3 gives 0.
            boolean controlListScrollEnabled = ((Number) isLoadingState.getValue()).intValue() == 0;
            int loading = ((Number) isLoadingState.getValue()).intValue();
            int initialCount = loading < 0 ? 0 : loading;
            int totalLoaded = ((Number) hasMoreState.getValue()).intValue();
            int totalCount = ((Number) totalCountState.getValue()).intValue();
            int toggleChanged = modelBits != 4 && !composer.h(model) ? 0 : 1;
            Object toggle = composer.L();
            if (toggleChanged != 0 || toggle == empty) {
                // A bound reference to model.toggleSelection(String); the fetch object below is
                // the same kind of reference to fetchMore().
                p toggleReference = new p(1, model, SelectionListModel.class, "toggleSelection", "toggleSelection(Ljava/lang/String;)V", 0, (byte) 4);
                composer.g0(toggleReference);
                toggle = toggleReference;
            }
            us1 toggleAction = (us1) (ut1) toggle;
            int fetchChanged = modelBits != 4 && !composer.h(model) ? 0 : 1;
            Object fetch = composer.L();
            if (fetchChanged != 0 || fetch == empty) {
                fetch = new be(0, model, SelectionListModel.class, "fetchMore", "fetchMore()V", 0, (byte) 7);
                composer.g0(fetch);
            }
            // dirty << 21 masked with 234881024 moves the onSelect slot (bits 4 to 6, mask 112) to
            // bits 25 to 27, the slot of the ninth argument, where onSelect is passed.
            ItemListSection.show(itemList, selectedIds, controlListScrollEnabled, initialCount, totalLoaded, totalCount, toggleAction, (ss1) (ut1) fetch, onSelect, new ih2(1.0f, true), composer, dirty << 21 & 234881024);
            composer.p(true);
        } else {
            composer.R();
        }
        pu3 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new q20(model, onSelect, onDismiss, onCancel, onRetry, onDone, onClose, changed);
        }
    }

    public static final void renderSelectedItems(SelectionListModel model, Set selectedItems, ss1 onDismiss, ss1 onCancel, ss1 onRetry, ss1 onDone, ss1 onClose, nu1 composer, int changed) {
        model.getClass();
        selectedItems.getClass();
        onDismiss.getClass();
        onCancel.getClass();
        onRetry.getClass();
        onDone.getClass();
        onClose.getClass();
        composer.Y(2120331252);
        // Same slot layout as renderSelectionList except slot 1, which holds 32 or 16 from
        // composer.f on the selected set.
        int dirty = changed | (composer.h(model) ? 4 : 2) | (composer.f(selectedItems) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128) | (composer.h(onCancel) ? 2048 : 1024) | (composer.h(onRetry) ? 16384 : 8192) | (composer.h(onDone) ? 131072 : 65536) | (composer.h(onClose) ? 1048576 : 524288);
        if (composer.O(dirty & 1, (dirty & 599187) != 599186)) {
            // A non-empty selection shows only the confirmation bar and returns early after
            // registering the lu3 lambda with code 0; the scaffold below is built only for an
            // empty set.
            if (!((Collection) selectedItems).isEmpty()) {
                composer.X(704584256);
                int size = selectedItems.size();
                int modelBits = dirty & 14;
                int modelChanged = modelBits != 4 && !composer.h(model) ? 0 : 1;
                Object remembered = composer.L();
                y69 empty = gr0.a;
                if (modelChanged != 0 || remembered == empty) {
                    remembered = new ku3(model, (byte) 0);
                    composer.g0(remembered);
                }
                ss1 onConfirm = (ss1) remembered;
                // The cancel action depends on both model and the set, so it is rebuilt when the
                // model test is 1 or the set's slot holds 32.
                int inputsChanged = (modelBits != 4 && !composer.h(model) ? 0 : 1) | ((dirty & 112) != 32 ? 0 : 1);
                Object cancelAction = composer.L();
                if (inputsChanged != 0 || cancelAction == empty) {
                    cancelAction = new na3(model, selectedItems, (byte) 4);
                    composer.g0(cancelAction);
                }
                // Passes changed 0, so showConfirmation builds its mask from its own checks alone.
                showConfirmation(size, onConfirm, (ss1) cancelAction, composer, 0);
                composer.p(false);
                pu3 scopeUpdate = composer.r();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new lu3(model, selectedItems, onDismiss, onCancel, onRetry, onDone, onClose, changed, (byte) 0);
                    return;
                }
                return;
            }
            composer.X(704874478);
            composer.p(false);
            // The main and extra holders and the billing premium state all go into the rr2 content
            // with onDismiss, onRetry, onDone and onClose, while onCancel goes to the top bar.
            a43 mainState = y09.c((om4) StateHolders.mainHolder.b, composer);
            a43 extraState = y09.c((om4) StateHolders.extraHolder.b, composer);
            a43 premiumState = y09.c(BillingManager.premiumState, composer);
            lp0 topBar = ou8.b(-108719634, new dz(onCancel, (byte) 4), composer);
            lp0 content = ou8.b(-1206991643, new rr2(onDismiss, mainState, onRetry, onDone, onClose, extraState, premiumState), composer);
            fz4 scaffoldDefaults = u88.a(composer);
            jm.b(vy6.a, null, topBar, content, 0.0f, null, scaffoldDefaults, null, composer, 3462, 434);
        } else {
            composer.R();
        }
        pu3 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new lu3(model, selectedItems, onDismiss, onCancel, onRetry, onDone, onClose, changed, (byte) 1);
        }
    }

    /**
     * Returns the highest value when highScore is set, otherwise the lowest one,
     * or defaultValue when every measured value is NaN.
     */
    public static final float pickBestValue(gk3 algorithm, boolean highScore, wz1[] values, float defaultValue) {
        float result = Float.NaN;
        for (wz1 entry : values) {
            float score = algorithm.a(entry);
            // NaN scores are skipped and never replace a result. With highScore false the test
            // accepts score <= result, so a later equal score replaces an equal one. Example,
            // scores 3, NaN, 5: highScore true gives 5, false gives 3; an empty array returns
            // defaultValue.
            if (!Float.isNaN(score) && (Float.isNaN(result) || highScore == score > result)) {
                result = score;
            }
        }
        return Float.isNaN(result) ? defaultValue : result;
    }
}
