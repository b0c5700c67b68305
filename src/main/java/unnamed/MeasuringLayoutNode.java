/*
 * Layout node that measures its child with the incoming constraints and lays out at exactly the
 * child's width and height, placing the child through a CaptureCallbackWrapper. isLookahead always
 * returns false.
 */
package unnamed;

public final class MeasuringLayoutNode extends LayoutNodeBase implements MeasuringNode {
    public ComposeState measureBlock;
    public boolean isMeasuring;

    @Override
    public final boolean isLookahead() {
        return false;
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope measureScope, MeasurableChild measurable, long constraints) {
        MeasuredItem item = measurable.measure(constraints);
        int width = item.width;
        int height = item.height;
        return measureScope.layout(width, height, ComposeAlignment.DEFAULT, new CaptureCallbackWrapper(this, item, (byte) 3));
    }
}
