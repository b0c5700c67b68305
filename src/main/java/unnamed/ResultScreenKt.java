/*
 * Composer-driven UI functions for a result screen, plus converters between key-format enums.
 * ShowBanner draws a dismissible card coloured by isError. MatchResults stacks a title, an
 * optional pair of selectable chips, a MatchCountCard, and either an empty-state box or a list.
 * Each UI function builds a dirty mask of changed arguments, skips its body via composer.R when
 * nothing changed, and stores a restart lambda in the scope from composer.r(). The converters map
 * ae2/df3 values to and from i8/z8 and route GeneralSecurityException through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import com.mivomex.colibri.R;

import java.security.GeneralSecurityException;

public abstract class ResultScreenKt {

    /**
     * Shows a full-width card through qs8.a that calls onDismiss. Its content lambda receives
     * isError, message, context, contentColor and label. The card has zero elevation and a border
     * built from the container colour.
     */
    public static final void ShowBanner(vt3 message, String label, boolean isError, ss1 onDismiss, nu1 composer,
            int changed) {
        composer.Y(560696804);
        // Each argument takes two bits of dirty: 4/32/256/2048 when composer reports it changed,
        // 2/16/128/1024 when it did not. Example: only message changed gives 4|16|128|1024 = 1172.
        int dirty = changed | (composer.f(message) ? 4 : 2) | (composer.f(label) ? 32 : 16)
                | (composer.g(isError) ? 256 : 128) | (composer.h(onDismiss) ? 2048 : 1024);
        // 0x493 keeps bit 0 plus each argument's "unchanged" bit, and 1170 is 2|16|128|1024. The
        // body is skipped only when all four are unchanged and bit 0 is clear. For 1172 the masked
        // value is 1168, so the body runs.
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.j(pe.b);
            long containerColor;
            long contentColor;
            // Each branch opens two keyed groups with X. The first closes inside the branch and
            // the second closes at the shared p(false) after the if, so both paths stay balanced.
            // Error uses palette entries a and b; otherwise p and q.
            if (isError) {
                composer.X(1958723211);
                containerColor = ag6.a(composer).a;
                composer.p(false);
                composer.X(1958726797);
                contentColor = ag6.a(composer).b;
            } else {
                composer.X(1958724459);
                containerColor = ag6.a(composer).p;
                composer.p(false);
                composer.X(1958728109);
                contentColor = ag6.a(composer).q;
            }
            composer.p(false);
            yj1 fillWidth = hi4.a;
            yg0 border = os8.a(containerColor, 0L, composer, 14);
            zg0 elevation = new zg0(0.0F);
            // dirty >> 9 & 0xe moves onDismiss's bits 1024/2048 down to 2/4, the first argument
            // slot of qs8.a's mask; constant bits are ORed in for the rest.
            qs8.a(onDismiss, fillWidth, false, ((dv2) composer.j(gv2.a)).c.c, border, elevation,
                    ou8.b(-1857583729, new BannerContentLambda(isError, message, context, contentColor, label),
                            composer),
                    composer, dirty >> 9 & 0xe | 0x6000030);
        } else {
            composer.R();
        }
        // The stored lambda captures all four arguments and the caller's original changed value,
        // not dirty. Nothing is stored when r() returns null.
        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new BannerRestartLambda(message, label, isError, onDismiss, changed);
        }
    }

    /**
     * Lays out a column holding the title, then two chips for match.first and match.second when
     * the match is present and not hidden. A MatchCountCard follows, then either an empty-state
     * box or a list of state.results.
     */
    public static final void MatchResults(MatchResultsState state, us1 onSelect, nu1 composer, int changed) {
        String selectedId = state.selectedId;
        composer.Y(-1011624153);
        int dirty = changed | (composer.f(state) ? 4 : 2) | (composer.h(onSelect) ? 32 : 16);
        // 0x13 keeps bit 0 and the "unchanged" bits 2 (state) and 16 (onSelect). 18 means neither
        // changed and bit 0 is clear, the only case that skips the body.
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // The row state is recreated whenever the selected id changes
            boolean selectedChanged = composer.f(selectedId);
            Object remembered = composer.L();
            y69 empty = gr0.a;
            // gr0.a marks an empty slot, so the first composition also creates the a43 with
            // xy7.a(null). Later passes reuse it until selectedId changes.
            if (selectedChanged || remembered == empty) {
                remembered = xy7.a(null);
                composer.g0(remembered);
            }
            a43 rowState = (a43) remembered;
            d03 fillWidth = hi4.a;
            bn0 columnPolicy = zm0.a(a53.c, jb.r, composer, 0);
            int keyHash = Long.hashCode(composer.U);
            ij3 localMap = composer.l();
            d03 columnModifier = uu8.b(composer, fillWidth);
            composer.a0();
            boolean inserting = composer.T;
            xr0 nodeFactory = sg2.S;
            // composer.T chooses between building a new node from sg2.S and reusing the current
            // one. The qc8.b calls then apply the policy, locals, key hash and modifier in that
            // order. The chip row and the empty box repeat the same sequence.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            eq0 setPolicy = jb.y;
            qc8.b(setPolicy, composer, columnPolicy);
            eq0 setLocals = jb.x;
            qc8.b(setLocals, composer, localMap);
            Integer boxedKeyHash = keyHash;
            eq0 setKeyHash = jb.z;
            qc8.b(setKeyHash, composer, boxedKeyHash);
            qc8.a(composer);
            eq0 setModifier = jb.w;
            qc8.b(setModifier, composer, columnModifier);
            String title = y18.d(R.string.title_match_results, composer);
            sw4 titleStyle = ag6.b(composer).g;
            yv4.b(title, null, ag6.a(composer).q, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    0, 0, 131066);
            a03 modifierCompanion = a03.a;
            u97.a(cn7.h(modifierCompanion, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
            MatchPair match = state.match;
            // A null match opens and immediately closes its own keyed group, keeping opens and
            // closes balanced with the non-null branch.
            if (match == null) {
                composer.X(1957051624);
                composer.p(false);
            } else {
                composer.X(1957051625);
                if (!match.hidden) {
                    composer.X(-1334976491);
                    z14 rowPolicy = y14.a(a53.d, jb.o, composer, 6);
                    int rowKeyHash = Long.hashCode(composer.U);
                    ij3 rowLocalMap = composer.l();
                    d03 rowModifier = uu8.b(composer, fillWidth);
                    composer.a0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    qc8.b(setPolicy, composer, rowPolicy);
                    qc8.b(setLocals, composer, rowLocalMap);
                    pr5.v(rowKeyHash, composer, setKeyHash, composer);
                    qc8.b(setModifier, composer, rowModifier);
                    MatchCandidate first = match.first;
                    MatchCandidate second = match.second;
                    // A null candidate contributes a null id to the g92.b comparison with
                    // selectedId.
                    boolean firstSelected = g92.b(selectedId, first != null ? first.id : null);
                    boolean firstChanged = composer.h(first);
                    int onSelectBits = dirty & 0x70;
                    // Because == binds tighter than |, this reads as firstChanged OR (onSelect
                    // bits equal 32, meaning onSelect changed). Either one rebuilds the remembered
                    // click lambda; otherwise the cached lambda is reused.
                    boolean firstInvalid = firstChanged | onSelectBits == 32;
                    Object firstClick = composer.L();
                    if (firstInvalid || firstClick == empty) {
                        // The two chips' click lambdas differ only by the byte tag, 0 here and 1
                        // for the second chip.
                        firstClick = new ChipClickLambda(first, onSelect, (byte) 0);
                        composer.g0(firstClick);
                    }
                    ss1 onFirstClick = (ss1) firstClick;
                    lp0 firstLabel = ou8.b(1662114132, new ChipLabelLambda(first, (byte) 0), composer);
                    kg3 chipDefaults = bk1.a;
                    long firstSelectedContainer = ag6.a(composer).a;
                    long firstSelectedContent = ag6.a(composer).b;
                    // bk1.a receives palette entries p and q followed by a and b, the same pairs
                    // ShowBanner picks for its non-error and error colours.
                    tj0.e(firstSelected, onFirstClick, firstLabel, null, false, null,
                            bk1.a(ag6.a(composer).p, ag6.a(composer).q, firstSelectedContainer, firstSelectedContent,
                                    composer),
                            null, null, null, null, composer, 384);
                    v08.a(composer, hi4.h(8.0F));
                    boolean secondSelected = g92.b(selectedId, second != null ? second.id : null);
                    boolean secondInvalid = composer.h(second) | onSelectBits == 32;
                    Object secondClick = composer.L();
                    if (secondInvalid || secondClick == empty) {
                        secondClick = new ChipClickLambda(second, onSelect, (byte) 1);
                        composer.g0(secondClick);
                    }
                    ss1 onSecondClick = (ss1) secondClick;
                    lp0 secondLabel = ou8.b(1163906059, new ChipLabelLambda(second, (byte) 1), composer);
                    long secondSelectedContainer = ag6.a(composer).a;
                    long secondSelectedContent = ag6.a(composer).b;
                    tj0.e(secondSelected, onSecondClick, secondLabel, null, false, null,
                            bk1.a(ag6.a(composer).p, ag6.a(composer).q, secondSelectedContainer,
                                    secondSelectedContent, composer),
                            null, null, null, null, composer, 384);
                    // p(true) closes the row node, then p(false) closes its keyed group. The outer
                    // p(false) after this if closes the non-null match group.
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.X(-1333182304);
                    composer.p(false);
                }
                composer.p(false);
            }
            v08.a(composer, hi4.c(modifierCompanion, 8.0F));
            MatchCountCard(state.matchedCount, state.totalCount, composer, 0);
            v08.a(composer, hi4.c(modifierCompanion, 16.0F));
            // No results shows summary_no_match inside a box 240 high. Otherwise a list with
            // weight 1.0 and spacing 8 holds the rows.
            if (state.results.isEmpty()) {
                composer.X(1959194624);
                d03 boxModifier = hi4.d(fillWidth, 240.0F);
                nv2 boxPolicy = x30.c(jb.j, false);
                int boxKeyHash = Long.hashCode(composer.U);
                ij3 boxLocalMap = composer.l();
                d03 boxMaterialized = uu8.b(composer, boxModifier);
                composer.a0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                qc8.b(setPolicy, composer, boxPolicy);
                qc8.b(setLocals, composer, boxLocalMap);
                pr5.v(boxKeyHash, composer, setKeyHash, composer);
                qc8.b(setModifier, composer, boxMaterialized);
                String emptyText = y18.d(R.string.summary_no_match, composer);
                sw4 emptyStyle = ag6.b(composer).j;
                yv4.b(emptyText, null, ag6.a(composer).s, null, 0L, null, 0L, new fv4(3), 0L, 0, false, 0, 0,
                        emptyStyle, composer, 0, 0, 130042);
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(1959730583);
                d03 listModifier = fillWidth.c(new ih2(1.0F, false));
                pp spacing = new pp(8.0F, new m9((byte) 7));
                // (dirty & 0xe) == 4 means state changed in this call. That, or a changed
                // rowState, rebuilds the list content lambda, which captures both.
                boolean listInvalid = (dirty & 0xe) == 4 | composer.f(rowState);
                Object listContent = composer.L();
                if (listInvalid || listContent == empty) {
                    listContent = new LazyContentLambda(state, rowState, (byte) 27);
                    composer.g0(listContent);
                }
                a69.a(24576, 1006, null, spacing, null, null, null, (us1) listContent, composer, null, listModifier,
                        null, false);
                composer.p(false);
            }
            // Closes the column node opened at the top.
            composer.p(true);
        } else {
            composer.R();
        }
        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new ComposableRestartLambda(state, onSelect, changed, (byte) 17);
        }
    }

    /**
     * Int arguments are compared with composer.d. The same 0x13/18 test skips the card when
     * neither count changed and bit 0 is clear. Otherwise a full-width card with elevation 4 shows
     * both counts.
     */
    public static final void MatchCountCard(int matchedCount, int totalCount, nu1 composer, int changed) {
        composer.Y(105827659);
        int dirty = (composer.d(matchedCount) ? 4 : 2) | changed | (composer.d(totalCount) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            yj1 fillWidth = hi4.a;
            zg0 elevation = new zg0(4.0F);
            qs8.b(fillWidth, null, os8.a(((dv2) composer.j(gv2.a)).a.p, 0L, composer, 14), elevation,
                    ou8.b(125570109, new MatchCountContentLambda(matchedCount, totalCount), composer), composer,
                    196614, 18);
        } else {
            composer.R();
        }
        pu3 scope = composer.r();
        if (scope != null) {
            scope.d = new IntComposableRestartLambda(matchedCount, totalCount, changed, (byte) 1);
        }
    }

    /**
     * Maps ae2 ordinals 0 to 4 onto i8.p through i8.t in order; for example, ordinal 3 gives i8.s.
     * Ordinal 5 and any higher value throw GeneralSecurityException. A null type fails at
     * ordinal(), and that throwable is also rethrown unchanged.
     */
    public static i8 keyMaterialTypeFromProto(ae2 type) {
        try {
            int ordinal = type.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    throw new GeneralSecurityException("Unknown KeyMaterialType: "
                                            .concat(String.valueOf(type)));
                                }
                                throw new GeneralSecurityException("Unknown KeyMaterialType: "
                                        .concat(String.valueOf(type)));
                            }
                            return i8.t;
                        }
                        return i8.s;
                    }
                    return i8.r;
                }
                return i8.q;
            }
            return i8.p;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ordinals 0 to 5 map to z8.l through z8.q, and 6 or higher throws. outputPrefixTypeToProto
     * sends z8.l to z8.q to UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY and WITH_ID_REQUIREMENT. A
     * round trip therefore holds only if df3 declares those constants in that order.
     */
    public static z8 outputPrefixTypeFromProto(df3 type) {
        try {
            switch (type.ordinal()) {
                case 0:
                    return z8.l;
                case 1:
                    return z8.m;
                case 2:
                    return z8.n;
                case 3:
                    return z8.o;
                case 4:
                    return z8.p;
                case 5:
                    return z8.q;
                case 6:
                    throw new GeneralSecurityException("Unknown OutputPrefixType: ".concat(String.valueOf(type)));
                default:
                    throw new GeneralSecurityException("Unknown OutputPrefixType: ".concat(String.valueOf(type)));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * RAW (z8.o) must have no id and yields ef3.a. Every other accepted type needs a non-null id:
     * TINK (z8.m) uses ef3.b(id), and LEGACY (z8.n) and CRUNCHY (z8.p) use ef3.a(id). z8.l and
     * z8.q throw. Example: CRUNCHY with id 7 gives ef3.a(7).
     */
    public static f60 outputPrefixFor(z8 type, Integer idRequirement) {
        try {
            if (type == z8.o) {
                if (idRequirement == null) {
                    return ef3.a;
                }
                // A RAW type given an id is passed to wj5.u with this message, and null is
                // returned if that call returns.
                wj5.u("RAW output prefix type cannot have an id requirement");
                return null;
            }
            if (idRequirement == null) {
                throw new GeneralSecurityException(qj5.o("idRequirement must be non-null for ", String.valueOf(type),
                        " type"));
            }
            if (type == z8.m) {
                return ef3.b(idRequirement);
            }
            if (type != z8.n && type != z8.p) {
                throw new GeneralSecurityException("Unknown OutputPrefixType: ".concat(String.valueOf(type)));
            }
            return ef3.a(idRequirement);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares by identity against each z8 constant in turn. Any unmatched value, including null,
     * throws GeneralSecurityException.
     */
    public static df3 outputPrefixTypeToProto(z8 type) {
        try {
            if (type != z8.l) {
                if (type != z8.m) {
                    if (type != z8.n) {
                        if (type != z8.o) {
                            if (type != z8.p) {
                                if (type != z8.q) {
                                    throw new GeneralSecurityException("Unknown OutputPrefixType: "
                                            .concat(String.valueOf(type)));
                                }
                                return df3.WITH_ID_REQUIREMENT;
                            }
                            return df3.CRUNCHY;
                        }
                        return df3.RAW;
                    }
                    return df3.LEGACY;
                }
                return df3.TINK;
            }
            return df3.UNKNOWN_PREFIX;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // unwrapped. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
