/*
 * Draws a shadow strip along the segment from a fixed start to a point. The strip is laid out on
 * the x axis, rotated and moved onto the segment, and shaded across its width with a three-color
 * gradient.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientEdgeDrawable extends EdgeDrawable {
    public final EdgePoint point;
    public final float startX;
    public final float startY;

    public GradientEdgeDrawable(EdgePoint edgePoint, float startX, float startY) {
        this.point = edgePoint;
        this.startX = startX;
        this.startY = startY;
    }

    /**
     * The strip runs from 0 to the segment length in x and from -offset to 0 in y. For example,
     * start (0,0), point (3,4) and offset 8 give a 5 by 8 rect turned about 53.13 degrees. Points
     * are rotated, then moved to the start, then mapped by the caller's matrix.
     */
    @Override
    public final void draw(Matrix matrix, DrawParams drawParams, int offset, Canvas canvas) {
        float y = this.point.y;
        float x = this.point.x;
        float shadowSize = (float) Math.hypot(y - this.startY, x - this.startX);
        RectF rect = new RectF(0.0f, 0.0f, shadowSize, 0.0f);
        Matrix transform = this.tempMatrix;
        transform.set(matrix);
        transform.preTranslate(this.startX, this.startY);
        transform.preRotate(computeAngle());
        drawParams.getClass();
        float shadowWidth = (float) offset;
        rect.bottom = rect.bottom + shadowWidth;
        rect.offset(0.0f, -offset);
        // The three colors go into a shared static array just before each shader is built.
        DrawParams.COLORS[0] = drawParams.startColor;
        DrawParams.COLORS[1] = drawParams.middleColor;
        DrawParams.COLORS[2] = drawParams.endColor;
        Paint paint = drawParams.paint;
        float startX = rect.left;
        float startY = rect.top;
        float endY = rect.bottom;
        paint.setShader(new LinearGradient(startX, startY, startX, endY, DrawParams.COLORS, DrawParams.POSITIONS, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    /**
     * Arctangent of the slope in degrees, between -90 and 90. A vertical segment divides by zero
     * and yields ±90.
     */
    public final float computeAngle() {
        return (float) Math.toDegrees(Math.atan((this.point.y - this.startY) / (this.point.x - this.startX)));
    }
}
