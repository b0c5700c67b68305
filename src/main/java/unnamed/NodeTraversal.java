/*
 * Finds scrollable nodes beneath a semantics node and reports each one to a callback along with
 * its nesting depth. The all method keeps an explicit stack of pending nodes and always takes the
 * most recently pushed one. A node that is skipped, excluded or has an empty bounding box is
 * dropped together with its whole subtree. The state flag constants are shared values defined
 * alongside it.
 */
package unnamed;

import java.util.List;

public abstract class NodeTraversal {
    public static final StateFlag STATE_REG = new StateFlag("STATE_REG", (byte) 8);
    public static final StateFlag STATE_COMPLETED = new StateFlag("STATE_COMPLETED", (byte) 8);
    public static final StateFlag STATE_CANCELLED = new StateFlag("STATE_CANCELLED", (byte) 8);
    public static final StateFlag NO_RESULT = new StateFlag("NO_RESULT", (byte) 8);
    public static final StateFlag PARAM_CLAUSE_0 = new StateFlag("PARAM_CLAUSE_0", (byte) 8);

    // Walks the subtree depth-first; visible nodes with an action and a positive scroll range
    // are reported and then descended into with an increased depth.
    public static final void all(SemanticsNode semanticsNode, int i, NodeCallback callback) {
        // The stack starts with room for 16 nodes, and the first pass of the outer loop pushes the
        // top-level children.
        NodeStack stack = new NodeStack(new SemanticsNode[16]);
        List children = semanticsNode.children(false, false);
        while (true) {
            stack.insertAll(children, stack.size);
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return;
                }
                // Because nodes are popped from the end, the last child pushed is visited first.
                SemanticsNode semanticsNode2 = (SemanticsNode) stack.removeAt(size - 1);
                boolean skipped = NodeFilters.isSkipped(semanticsNode2);
                SemanticsConfig config = semanticsNode2.config;
                PropertyMap props = config.props;
                if (!skipped && !props.contains(SemanticsKeys.EXCLUDED)) {
                    LayoutCoordinator d = semanticsNode2.findCoordinator();
                    if (d == null) {
                        throw Errors.illegalState("Expected semantics node to have a coordinator.");
                    }
                    BoundsRect b = RectConversions.toRect(LayoutBounds.boundsOf(d, true));
                    // A box with zero width or zero height counts as invisible, so the node and
                    // everything under it is skipped.
                    if (b.left < b.right && b.top < b.bottom) {
                        ComposableFunction composableFunction = (ComposableFunction) config.props.get(ActionKeys.ACTION);
                        ScrollRange scrollRange = (ScrollRange) props.get(SemanticsKeys.SCROLL_RANGE);
                        // A match is reported with depth i + 1, and the recursive call handles its
                        // children, so continue moves on without pushing them here. For example, a
                        // match found at i = 0 reports depth 1, and scrollable nodes under it
                        // report depth 2.
                        if (composableFunction != null && scrollRange != null && ((Number) scrollRange.maxValue.invoke()).floatValue() > 0.0f) {
                            int depth = 1 + i;
                            callback.invoke(new VisitedNode(semanticsNode2, depth, b, d));
                            all(semanticsNode2, depth, callback);
                            continue;
                        }
                        // A visible node that is not scrollable is not reported. Breaking out
                        // pushes its children, so the search still goes on beneath it.
                        children = semanticsNode2.children(false, false);
                        break;
                    }
                }
            }
        }
    }
}
