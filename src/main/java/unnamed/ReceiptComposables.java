/*
 * Lays out a list of receipts and the pieces around it: a section with an optional counts bar, a
 * list, and an optional action icon, plus single rows, scan items with status chips, labels and
 * dot separators. Each drawing method builds a dirty bit set from how its arguments compare,
 * passes it to O, and calls R instead of its body when O returns false. At the end, each one hands
 * the scope returned by r an object that carries its arguments. Values kept between calls are read
 * with L and written back with g0 when their inputs changed or L returned the gr0.a sentinel.
 * showReceiptSection drives the others and shifts its dirty bits into each child's changed slots.
 * measureWeightedChildren measures a run of children along one axis: fixed children take their
 * space first, and weighted ones split what remains.
 */
package unnamed;

import android.content.Context;

import com.mivomex.colibri.R;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Holds only static members; the one mutable field is read by showReceiptSection and is kept in
 * its cache from the first pass.
 */
public abstract class ReceiptComposables
{

    // When set, the receipt section starts fully visible instead of fading in.
    public static boolean enabled;

    /**
     * Draws a status label with an optional star icon in front. Bits 1 to 3 of dirty carry the
     * status comparison (4 for differs, 2 for same), and bits 4 to 6 carry the highlighted
     * comparison (32 or 16).
     */
    public static final void showStatusChip(kp3 status, boolean highlighted, nu1 composer, int changed) {
        composer.Y(1680415304);
        int dirty = changed | (composer.d(status.ordinal()) ? 4 : 2) | (composer.g(highlighted) ? 32 : 16);
        // O's second argument is false only when the masked bits equal 18, meaning status slot 2,
        // highlighted slot 16 and bit 0 clear. For example, changed 0 with both comparisons false
        // gives dirty 2 | 16 = 18.
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(pe.b);
            // Only a status slot of exactly 4 counts as a change; a slot of 2 or 6 keeps the
            // cached label.
            int statusChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object cached = composer.L();
            // The label from st8.c is rebuilt only on a status change, or when L returns the gr0.a
            // sentinel on the first pass.
            if (statusChanged != 0 || cached == gr0.a) {
                cached = st8.c(status, context);
                composer.g0(cached);
            }

            String label = (String) cached;
            long contentColor;
            if (highlighted) {
                // Both branches issue an X call with its own key followed by p(false), so the call
                // pairing is the same whichever way highlighted goes.
                composer.X(-886288603);
                contentColor = ag6.a(composer).g;
                composer.p(false);
            } else {
                composer.X(-886229920);
                contentColor = ag6.a(composer).s;
                composer.p(false);
            }

            t14 shape = u14.a(8.0F);
            a03 empty = a03.a;
            d03 clipped = mt8.a(empty, shape);
            long background;
            // A highlighted chip gets the theme's f color behind it and g for its content;
            // otherwise the background is 0L and the content uses s.
            if (highlighted) {
                composer.X(-28581039);
                background = ag6.a(composer).f;
                composer.p(false);
            } else {
                composer.X(-28580365);
                composer.p(false);
                background = 0L;
            }

            d03 chipModifier = cn7.g(a35.c(clipped, background, cr7.a), 8.0F, 4.0F);
            r10 centerVertically = jb.p;
            z14 rowPolicy = y14.a(new pp(4.0F, new m9((byte) 7)), centerVertically, composer, 54);
            int compositeKey = Long.hashCode(composer.U);
            ij3 locals = composer.l();
            d03 materialized = uu8.b(composer, chipModifier);
            // The a0 call and the choice between k(sg2.S), when T is set, and j0 form an opening
            // that the p(true) near the end of this branch matches. The same shape recurs for
            // every layout level in this class.
            composer.a0();
            if (composer.T) {
                composer.k(sg2.S);
            } else {
                composer.j0();
            }

            // The row policy, locals, composite key and materialized modifier go to the jb setters
            // in this fixed order, with qc8.a between the key and the modifier. The same sequence
            // follows every opening in the class.
            qc8.b(jb.y, composer, rowPolicy);
            qc8.b(jb.x, composer, locals);
            Integer key = compositeKey;
            qc8.b(jb.z, composer, key);
            qc8.a(composer);
            qc8.b(jb.w, composer, materialized);
            if (highlighted) {
                composer.X(52255263);
                // The star is drawn at size 20 ahead of the label, tinted with the same content
                // color as the text.
                o12.a(db7.b(R.drawable.baseline_star_24, composer, 0), null, hi4.e(empty, 20.0F), contentColor, composer, 440, 0);
                composer.p(false);
            } else {
                composer.X(52471798);
                composer.p(false);
            }

            yv4.b(label, null, contentColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, ag6.b(composer).l, composer, 0, 0, 131066);
            composer.p(true);
        } else {
            composer.R();
        }

        // The jy object gets the original arguments and the caller's changed value, not dirty, so
        // the comparison bits computed here are not carried into it. The same holds for every
        // method below.
        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new jy(status, highlighted, changed);
        }

    }

    /**
     * Draws one receipt row: a weighted column holding the receipt's a text (and a status badge
     * for inactive receipts), followed by its b value and a receipt icon. The row uses the r/s
     * colors when the status is EXPIRED or NotDrawnYet, and the a/b colors otherwise.
     */
    public static final void showReceiptRow(eu3 receipt, d03 modifier, nu1 composer, int changed) {
        composer.Y(287396234);
        // The receipt is compared with h and the modifier with f. The same 18 test as the chip
        // decides what O receives.
        int dirty = changed | (composer.h(receipt) ? 4 : 2) | (composer.f(modifier) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            kp3 status = receipt.c;
            kp3 expired = kp3.EXPIRED;
            int inactive;
            // For example, a receipt with status EXPIRED sets inactive to 1; any status other than
            // those two leaves it at 0.
            if (status != expired && status != kp3.NotDrawnYet) {
                inactive = 0;
            } else {
                inactive = 1;
            }

            long background;
            long contentColor;
            if (inactive != 0) {
                composer.X(1951630944);
                background = ag6.a(composer).r;
                composer.p(false);
                composer.X(1951779806);
                contentColor = ag6.a(composer).s;
                composer.p(false);
            } else {
                composer.X(1951692231);
                background = ag6.a(composer).a;
                composer.p(false);
                composer.X(1951843077);
                contentColor = ag6.a(composer).b;
                composer.p(false);
            }

            d03 rowModifier = cn7.h(hi4.d(a35.c(modifier.c(hi4.a), background, cr7.a), 56.0F), 16.0F, 0.0F, 2);
            r10 centerVertically = jb.p;
            z14 rowPolicy = y14.a(new pp(8.0F, new m9((byte) 7)), centerVertically, composer, 54);
            int compositeKey = Long.hashCode(composer.U);
            ij3 locals = composer.l();
            d03 materialized = uu8.b(composer, rowModifier);
            composer.a0();
            boolean inserting = composer.T;
            xr0 factory = sg2.S;
            if (inserting) {
                composer.k(factory);
            } else {
                composer.j0();
            }

            eq0 measurePolicySetter = jb.y;
            qc8.b(measurePolicySetter, composer, rowPolicy);
            eq0 localsSetter = jb.x;
            qc8.b(localsSetter, composer, locals);
            Integer key = compositeKey;
            eq0 keySetter = jb.z;
            qc8.b(keySetter, composer, key);
            qc8.a(composer);
            eq0 modifierSetter = jb.w;
            qc8.b(modifierSetter, composer, materialized);
            // ih2(1.0F, true) is the only modifier given to the inner column level; the text
            // column's contents are laid out inside it.
            ih2 weight = new ih2(1.0F, true);
            bn0 columnPolicy = zm0.a(a53.c, jb.r, composer, 0);
            int columnKey = Long.hashCode(composer.U);
            ij3 columnLocals = composer.l();
            d03 columnModifier = uu8.b(composer, weight);
            composer.a0();
            if (composer.T) {
                composer.k(factory);
            } else {
                composer.j0();
            }

            qc8.b(measurePolicySetter, composer, columnPolicy);
            qc8.b(localsSetter, composer, columnLocals);
            // pr5.v stands where the outer level made the key setter call and the qc8.a call, here
            // with the column's own key.
            pr5.v(columnKey, composer, keySetter, composer);
            qc8.b(modifierSetter, composer, columnModifier);
            yv4.b(receipt.a, null, contentColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, ag6.b(composer).k, composer, 0, 0, 131066);
            a03 empty = a03.a;
            // The badge row exists only for inactive receipts; active rows take the empty branch
            // with its own X key.
            if (inactive != 0) {
                composer.X(-1540363118);
                z14 badgePolicy = y14.a(new pp(8.0F, new m9((byte) 7)), centerVertically, composer, 54);
                int badgeKey = Long.hashCode(composer.U);
                ij3 badgeLocals = composer.l();
                d03 badgeModifier = uu8.b(composer, empty);
                composer.a0();
                if (composer.T) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }

                qc8.b(measurePolicySetter, composer, badgePolicy);
                qc8.b(localsSetter, composer, badgeLocals);
                pr5.v(badgeKey, composer, keySetter, composer);
                qc8.b(modifierSetter, composer, badgeModifier);
                // Only EXPIRED and NotDrawnYet reach here, so the choice is scanner_expired for
                // EXPIRED and not_drawn_yet for the other. Upper-casing with Locale.ROOT keeps the
                // result independent of the device locale, which matters for languages such as
                // Turkish, whose i maps to a dotted capital.
                String statusLabel = y18.d(status == expired ? R.string.scanner_expired : R.string.not_drawn_yet, composer)
                        .toUpperCase(Locale.ROOT);
                // The badge text and icon use the content color passed through om0.b at 0.7.
                yv4.b(statusLabel, null, om0.b(0.7F, contentColor), null, 0L, null, 0L, null, 0L, 0, false, 0, 0, ag6.b(composer).l, composer, 0, 0,
                        131066);
                ng3 statusIcon = db7.b(status == expired ? R.drawable.ic_timer_off_black_24dp : R.drawable.ic_update_black_24dp, composer, 0);
                long iconTint = om0.b(0.7F, contentColor);
                o12.a(statusIcon, null, hi4.e(empty, 16.0F), iconTint, composer, 440, 0);
                // This p(true) matches the badge row's a0, and the following p(false) matches
                // X(-1540363118), closing them in the reverse of their opening order.
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(-1539149902);
                composer.p(false);
            }

            // This closes the column, so the b value and the receipt icon that follow are placed
            // in the outer row, after the weighted column.
            composer.p(true);
            yv4.b(String.valueOf(receipt.b), null, contentColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, ag6.b(composer).k, composer, 0, 0,
                    131066);
            o12.a(db7.b(R.drawable.ic_baseline_receipt_long_24, composer, 0), null, hi4.e(empty, 16.0F), contentColor, composer, 440, 0);
            // Matches the outer row's opening.
            composer.p(true);
        } else {
            composer.R();
        }

        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new k73(receipt, modifier, changed, (byte) 23);
        }

    }

    /**
     * Shows the receipts through a69.a using listState and padding built from the insets' value.
     * The item content is built by lo1 from receipts, selected, selectionMode and onItemClick.
     * Unlike the chip, each argument is compared only when the caller left its slot at 0 in
     * changed, so a parent can pass a result it already knows.
     */
    public static final void showReceiptList(List receipts, Set selected, boolean selectionMode, nj2 listState, lm4 insets, us1 onItemClick, nu1 composer, int changed) {
        composer.Y(2082234000);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 (8) of changed makes the comparison use h instead of f. For example, changed 0
            // with f true gives dirty 4 | 0 = 4.
            dirty = (((changed & 8) == 0 ? composer.f(receipts) : composer.h(receipts)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(selected) : composer.h(selected)) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= composer.g(selectionMode) ? 256 : 128;
        }

        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(listState) ? 2048 : 1024;
        }

        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(insets) ? 16384 : 8192;
        }

        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onItemClick) ? 131072 : 65536;
        }

        // 74898 is 0x12492, the value 2, 16, 128, 1024, 8192 or 65536 in each of the six slots.
        // O's second argument is false only when every argument compared equal and bit 0 is clear.
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            yj1 fillMaxSize = hi4.b;
            kg3 contentPadding = cn7.b(7, ((r81) insets.getValue()).a);
            // The lo1 content is rebuilt when receipts or selected have slot 4 (or their bit 3 is
            // set and h reports a difference), when selectionMode has slot 256, or when
            // onItemClick has slot 131072. listState and insets do not take part because lo1 does
            // not receive them.
            int inputsChanged = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.h(receipts)) ? 0 : 1)
                    | ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(selected)) ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((0x70000 & dirty) == 131072 ? 1 : 0);
            Object content = composer.L();
            if (inputsChanged != 0 || content == gr0.a) {
                content = new lo1(receipts, selected, selectionMode, onItemClick);
                composer.g0(content);
            }

            // dirty >> 6 & 0x70 moves listState's slot from bits 10 to 12 into bits 4 to 6, so
            // 2048 becomes 32. The 6 fills the lowest slot.
            a69.a(dirty >> 6 & 0x70 | 6, 1016, null, null, null, null, null, (us1) content, composer, listState, fillMaxSize, contentPadding, false);
        } else {
            composer.R();
        }

        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new bg5(receipts, selected, selectionMode, listState, insets, onItemClick, changed);
        }

    }

    /**
     * Stacks an optional counts bar and the receipt list in a column inside a full-size box. It
     * fades the box by a stored alpha, reports scrolling through an effect on the list state, and
     * adds an action icon at the box's jb.m alignment when showActions is true.
     */
    public static final void showReceiptSection(
        List receipts, Set selected, boolean showActions, int total, int matched, int current, us1 onItemClick, ss1 onScroll, ss1 onActionClick, d03 modifier, nu1 composer, int changed
    ) {
        composer.Y(1061797452);
        // Each of the ten arguments gets a 3-bit slot starting at bit 1. For example, total uses
        // 1024 or 2048, and modifier uses 268435456 or 536870912.
        int dirty = changed | (composer.f(receipts) ? 4 : 2) | (composer.f(selected) ? 32 : 16) | (composer.g(showActions) ? 256 : 128) | (composer.d(total) ? 2048 : 1024)
                | (composer.d(matched) ? 16384 : 8192) | (composer.d(current) ? 131072 : 65536) | (composer.h(onItemClick) ? 1048576 : 524288)
                | (composer.h(onScroll) ? 8388608 : 4194304) | (composer.h(onActionClick) ? 67108864 : 33554432) | (composer.f(modifier) ? 536870912 : 268435456);
        // 306783378 is 0x12492492, the same-value bit in all ten slots, so O's second argument is
        // false only when all ten compared equal and bit 0 is clear.
        if (composer.O(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            nj2 listState = qj2.a(0, composer, 3);
            // The scroll callback is wrapped by xy7.b, and the effect below is keyed on that
            // wrapper rather than on onScroll itself.
            a43 currentOnScroll = xy7.b(onScroll, composer);
            boolean effectChanged = composer.f(listState) | composer.f(currentOnScroll);
            Object effect = composer.L();
            y69 empty = gr0.a;
            if (effectChanged || effect == empty) {
                // The effect object o is rebuilt only when listState or the wrapper compares
                // different, or on the first pass; na7.d then receives it together with listState.
                effect = new o(listState, currentOnScroll, null, (byte) 25);
                composer.g0(effect);
            }

            na7.d((it1) effect, composer, listState);
            // Any non-empty selection switches the list into selection mode, since this flag is
            // passed as selectionMode.
            boolean hasSelection = !((Collection) selected).isEmpty();
            lm4 insets = (lm4) composer.j(dr2.a);
            boolean visible;
            // The section counts as visible unless there are no receipts and no actions; for
            // example, an empty list with showActions true stays visible.
            if (((Collection) receipts).isEmpty() && !showActions) {
                visible = false;
            } else {
                visible = true;
            }

            Object cachedHidden = composer.L();
            // The hidden flag is stored only when L returns the sentinel, so changing enabled
            // afterwards does not affect a section already composed. enabled true gives
            // startHidden false.
            if (cachedHidden == empty) {
                cachedHidden = !ReceiptComposables.enabled;
                composer.g0(cachedHidden);
            }

            Boolean hiddenKey = (Boolean) cachedHidden;
            boolean startHidden = hiddenKey;
            Object cachedAlpha = composer.L();
            if (cachedAlpha == empty) {
                // The alpha holder starts at 0.0F when startHidden is true and 1.0F otherwise. For
                // example, enabled false gives 0.0F, and cu3 below is given the holder together
                // with startHidden and visible.
                cachedAlpha = g92.a(startHidden ? 0.0F : 1.0F);
                composer.g0(cachedAlpha);
            }

            cj alpha = (cj) cachedAlpha;
            Boolean visibleKey = visible;
            // The cu3 object is rebuilt whenever visible or the alpha holder compares different,
            // so a change in visibility always produces a fresh one for na7.e.
            boolean animationChanged = composer.g(visible) | composer.h(alpha);
            Object animation = composer.L();
            if (animationChanged || animation == empty) {
                animation = new cu3(startHidden, visible, alpha, null);
                composer.g0(animation);
            }

            na7.e(hiddenKey, visibleKey, (it1) animation, composer);
            yj1 fillMaxSize = hi4.b;
            d03 sized = modifier.c(fillMaxSize);
            boolean alphaChanged = composer.h(alpha);
            Object layer = composer.L();
            if (alphaChanged || layer == empty) {
                // vx1 wraps the same alpha holder; wc7.a attaches it to the full-size modifier
                // before the theme's p color is added as background.
                layer = new vx1(alpha, (byte) 17);
                composer.g0(layer);
            }

            d03 boxModifier = a35.c(wc7.a(sized, (us1) layer), ((dv2) composer.j(gv2.a)).a.p, cr7.a);
            nv2 boxPolicy = x30.c(jb.f, false);
            int compositeKey = Long.hashCode(composer.U);
            ij3 locals = composer.l();
            d03 materialized = uu8.b(composer, boxModifier);
            composer.a0();
            boolean inserting = composer.T;
            xr0 factory = sg2.S;
            if (inserting) {
                composer.k(factory);
            } else {
                composer.j0();
            }

            eq0 measurePolicySetter = jb.y;
            qc8.b(measurePolicySetter, composer, boxPolicy);
            eq0 localsSetter = jb.x;
            qc8.b(localsSetter, composer, locals);
            Integer key = compositeKey;
            eq0 keySetter = jb.z;
            qc8.b(keySetter, composer, key);
            qc8.a(composer);
            eq0 modifierSetter = jb.w;
            qc8.b(modifierSetter, composer, materialized);
            i09 boxScope = i09.c;
            bn0 columnPolicy = zm0.a(a53.c, jb.r, composer, 0);
            int columnKey = Long.hashCode(composer.U);
            ij3 columnLocals = composer.l();
            d03 columnModifier = uu8.b(composer, fillMaxSize);
            composer.a0();
            if (composer.T) {
                composer.k(factory);
            } else {
                composer.j0();
            }

            qc8.b(measurePolicySetter, composer, columnPolicy);
            qc8.b(localsSetter, composer, columnLocals);
            pr5.v(columnKey, composer, keySetter, composer);
            qc8.b(modifierSetter, composer, columnModifier);
            // The counts bar appears only when actions are hidden, above the list in the same
            // column.
            if (!showActions) {
                composer.X(1399391567);
                // dirty >> 9 & 0x3fe moves total's, matched's and current's slots from bits 10 to
                // 18 down to bits 1 to 9, which are the child's three slots. For example, a total
                // slot of 2048 arrives as 4.
                showReceiptCounts(total, matched, current, composer, dirty >> 9 & 0x3fe);
                composer.p(false);
            } else {
                composer.X(1399586650);
                composer.p(false);
            }

            // dirty & 0x7e passes the receipts and selected slots unchanged. dirty >> 3 & 0x70000
            // moves onItemClick's slot from bits 19 to 21 to bits 16 to 18, the list's slot for
            // it. hasSelection is computed here, so its slot stays 0.
            showReceiptList(receipts, selected, hasSelection, listState, insets, onItemClick, composer, dirty & 0x7e | dirty >> 3 & 0x70000);
            // Closing the column first makes the action icon a sibling of the column inside the
            // box rather than a third column child.
            composer.p(true);
            if (showActions) {
                composer.X(1530273699);
                s10 alignment = jb.m;
                // dirty >> 24 & 0xe brings onActionClick's slot from bits 25 to 27 down to bits 1
                // to 3.
                showLeadingIcon(onActionClick, insets, boxScope.G(a03.a, alignment), composer, dirty >> 24 & 0xe);
                composer.p(false);
            } else {
                composer.X(1530470704);
                composer.p(false);
            }

            // Matches the box's opening.
            composer.p(true);
        } else {
            composer.R();
        }

        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new yt3(receipts, selected, showActions, total, matched, current, onItemClick, onScroll, onActionClick, modifier, changed);
        }

    }

    /**
     * Draws a full-width column holding a 56-high clickable row (type icon, title and optional
     * status chip), followed by a u97.a call with padding from cn7.j. The background is c when the
     * item is selected and p otherwise.
     */
    public static final void showScanItem(du3 item, boolean selected, boolean selectionMode, ss1 onClick, d03 modifier, nu1 composer, int changed) {
        composer.Y(2094121560);
        // 0x6000 is always set, so the modifier's slot never reads as the same-value 8192 on its
        // own, and modifier is never compared.
        int dirty = changed | (composer.f(item) ? 4 : 2) | (composer.g(selected) ? 32 : 16) | (composer.g(selectionMode) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024)
                | 0x6000;
        d03 usedModifier;
        // 9362 is 0x2492, the same-value bits of item, selected, selectionMode and onClick plus
        // bit 13, which 0x6000 always sets.
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            kp3 status = item.d;
            int showStatus;
            // cw8.c(status).a decides two things. For example, -1 hides the chip, 0 shows an
            // unhighlighted chip, and 2 shows a highlighted one.
            if (cw8.c(status).a >= 0) {
                showStatus = 1;
            } else {
                showStatus = 0;
            }

            boolean highlighted = cw8.c(status).a > 0;
            cb1 theme = gv2.a;
            long contentColor = ((dv2) composer.j(theme)).a.s;
            yj1 fillMaxWidth = hi4.a;
            bn0 columnPolicy = zm0.a(a53.c, jb.r, composer, 0);
            int compositeKey = Long.hashCode(composer.U);
            ij3 locals = composer.l();
            d03 materialized = uu8.b(composer, fillMaxWidth);
            composer.a0();
            boolean inserting = composer.T;
            xr0 factory = sg2.S;
            if (inserting) {
                composer.k(factory);
            } else {
                composer.j0();
            }

            eq0 measurePolicySetter = jb.y;
            qc8.b(measurePolicySetter, composer, columnPolicy);
            eq0 localsSetter = jb.x;
            qc8.b(localsSetter, composer, locals);
            Integer key = compositeKey;
            eq0 keySetter = jb.z;
            qc8.b(keySetter, composer, key);
            qc8.a(composer);
            eq0 modifierSetter = jb.w;
            qc8.b(modifierSetter, composer, materialized);
            long background;
            if (selected) {
                composer.X(-2079289958);
                background = ((dv2) composer.j(theme)).a.c;
                composer.p(false);
            } else {
                composer.X(-2079195005);
                background = ((dv2) composer.j(theme)).a.p;
                composer.p(false);
            }

            d03 backgroundModifier = a35.c(fillMaxWidth, background, cr7.a);
            // The xt3 handler depends only on selectionMode and onClick, so it is rebuilt when
            // either slot reads changed (256 or 2048); item and selected do not take part.
            int clickChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object cachedHandler = composer.L();
            if (clickChanged != 0 || cachedHandler == gr0.a) {
                cachedHandler = new xt3(selectionMode, onClick);
                composer.g0(cachedHandler);
            }

            ss1 clickHandler = (ss1) cachedHandler;
            // Rows of items without a status are drawn faded.
            d03 rowModifier = ek8.a(cn7.h(hi4.d(backgroundModifier.c(new hn0(clickHandler, onClick, null, true)), 56.0F), 16.0F, 0.0F, 2),
                    showStatus != 0 ? 1.0F : 0.7F);
            r10 centerVertically = jb.p;
            z14 rowPolicy = y14.a(new pp(12.0F, new m9((byte) 7)), centerVertically, composer, 54);
            int rowKey = Long.hashCode(composer.U);
            ij3 rowLocals = composer.l();
            d03 rowMaterialized = uu8.b(composer, rowModifier);
            composer.a0();
            if (composer.T) {
                composer.k(factory);
            } else {
                composer.j0();
            }

            qc8.b(measurePolicySetter, composer, rowPolicy);
            qc8.b(localsSetter, composer, rowLocals);
            pr5.v(rowKey, composer, keySetter, composer);
            qc8.b(modifierSetter, composer, rowMaterialized);
            // Ordinal 0 picks the translate icon, 2 the manual-check icon, and any other ordinal
            // the QR-code icon.
            int ordinal = item.a.ordinal();
            ng3 typeIcon = db7.b(ordinal != 0 ? ordinal != 2 ? R.drawable.ic_qr_code_black : R.drawable.ic_manual_check_24dp
                    : R.drawable.ic_translate_black_24dp, composer, 0);
            a03 empty = a03.a;
            o12.a(typeIcon, null, hi4.e(empty, 16.0F), contentColor, composer, 440, 0);
            String title = item.c;
            sw4 textStyle = ((dv2) composer.j(theme)).b.k;
            gq1 fontWeight = gq1.e;
            // The title takes the weighted slot in the row, so the chip after it sits at the row's
            // end side.
            yv4.b(title, new ih2(1.0F, true), contentColor, null, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131000);
            if (showStatus != 0) {
                composer.X(-335059650);
                // The chip is given changed 0, so it compares both of its arguments itself.
                showStatusChip(status, highlighted, composer, 0);
                composer.p(false);
            } else {
                composer.X(-334980848);
                composer.p(false);
            }

            composer.p(true);
            // This call comes after the row's p(true) and before the column's p(true), so it is
            // the column's second child, below the row.
            u97.a(cn7.j(empty, 44.0F, 0.0F, 16.0F, 0.0F, 10), 0.0F, 0L, composer, 6, 6);
            composer.p(true);
            // On the composing path the scope receives a03.a as the modifier; on the skipped path
            // it receives the caller's modifier.
            usedModifier = empty;
        } else {
            composer.R();
            usedModifier = modifier;
        }

        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new m73(item, selected, selectionMode, onClick, usedModifier, changed);
        }

    }

    /**
     * Shows three counts in a padded bar colored with the theme's F color, each upper-cased and
     * separated by a dot. The three slots take the parent's bits when non-zero and are otherwise
     * compared here.
     */
    public static final void showReceiptCounts(int total, int matched, int current, nu1 composer, int changed) {
        composer.Y(-1815519290);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(total) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= composer.d(matched) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= composer.d(current) ? 256 : 128;
        }

        // 0x93 picks bit 0 and the low bit of each of the three slots; 146 (0x92) means all three
        // compared equal.
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            d03 rowModifier = cn7.g(a35.c(hi4.a, ((dv2) composer.j(gv2.a)).a.F, cr7.a), 12.0F, 6.0F);
            r10 centerVertically = jb.p;
            z14 rowPolicy = y14.a(new pp(12.0F, new m9((byte) 6)), centerVertically, composer, 54);
            int compositeKey = Long.hashCode(composer.U);
            ij3 locals = composer.l();
            d03 materialized = uu8.b(composer, rowModifier);
            composer.a0();
            if (composer.T) {
                composer.k(sg2.S);
            } else {
                composer.j0();
            }

            qc8.b(jb.y, composer, rowPolicy);
            qc8.b(jb.x, composer, locals);
            Integer key = compositeKey;
            qc8.b(jb.z, composer, key);
            qc8.a(composer);
            qc8.b(jb.w, composer, materialized);
            // The display order is total, current, matched, which differs from the parameter
            // order. Each value is formatted into its string resource by y18.e.
            showUpperCaseLabel(y18.e(R.string.total_receipts, new Object[]{total}, composer), composer, 0);
            showDotSeparator(0, composer);
            showUpperCaseLabel(y18.e(R.string.current_receipts, new Object[]{current}, composer), composer, 0);
            showDotSeparator(0, composer);
            showUpperCaseLabel(y18.e(R.string.match_receipts, new Object[]{matched}, composer), composer, 0);
            composer.p(true);
        } else {
            composer.R();
        }

        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new zt3(total, matched, current, changed);
        }

    }

    /**
     * Upper-cases the text with Locale.ROOT and draws it with style n and theme color s.
     */
    public static final void showUpperCaseLabel(String text, nu1 composer, int changed) {
        composer.Y(1734846160);
        int dirty = changed | (composer.f(text) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            String upperCase = text.toUpperCase(Locale.ROOT);
            cb1 theme = gv2.a;
            sw4 textStyle = ((dv2) composer.j(theme)).b.n;
            yv4.b(upperCase, null, ((dv2) composer.j(theme)).a.s, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
        } else {
            composer.R();
        }

        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new bs2(text, changed);
        }

    }

    /**
     * The changed argument comes first here, unlike the other methods.
     */
    public static final void showDotSeparator(int changed, nu1 composer) {
        composer.Y(1127364864);
        // Both callers pass 0, so O receives (0, false) on every call from this class.
        if (composer.O(changed & 1, changed != 0)) {
            cb1 theme = gv2.a;
            sw4 textStyle = ((dv2) composer.j(theme)).b.h;
            // The character is U+00B7, a middle dot, drawn with style h and theme color B.
            yv4.b("\u00b7", null, ((dv2) composer.j(theme)).a.B, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0,
                    131066);
        } else {
            composer.R();
        }

        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new gj3(changed, (byte) 2);
        }

    }

    /**
     * Draws a surface through qs8.b with theme color G, elevation 4 and a 16.0F shape, whose
     * content is built from onClick. Only onClick is compared; 0x30 marks the modifier slot
     * without comparing it.
     */
    public static final void showIconBox(ss1 onClick, d03 modifier, nu1 composer, int changed) {
        composer.Y(-1656516118);
        int dirty = ((changed & 6) == 0 ? (composer.h(onClick) ? 4 : 2) | changed : changed) | 0x30;
        d03 usedModifier;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            yg0 colors = os8.a(((dv2) composer.j(gv2.a)).a.G, 0L, composer, 14);
            zg0 elevation = new zg0(4.0F);
            t14 shape = u14.a(16.0F);
            lp0 content = ou8.b(202789048, new yq2(onClick, (byte) 3), composer);
            usedModifier = a03.a;
            // dirty >> 3 & 0xe turns the forced 0x30 into 6 in the lowest slot, and 0x30000 is
            // added on top.
            qs8.b(usedModifier, shape, colors, elevation, content, composer, dirty >> 3 & 0xe | 0x30000, 16);
        } else {
            composer.R();
            usedModifier = modifier;
        }

        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new bl(onClick, usedModifier, changed, (byte) 5);
        }

    }

    /**
     * Places the icon box inside a padded column, followed by a qc7.a call with horizontal padding
     * 24. The bottom padding grows with the inset value.
     */
    public static final void showLeadingIcon(ss1 onClick, lm4 insets, d03 modifier, nu1 composer, int changed) {
        composer.Y(-2133853545);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= composer.f(insets) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }

        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // Start, top and end get 48; the bottom gets the inset's a plus 48. For example, an
            // inset of 24 gives a bottom of 72.
            d03 padded = cn7.i(modifier, 48.0F, 48.0F, 48.0F, ((r81) insets.getValue()).a + 48.0F + 0.0F);
            bn0 columnPolicy = zm0.a(new pp(12.0F, new m9((byte) 7)), jb.r, composer, 6);
            int compositeKey = Long.hashCode(composer.U);
            ij3 locals = composer.l();
            d03 materialized = uu8.b(composer, padded);
            composer.a0();
            if (composer.T) {
                composer.k(sg2.S);
            } else {
                composer.j0();
            }

            qc8.b(jb.y, composer, columnPolicy);
            qc8.b(jb.x, composer, locals);
            Integer key = compositeKey;
            qc8.b(jb.z, composer, key);
            qc8.a(composer);
            qc8.b(jb.w, composer, materialized);
            // dirty & 0xe passes only onClick's slot, and showIconBox's modifier is given as null.
            showIconBox(onClick, null, composer, dirty & 0xe);
            qc7.a(cn7.h(a03.a, 24.0F, 0.0F, 2), 0, composer, 6, 2);
            composer.p(true);
        } else {
            composer.R();
        }

        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new af(onClick, insets, modifier, changed, (byte) 6);
        }

    }

    /**
     * Measures the children from start (inclusive) to end (exclusive) of measurables along the
     * policy's main axis and returns the result of policy.h. Placeables already present in the
     * array are reused, and every measured one is stored back at its index. Space is given to
     * children without weight first; what is left is then split among weighted children by their
     * weights.
     */
    public static final ov2 measureWeightedChildren(
        w14 policy, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax, int spacing, rv2 scope, List measurables, hk3[] placeables, int start, int end, int[] crossAxisOffsets, int lineIndex
    ) {
        // Holding spacing as a long makes (weightedCount - 1) * spacing a long product, so a large
        // count times a large spacing cannot overflow int.
        long spacingLong = spacing;
        int count = end - start;
        int[] childSizes = new int[count];
        int crossAxisSize = 0;
        int weightedCount = 0;
        int fixedSpace = 0;
        int lastSpacing = 0;
        float totalWeight = 0.0F;
        // First pass: measure children without weight.
        for (int index = start; index < end; index++) {
            iv2 measurable = (iv2) measurables.get(index);
            float weight = kq7.c(kq7.b(measurable));
            if (weight > 0.0F) {
                totalWeight += weight;
                weightedCount++;
            } else {
                // Space left before this child is what fixed children and their spacing have not
                // yet used. When it is negative, the child is offered 0.
                int remaining = mainAxisMax - fixedSpace;
                hk3 placeable = placeables[index];
                if (placeable == null) {
                    // An unbounded main axis (Integer.MAX_VALUE) stays unbounded for the child
                    // instead of being reduced by the used space.
                    placeable = measurable.x(policy.g(0, mainAxisMax == Integer.MAX_VALUE ? Integer.MAX_VALUE : remaining < 0 ? 0 : remaining, crossAxisMax, false));
                }

                int mainSize = policy.j(placeable);
                int crossSize = policy.i(placeable);
                childSizes[index - start] = mainSize;
                int leftover = remaining - mainSize;
                if (leftover < 0) {
                    leftover = 0;
                }

                // Spacing after a child is capped by the room left after it. For example, with max
                // 100 and spacing 8, a child of 40 leaves 60 and adds 48; a child of 50 then
                // leaves 2, adds 52, and fixedSpace reaches 100.
                lastSpacing = Math.min(spacing, leftover);
                fixedSpace += mainSize + lastSpacing;
                crossAxisSize = Math.max(crossAxisSize, crossSize);
                placeables[index] = placeable;
            }
        }

        int weightedSpace;
        if (weightedCount == 0) {
            // With no weighted children the trailing spacing is removed, so the example above ends
            // at 98.
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            // Second pass: split the remaining space among weighted children.
            long totalSpacing = (weightedCount - 1) * spacingLong;
            // totalSpacing counts only the gaps between weighted children, because each fixed
            // child already added its own. An unbounded axis splits from mainAxisMin instead. For
            // example, min 120, fixed 50 and two weighted children with spacing 10 give 120 - 50 -
            // 10 = 60.
            long remainingSpace = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - totalSpacing;
            if (remainingSpace < 0L) {
                remainingSpace = 0L;
            }

            // weightedCount is positive here and every counted weight is above 0, so totalWeight
            // is positive and the division is defined.
            float weightUnit = remainingSpace / totalWeight;
            for (int index = start; index < end; index++) {
                // After this loop remainingSpace holds only the rounding error. For example, 100
                // split by three weights of 1 rounds to 33 each, leaving 1.
                remainingSpace -= (long) Math.round(kq7.c(kq7.b((iv2) measurables.get(index))) * weightUnit);
            }

            int weightedSize = 0;
            for (int index = start; index < end; index++) {
                // Only weighted children, which the first pass skipped, can still be null here;
                // for any other child y52.b is called with the message.
                if (placeables[index] == null) {
                    iv2 measurable = (iv2) measurables.get(index);
                    x14 data = kq7.b(measurable);
                    float weight = kq7.c(data);
                    if (!(weight > 0.0F)) {
                        y52.b("All weights <= 0 should have placeables");
                    }

                    // The rounding error is handed out one unit per child until it reaches 0. In
                    // the example above the first child gets 34 and the others 33. An error of -1
                    // takes one unit instead, as when 5 split by two weights of 1 gives 3 and 3,
                    // then 2 and 3.
                    int signum = Long.signum(remainingSpace);
                    int size = Math.round(weight * weightUnit) + signum;
                    remainingSpace -= (long) signum;
                    int childMainSize = Math.max(0, size);
                    // The child's maximum is its share. Its minimum equals the share when kq7.b
                    // gave null or its b flag is set, and is 0 otherwise or when the share is
                    // Integer.MAX_VALUE.
                    hk3 placeable = measurable.x(policy.g((data != null ? data.b : true) && childMainSize != Integer.MAX_VALUE ? childMainSize : 0, childMainSize, crossAxisMax, true));
                    int mainSize = policy.j(placeable);
                    int crossSize = policy.i(placeable);
                    childSizes[index - start] = mainSize;
                    weightedSize += mainSize;
                    crossAxisSize = Math.max(crossAxisSize, crossSize);
                    placeables[index] = placeable;
                }
            }

            // The weighted total includes the gaps between weighted children and is clamped first
            // at 0 and then at what mainAxisMax leaves after fixedSpace.
            weightedSpace = (int) (weightedSize + totalSpacing);
            int available = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }

            if (weightedSpace > available) {
                weightedSpace = available;
            }
        }

        int totalMainSize = weightedSpace + fixedSpace;
        // The layout is never smaller than mainAxisMin or negative. The cross size is the largest
        // child cross size, raised to crossAxisMin when that is larger.
        int layoutMainSize = Math.max(totalMainSize < 0 ? 0 : totalMainSize, mainAxisMin);
        int layoutCrossSize = Math.max(crossAxisSize, Math.max(crossAxisMin, 0));
        int[] positions = new int[count];
        // policy.f fills positions for each child from the sizes in childSizes and the chosen main
        // size, before policy.h places the children.
        policy.f(layoutMainSize, childSizes, positions, scope);
        return policy.h(placeables, scope, positions, layoutMainSize, layoutCrossSize, crossAxisOffsets, lineIndex, start, end);
    }
}
