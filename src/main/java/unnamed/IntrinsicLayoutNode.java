/*
 * Layout node that answers every intrinsic size query by running its own measure with an
 * IntrinsicRequest in place of the real child, then reading back one dimension. Each query wraps
 * the coordinator with its layout direction, marks the request as min or max and as width or
 * height, and packs the given size into constraints.
 */
package unnamed;

public interface IntrinsicLayoutNode extends LayoutElement {
    MeasureOutcome measure(MeasuringScope measureScope, MeasurableNode measurable, long j);

    /**
     * Height queries pack the given size first, followed by 0 and 13, and read getHeight.
     */
    default int maxIntrinsicHeight(IntrinsicScope nodeCoordinator, MeasurableNode layoutModifierNodeCoordinator, int i) {
        return measure(new IntrinsicScopeWrapper(nodeCoordinator, nodeCoordinator.getLayoutDirection()), new IntrinsicRequest(layoutModifierNodeCoordinator, IntrinsicMode.Max, Dimension.Height, (byte) 1), ConstraintValues.pack(i, 0, 13)).getHeight();
    }

    default int minIntrinsicHeight(IntrinsicScope nodeCoordinator, MeasurableNode layoutModifierNodeCoordinator, int i) {
        return measure(new IntrinsicScopeWrapper(nodeCoordinator, nodeCoordinator.getLayoutDirection()), new IntrinsicRequest(layoutModifierNodeCoordinator, IntrinsicMode.Min, Dimension.Height, (byte) 1), ConstraintValues.pack(i, 0, 13)).getHeight();
    }

    /**
     * Width queries pack the given size second, after 0 and before 7, and read getWidth.
     */
    default int minIntrinsicWidth(IntrinsicScope nodeCoordinator, MeasurableNode layoutModifierNodeCoordinator, int i) {
        return measure(new IntrinsicScopeWrapper(nodeCoordinator, nodeCoordinator.getLayoutDirection()), new IntrinsicRequest(layoutModifierNodeCoordinator, IntrinsicMode.Min, Dimension.Width, (byte) 1), ConstraintValues.pack(0, i, 7)).getWidth();
    }

    default int maxIntrinsicWidth(IntrinsicScope nodeCoordinator, MeasurableNode layoutModifierNodeCoordinator, int i) {
        return measure(new IntrinsicScopeWrapper(nodeCoordinator, nodeCoordinator.getLayoutDirection()), new IntrinsicRequest(layoutModifierNodeCoordinator, IntrinsicMode.Max, Dimension.Width, (byte) 1), ConstraintValues.pack(0, i, 7)).getWidth();
    }
}
