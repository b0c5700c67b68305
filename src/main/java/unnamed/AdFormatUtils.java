/*
 * Maps an ma3 value to other representations by its ordinal, and drives a focus search that widens
 * a lazy list's beyond-bounds layout one item at a time. toSdkFormat and toFormatCode each switch
 * on the ordinal, so the order of ma3's constants fixes every result, and reordering them changes
 * both mappings. searchBeyondBounds first climbs the modifier tree to the nearest ancestor node of
 * the same focus kind. It acts only when that ancestor is absent or uses a different beyond-bounds
 * layout. It then grows an interval registered in the layout's beyondBoundsInfo, forcing a
 * remeasure and invoking the given callback after each step, until the callback returns a result
 * or a limit is hit.
 */
package unnamed;

import dramerex.ma3;
import dramerex.x31;

import java.util.Collection;

public abstract class AdFormatUtils {
    /**
     * Picks the x31 constant by position: ordinal 0 gives FORMAT_UNKNOWN, ordinal 1 gives
     * FORMAT_APP_OPEN, and so on up to ordinal 9, which gives FORMAT_SWIPEABLE_INTERSTITIAL. An
     * ordinal outside 0 to 9 reaches IllegalState.noWhenBranchMatched, and null is returned if
     * that call returns.
     */
    public static final x31 toSdkFormat(ma3 format) {
        switch (format.ordinal()) {
            case 0:
                return x31.FORMAT_UNKNOWN;
            case 1:
                return x31.FORMAT_APP_OPEN;
            case 2:
                return x31.FORMAT_BANNER;
            case 3:
                return x31.FORMAT_ICON;
            case 4:
                return x31.FORMAT_INTERSTITIAL;
            case 5:
                return x31.FORMAT_NATIVE;
            case 6:
                return x31.FORMAT_REWARDED;
            case 7:
                return x31.FORMAT_REWARDED_INTERSTITIAL;
            case 8:
                return x31.FORMAT_SQUEEZEBACK;
            case 9:
                return x31.FORMAT_SWIPEABLE_INTERSTITIAL;
            default:
                IllegalState.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Returns an int code per ordinal that does not follow ordinal order: ordinal 1 gives 6,
     * ordinal 2 gives 2, ordinal 8 gives 10 and ordinal 9 gives 9. The codes run from 1 to 10 with
     * each used once, and 0 comes back only after the unmatched-branch call.
     */
    public static final int toFormatCode(ma3 format) {
        switch (format.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 6;
            case 2:
                return 2;
            case 3:
                return 8;
            case 4:
                return 3;
            case 5:
                return 7;
            case 6:
                return 4;
            case 7:
                return 5;
            case 8:
                return 10;
            case 9:
                return 9;
            default:
                IllegalState.noWhenBranchMatched();
                return 0;
        }
    }

    /**
     * The parameter i is a direction code: codes 1 and 2 are swapped, codes 3 to 6 pass through
     * unchanged, and any other code fails. Returns null when there is no layout or when an
     * ancestor of the same kind shares this node's beyond-bounds layout; otherwise returns
     * whatever the callback produced.
     */
    public static final Object searchBeyondBounds(FocusNode focusNode, int i, ComposeState composeState) {
        // The ancestor walk below follows parent links, and this check requires the node to be
        // attached for that.
        if (!focusNode.node.attached) {
            NodeChecks.illegalState("visitAncestors called on an unattached node");
        }
        // Starts from the parent, so the node itself is never found as its own ancestor.
        ModifierNode node = focusNode.node.parent;
        LayoutTreeNode layoutNode = NodeLookup.requireLayoutNode(focusNode);
        ModifierNode found;
        // Walk up the ancestors to the nearest focus target node.
        search:
        while (true) {
            if (layoutNode == null) {
                found = null;
                break;
            }
            // The head's aggregate kind set shows whether any node in this layout node's chain has
            // bit 0x400, so chains without it are skipped without walking their nodes.
            if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                for (; node != null; node = node.parent) {
                    // For a matching node, the inner loop searches it and its delegates depth
                    // first, using the stack only when a delegating node has more than one
                    // matching delegate.
                    if ((node.kindSet & 0x400) != 0) {
                        found = node;
                        ObjectVector stack = null;
                        while (found != null) {
                            // The first FocusNode reached ends the whole search, with found
                            // holding it.
                            if (found instanceof FocusNode) {
                                break search;
                            }
                            if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingModifierNode) {
                                ModifierNode delegate = ((DelegatingModifierNode) found).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        // A single matching delegate is followed directly. A
                                        // second match pushes the held node and each later match
                                        // onto the stack, so every one is visited in turn.
                                        if (++count == 1) {
                                            found = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new ObjectVector(new ModifierNode[16]);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one match, found already holds that delegate, so
                                // the loop goes on with it instead of popping.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // NodeLookup.pop yields the next pending node, and this loop ends when
                            // it gives null.
                            found = NodeLookup.pop(stack);
                        }
                    }
                }
            }
            // After the current chain, the walk moves to the parent layout node and resumes from
            // the tail of its chain; with no parent, found becomes null on the next pass.
            layoutNode = layoutNode.parentNode();
            if (layoutNode != null) {
                ModifierNodeChain chain = layoutNode.nodes;
                if (chain != null) {
                    node = (TailNode) chain.tail;
                    continue;
                }
            }
            node = null;
        }
        FocusNode ancestor = (FocusNode) found;
        // The search is left to the ancestor only when it uses the same beyond-bounds layout; a
        // null ancestor or a different layout lets this node handle it.
        if (ancestor == null || !KotlinChecks.areEqual(ancestor.beyondBoundsLayout(), focusNode.beyondBoundsLayout())) {
            LazyBeyondBoundsNode layout = focusNode.beyondBoundsLayout();
            if (layout != null) {
                int layoutDirection;
                if (i == 5) {
                    layoutDirection = 5;
                } else if (i == 6) {
                    layoutDirection = 6;
                } else if (i == 3) {
                    layoutDirection = 3;
                } else if (i == 4) {
                    layoutDirection = 4;
                } else if (i == 1) {
                    // Codes 1 and 2 are exchanged here, so an incoming 1 reaches the layout as 2.
                    layoutDirection = 2;
                } else if (i == 2) {
                    layoutDirection = 1;
                } else {
                    // Any code other than 1 to 6 ends here, and null is returned if fail returns.
                    IllegalState.fail("Unsupported direction for beyond bounds layout");
                    return null;
                }
                // Widening needs at least one item, at least one visible item and an attached
                // layout. Otherwise the callback runs once with the empty scope and no interval is
                // added.
                if (layout.state.listState.layoutInfo().totalItemsCount > 0
                        && !((Collection) layout.state.listState.layoutInfo().visibleItemsInfo).isEmpty()
                        && layout.attached) {
                    boolean forward = layout.isForward(layoutDirection);
                    LazyStateHolder stateHolder = layout.state;
                    int min;
                    // The interval starts on the last visible item when going forward, clamped to
                    // the last index, or on the first visible item when going backward, clamped at
                    // 0. With 50 items and visible indices 10 to 14, forward starts at 14.
                    if (forward) {
                        min = Math.min(stateHolder.listState.layoutInfo().totalItemsCount - 1,
                                ((VisibleItemInfo) ListHelpers.last(stateHolder.listState.layoutInfo().visibleItemsInfo)).index);
                    } else {
                        min = Math.max(0, stateHolder.listState.firstVisibleItemIndex());
                    }
                    ValueRef ref = new ValueRef();
                    BeyondBoundsInfo info = layout.beyondBoundsInfo;
                    IndexInterval interval = new IndexInterval(min, min);
                    ((ObjectVector) info.intervals).add(interval);
                    ref.value = interval;
                    ListScrollState listState = layout.state.listState;
                    int itemsPerViewport;
                    // Estimates how many items fill one viewport. A viewport of 1000 with an
                    // average item size of 300 gives 3. A quotient of 0 or a zero average gives 1,
                    // and an empty visible list gives 0, which makes the limit 0 and skips the
                    // loop.
                    if (listState.layoutInfo().visibleItemsInfo.isEmpty()) {
                        itemsPerViewport = 0;
                    } else {
                        int viewportSize = ViewportMetrics.viewportSize(listState.layoutInfo());
                        int averageItemSize = ItemSizeMetrics.averageItemSize(listState.layoutInfo());
                        if (averageItemSize != 0) {
                            itemsPerViewport = viewportSize / averageItemSize;
                            if (itemsPerViewport < 1) {
                                itemsPerViewport = 1;
                            }
                        } else {
                            itemsPerViewport = 1;
                        }
                    }
                    // At most two viewports' worth of items, capped at the item count.
                    int limit = itemsPerViewport << 1;
                    int totalItemsCount = layout.state.listState.layoutInfo().totalItemsCount;
                    // With 3 items per viewport the limit is 6, but a list of 4 items caps it at
                    // 4.
                    if (limit > totalItemsCount) {
                        limit = totalItemsCount;
                    }
                    Object obj = null;
                    int extended = 0;
                    // Each pass widens the interval by one item in the search direction and swaps
                    // the new interval for the old one in the registered list. It then forces a
                    // remeasure so the extra item is laid out, and asks the callback for a result.
                    // The loop stops on a non-null result, when no content is left, or at the
                    // limit.
                    while (obj == null && layout.hasMoreContent((IndexInterval) ref.value, layoutDirection) && extended < limit) {
                        IndexInterval current = (IndexInterval) ref.value;
                        int start = current.start;
                        int end = current.end;
                        if (layout.isForward(layoutDirection)) {
                            end++;
                        } else {
                            start--;
                        }
                        IndexInterval next = new IndexInterval(start, end);
                        ((ObjectVector) layout.beyondBoundsInfo.intervals).add(next);
                        ((ObjectVector) layout.beyondBoundsInfo.intervals).remove((IndexInterval) ref.value);
                        ref.value = next;
                        extended++;
                        NodeLookup.requireLayoutNode(layout).forceRemeasure();
                        obj = composeState.invoke(new BoundsLayoutScope(layout, ref, layoutDirection));
                    }
                    ((ObjectVector) layout.beyondBoundsInfo.intervals).remove((IndexInterval) ref.value);
                    NodeLookup.requireLayoutNode(layout).forceRemeasure();
                    return obj;
                }
                // No items, no visible items or a detached layout still invoke the callback, with
                // the shared empty scope.
                return composeState.invoke(LazyBeyondBoundsNode.EMPTY_SCOPE);
            }
        }
        return null;
    }
}
