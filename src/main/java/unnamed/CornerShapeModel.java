/*
 * Describes a shape through four corner styles, four corner sizes and four edge styles. The static
 * factories read these values from Android theme attributes into a builder. Instance methods copy
 * the fields into a builder to derive variants. The shape is never stateful: forState and
 * getDefaultShape both return the same object. isRoundRect tells callers when the shape reduces to
 * a plain rounded rectangle for a given bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class CornerShapeModel implements CornerShape
{
    public CornerStyle topLeftCorner;
    public CornerStyle topRightCorner;
    public CornerStyle bottomRightCorner;
    public CornerStyle bottomLeftCorner;
    public SizeSpec topLeftCornerSize;
    public SizeSpec topRightCornerSize;
    public SizeSpec bottomRightCornerSize;
    public SizeSpec bottomLeftCornerSize;
    public EdgeStyle topEdge;
    public EdgeStyle rightEdge;
    public EdgeStyle bottomEdge;
    public EdgeStyle leftEdge;
    
    /**
     * Reads two style resource ids from positions 0 and 1 of the styled attributes. It themes a
     * context with the first id, overlays the second, then reads the corner attributes from that
     * theme. Any size left unresolved becomes 0 px.
     */
    public static CornerShapeBuilder fromAttributes(final Context context, final AttributeSet set, final int n, final int defStyleRes) {
        final FixedSize defaultSize = new FixedSize(0.0f);
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, ShapeStyleables.SHAPE_APPEARANCE, n, defStyleRes);
        final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        final int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        // The two ids have already been copied into ints, so the array can be recycled before the
        // themed context is built.
        obtainStyledAttributes.recycle();
        final Context context2 = new ContextThemeWrapper(context, resourceId);
        if (resourceId2 != 0) {
            // Applied with force set to true, so values from the second style override those from
            // the first.
            context2.getTheme().applyStyle(resourceId2, true);
        }
        return fromTypedArray(context2.obtainStyledAttributes(ShapeStyleables.SHAPE_CORNERS), defaultSize);
    }
    
    /**
     * Takes ownership of typedArray: the finally block recycles it even when a read throws, so the
     * caller must not use it afterwards. Only corners and sizes are set here.
     */
    public static CornerShapeBuilder fromTypedArray(final TypedArray typedArray, final FixedSize defaultSize) {
        final CornerShapeBuilder builder;
        try {
            // Per-corner families and sizes fall back to the shared values at index 0 and 5
            final int cornerFamily = typedArray.getInt(0, 0);
            final int topLeftFamily = typedArray.getInt(3, cornerFamily);
            final int topRightFamily = typedArray.getInt(4, cornerFamily);
            final int bottomRightFamily = typedArray.getInt(2, cornerFamily);
            final int bottomLeftFamily = typedArray.getInt(1, cornerFamily);
            // Example: if only index 5 holds an 8dp dimension, all four corner sizes take it. If
            // index 8 also holds a fraction, only the top-left corner uses that fraction.
            final SizeSpec cornerSize = readCornerSize(typedArray, 5, defaultSize);
            final SizeSpec topLeftSize = readCornerSize(typedArray, 8, cornerSize);
            final SizeSpec topRightSize = readCornerSize(typedArray, 9, cornerSize);
            final SizeSpec bottomRightSize = readCornerSize(typedArray, 7, cornerSize);
            final SizeSpec bottomLeftSize = readCornerSize(typedArray, 6, cornerSize);
            builder = new CornerShapeBuilder();
            builder.topLeftCorner = CornerStyles.forFamily(topLeftFamily);
            builder.topLeftCornerSize = topLeftSize;
            builder.topRightCorner = CornerStyles.forFamily(topRightFamily);
            builder.topRightCornerSize = topRightSize;
            builder.bottomRightCorner = CornerStyles.forFamily(bottomRightFamily);
            builder.bottomRightCornerSize = bottomRightSize;
            builder.bottomLeftCorner = CornerStyles.forFamily(bottomLeftFamily);
            builder.bottomLeftCornerSize = bottomLeftSize;
        } finally {
            typedArray.recycle();
        }
        return builder;
    }
    
    /**
     * Type 5 is TypedValue.TYPE_DIMENSION, converted to whole pixels with the display metrics.
     * Type 6 is TYPE_FRACTION, read against a base of 1, so 50% gives 0.5. A missing value or any
     * other type returns the fallback.
     */
    public static SizeSpec readCornerSize(final TypedArray typedArray, final int i, final SizeSpec sizeSpec) {
        final TypedValue peekValue = typedArray.peekValue(i);
        if (peekValue != null) {
            final int type = peekValue.type;
            if (type == 5) {
                return new FixedSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
            }
            if (type == 6) {
                return new FractionSize(peekValue.getFraction(1.0f, 1.0f));
            }
        }
        return sizeSpec;
    }
    
    @Override
    public final CornerShapeModel withCornerSize(final float n) {
        final CornerShapeBuilder builder = this.toBuilder();
        builder.topLeftCornerSize = new FixedSize(n);
        builder.topRightCornerSize = new FixedSize(n);
        builder.bottomRightCornerSize = new FixedSize(n);
        builder.bottomLeftCornerSize = new FixedSize(n);
        return builder.build();
    }
    
    @Override
    public final CornerShapeModel forState(final int[] states) {
        return this;
    }
    
    @Override
    public final CornerShapeModel getDefaultShape() {
        return this;
    }
    
    @Override
    public final boolean isStateful() {
        return false;
    }
    
    /**
     * Returns true only when all four edges are exactly EdgeStyle (subclasses fail the class
     * check), all four sizes resolve to the same float for rectF under exact == comparison, and
     * all four corners are RoundedCornerStyle.
     */
    public final boolean isRoundRect(final RectF rectF) {
        final boolean b = this.leftEdge.getClass().equals(EdgeStyle.class) && this.rightEdge.getClass().equals(EdgeStyle.class) && this.topEdge.getClass().equals(EdgeStyle.class) && this.bottomEdge.getClass().equals(EdgeStyle.class);
        final float size = this.topLeftCornerSize.resolve(rectF);
        final boolean b2 = this.topRightCornerSize.resolve(rectF) == size && this.bottomLeftCornerSize.resolve(rectF) == size && this.bottomRightCornerSize.resolve(rectF) == size;
        return b && b2 && (this.topRightCorner instanceof RoundedCornerStyle) && (this.topLeftCorner instanceof RoundedCornerStyle) && (this.bottomRightCorner instanceof RoundedCornerStyle) && (this.bottomLeftCorner instanceof RoundedCornerStyle);
    }
    
    /**
     * Copies references, so the builder shares the style and size objects with this shape.
     */
    public final CornerShapeBuilder toBuilder() {
        final CornerShapeBuilder sv;
        (sv = new CornerShapeBuilder(0)).topLeftCorner = this.topLeftCorner;
        sv.topRightCorner = this.topRightCorner;
        sv.bottomRightCorner = this.bottomRightCorner;
        sv.bottomLeftCorner = this.bottomLeftCorner;
        sv.topLeftCornerSize = this.topLeftCornerSize;
        sv.topRightCornerSize = this.topRightCornerSize;
        sv.bottomRightCornerSize = this.bottomRightCornerSize;
        sv.bottomLeftCornerSize = this.bottomLeftCornerSize;
        sv.topEdge = this.topEdge;
        sv.rightEdge = this.rightEdge;
        sv.bottomEdge = this.bottomEdge;
        sv.leftEdge = this.leftEdge;
        return sv;
    }
    
    @Override
    public final String toString() {
        // Prints only the four corner sizes, in clockwise order starting at the top-left.
        return "[" + this.topLeftCornerSize + ", " + this.topRightCornerSize + ", " + this.bottomRightCornerSize + ", " + this.bottomLeftCornerSize + "]";
    }
}
