/*
 * Layout node that measures its single child with the incoming constraints and reports the child's
 * size unchanged. Placement is deferred to a PlacementLambda holding both the measured child and
 * this node.
 */
package unnamed;

public final class ScaledLayoutNode extends ModifierNodeBase implements MeasuringNode {
    public float scale;

    public Object data;

    @Override
    public final MeasureOutcome measure(MeasureContext measureScope, MeasurableChild measurable, long l) {
        PlacedChild child = measurable.measureChild(l);
        int width = child.width;
        int height = child.height;
        PlacementLambda placement = new PlacementLambda(child, this, (byte) 4);
        return measureScope.layout(
          width,
          height,
          EmptyAlignmentLines.INSTANCE,
          placement);
    }
}
