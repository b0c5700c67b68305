/*
 * Renders one navigation item of a lazy list by index. It works out whether the index is marked,
 * current and visible. For FIRST-kind items it may highlight a trailing part of the label based on
 * the kind of the current item. It then passes a remembered select action to NavItemRow.render.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NavItemsComposable implements Lambda4
{
    public final ArrayList items;
    public final List selectedIds;
    public final List focusedIds;
    public final List dismissIds;
    public final ArrayList itemKinds;
    public final IndexState state;
    
    public NavItemsComposable(final ArrayList items, final List selectedIds, final List focusedIds, final List dismissIds, final ArrayList itemKinds, final IndexState state) {
        this.items = items;
        this.selectedIds = selectedIds;
        this.focusedIds = focusedIds;
        this.dismissIds = dismissIds;
        this.itemKinds = itemKinds;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2, final Object o3) {
        final ItemScope scope = (ItemScope) o;
        final int index = ((Number) o1).intValue();
        final ComposeComposer composer = (ComposeComposer) o2;
        final int changedFlags = ((Number) o3).intValue();
        int dirty;
        // Bits 6 describe the scope and bits 0x30 the index. When they are unset, the composer
        // compares the value: 4 or 32 means changed, 2 or 16 means the same.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
        }
        else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        // Skipping is possible only when the masked bits equal exactly 146 (bits 2, 16 and 128
        // set, bit 1 clear). For example, dirty 18 gives 18 and runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            final NavItem item = (NavItem) this.items.get(index);
            // This replace group stays open for the whole body and is closed by end(false) before
            // the method returns.
            composer.startReplaceGroup(518176395);
            final List selectedIds = this.selectedIds;
            final Integer selected = (Integer) ListUtils.firstOrNull(selectedIds);
            boolean marked;
            // Marked when the index equals the first element of selectedIds, otherwise of
            // focusedIds, otherwise of dismissIds. An empty list yields null and never matches.
            if (selected == null || index != selected.intValue()) {
                final Integer focused = (Integer) ListUtils.firstOrNull(focusedIds);
                if (focused == null || index != focused.intValue()) {
                    final Integer dismissed = (Integer) ListUtils.firstOrNull(dismissIds);
                    marked = dismissed != null && index == dismissed.intValue();
                }
                else {
                    marked = true;
                }
            }
            else {
                marked = true;
            }
            final IndexState state = this.state;
            final boolean current = state.getIndex() == index;
            final NavItemKind kind = item.kind;
            final String label = item.label;
            final NavItemKind first = NavItemKind.FIRST;
            boolean visible;
            // A FIRST-kind item is visible only while it is selected or current; every other kind
            // is always visible.
            if (kind == first) {
                final Integer selectedAgain = (Integer) ListUtils.firstOrNull(selectedIds);
                visible = (selectedAgain != null && index == selectedAgain.intValue()) || current;
            }
            else {
                visible = true;
            }
            StyledText text;
            // -1 counts as no current index. Any other value is used to index itemKinds, so it
            // must be in range.
            if (item.kind == first && state.getIndex() != -1) {
                composer.startReplaceGroup(518848164);
                final NavItemKind currentKind = ((NavItem) itemKinds.get(state.getIndex())).kind;
                final long accentColor = ((ThemePalette) composer.consume(PaletteLocals.CURRENT)).accent.value;
                styled: {
                    // Number of trailing characters of the label drawn in the accent style
                    int suffixLength;
                    // Example: the label "Settings12" has length 10. With the current kind at
                    // ordinal 7, suffixLength is 5 and split is 5, so "Setti" stays plain and
                    // "ngs12" is highlighted.
                    switch (currentKind.ordinal()) {
                        case 5:
                            suffixLength = 7;
                            break;
                        case 6:
                            suffixLength = 6;
                            break;
                        case 7:
                            suffixLength = 5;
                            break;
                        case 8:
                            suffixLength = 4;
                            break;
                        case 9:
                            suffixLength = 3;
                            break;
                        default:
                            text = new StyledText(label);
                            break styled;
                    }
                    // A label shorter than the suffix stays plain, which keeps split from going
                    // negative.
                    if (label.length() < suffixLength) {
                        text = new StyledText(label);
                    }
                    else {
                        final int split = label.length() - suffixLength;
                        final StyledTextBuilder builder = new StyledTextBuilder();
                        final String head = label.substring(0, split);
                        final StringBuilder buffer = builder.text;
                        buffer.append(head);
                        final TextStyleSpec style = new TextStyleSpec(accentColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextMarks.HIGHLIGHT, null,
                                61438);
                        // The range starts at the buffer's current length, which is the split
                        // point. The finally block pops it after the suffix is appended, so the
                        // range is closed even if the append throws.
                        final StyleRange range = new StyleRange(style, buffer.length(), 12);
                        final ArrayList styles = builder.styles;
                        styles.add(range);
                        builder.styleStack.add(range);
                        final int rangeIndex = styles.size() - 1;
                        try {
                            buffer.append(label.substring(split));
                        }
                        finally {
                            builder.pop(rangeIndex);
                        }
                        text = builder.toStyledText();
                    }
                }
                // Each branch opens and closes its own group with a distinct key, so the composer
                // sees different structure in each branch.
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(519105402);
                composer.end(false);
                text = new StyledText(label);
            }
            // The index test asks the composer only when the index bits are not yet known. With
            // 0x10 in the masked bits, 16^48=32 is not above 32, so it skips. With 0, 48 triggers
            // the check. Known-changed 32 counts directly.
            final boolean changed = composer.changed(state) | (((dirty & 0x70) ^ 0x30) > 32 && composer.changedInt(index) || (dirty & 0x30) == 32);
            Object onSelect = composer.rememberedValue();
            // The action is rebuilt when the state or index changes, so it never selects an old
            // index.
            if (changed || onSelect == ComposerSlots.EMPTY) {
                onSelect = new SelectItemAction(index, state);
                composer.updateRememberedValue(onSelect);
            }
            NavItemRow.render(item, current, marked, visible, text, (Action0) onSelect, composer, 0);
            composer.end(false);
        }
        else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
