/*
 * Tracks an image size, a view size with rotation, and a padded region of interest. From these it
 * derives a view-to-image matrix, its inverse, and an even-sized crop rectangle in view
 * coordinates. setViewport rebuilds the matrices and then the crop, while updateInputRect only
 * rebuilds the crop, so the crop stays empty until an inverse matrix exists. Each field is
 * volatile, which makes single reads visible across threads but does not update the fields as a
 * group.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public final class ViewportState {
    public volatile Rect cropRect;
    public volatile int imageHeight;
    public volatile int imageWidth;
    public volatile Rect inputRect;
    public volatile Matrix inverseMatrix;
    public volatile int padding;
    public volatile int rotation;
    public volatile Matrix transformMatrix;
    public volatile int viewHeight;
    public volatile int viewWidth;

    public final void updateInputRect(Rect rect) {
        Rect rect2;
        // An empty rect, or one narrower or shorter than twice the padding, becomes empty.
        // Otherwise it grows by the padding on each side, kept inside the image. With padding 10
        // and a 100x100 image, (5,50,60,95) becomes (0,40,70,100).
        if (!rect.isEmpty() && rect.width() >= this.padding * 2 && rect.height() >= this.padding * 2) {
            Rect rect3 = new Rect(rect);
            rect3.left = Math.max(rect3.left - this.padding, 0);
            rect3.top = Math.max(0, rect3.top - this.padding);
            rect3.bottom = Math.min(rect3.bottom + this.padding, this.imageHeight);
            rect3.right = Math.min(rect3.right + this.padding, this.imageWidth);
            rect2 = rect3;
        } else {
            rect2 = new Rect();
        }
        if (!rect2.equals(this.inputRect)) {
            this.inputRect = rect2;
            updateCropRect();
        }
    }

    public final void updateCropRect() {
        Rect rect;
        int left;
        int top;
        int right;
        int bottom;
        if (this.inverseMatrix != null) {
            RectF rectF = new RectF(this.inputRect);
            RectF rectF2 = new RectF();
            Matrix matrix = this.inverseMatrix;
            matrix.getClass();
            // mapRect returns false when the matrix does not keep rectangles as rectangles, as
            // with a rotation that is not a multiple of 90; that case gives an empty crop.
            if (matrix.mapRect(rectF2, rectF)) {
                Rect rect2 = new Rect();
                rectF2.roundOut(rect2);
                int i = this.viewWidth;
                int i2 = this.viewHeight;
                left = RangeUtils.clamp(rect2.left, 0, i);
                top = RangeUtils.clamp(rect2.top, 0, i2);
                // Right and bottom are clamped no lower than left and top, so the width and height
                // never go negative.
                right = RangeUtils.clamp(rect2.right, left, i);
                bottom = RangeUtils.clamp(rect2.bottom, top, i2);

                int width = right - left;
                int height = bottom - top;
                // An odd size loses one pixel: left 10 and right 25 give width 15, trimmed to 14,
                // so right becomes 24.
                if (width % 2 != 0) width--;
                if (height % 2 != 0) height--;

                right = left + width;
                if (right > i) {
                    left = i - width;
                    right = i;
                }

                bottom = top + height;
                if (bottom > i2) {
                    top = i2 - height;
                    bottom = i2;
                }
                rect = new Rect(left, top, right, bottom);
            } else {
                rect = new Rect();
            }
        } else {
            rect = new Rect();
        }
        if (!rect.equals(this.cropRect)) {
            this.cropRect = rect;
        }
    }

    public final void setViewport(int i, int i2, int i3) {
        boolean z;
        if (i3 != this.rotation) {
            this.rotation = i3;
            z = true;
        } else {
            z = false;
        }
        if (i != this.viewWidth) {
            this.viewWidth = i;
            z = true;
        }
        if (i2 != this.viewHeight) {
            this.viewHeight = i2;
            z = true;
        }
        if (z) {
            // The transform must be rebuilt first because updateCropRect reads inverseMatrix.
            updateTransform();
            updateCropRect();
            String.valueOf(this.inputRect);
            String.valueOf(this.cropRect);
            Matrix matrix = this.transformMatrix;
            if (matrix != null) {
                RectF rectF = new RectF(this.cropRect);
                matrix.mapRect(rectF);
                String.valueOf(rectF);
                new RectF(this.inputRect);
            }
        }
    }

    public final void updateTransform() {
        Matrix matrix;
        // Both matrices are cleared first, so non-positive sizes or a negative rotation leave them
        // null.
        this.transformMatrix = null;
        this.inverseMatrix = null;
        int i = this.imageWidth;
        int i2 = this.imageHeight;
        int i3 = this.viewWidth;
        int i4 = this.viewHeight;
        int i5 = this.rotation;
        if (i <= 0 || i2 <= 0 || i3 <= 0 || i4 <= 0 || i5 < 0) {
            matrix = null;
        } else {
            matrix = new Matrix();
            matrix.preTranslate((-i3) / 2.0f, (-i4) / 2.0f);
            matrix.postRotate(i5);
            // At 90 or 270 degrees the view's width and height swap. The scale is the larger
            // image-to-view ratio, and the last translate works out to the image center. For
            // example, a 1000x500 image in a 200x200 view at rotation 0 gives scale 5, mapping
            // view point (100,100) to (500,250) and (0,0) to (0,-250).
            float f = (i5 == 90 || i5 == 270) ? i4 : i3;
            float f2 = (i5 == 90 || i5 == 270) ? i3 : i4;
            float max = Math.max(i / f, i2 / f2);
            matrix.postScale(max, max);
            float f3 = f * max;
            float f4 = f2 * max;
            matrix.postTranslate(((i - f3) / 2.0f) + (f3 / 2.0f), ((i2 - f4) / 2.0f) + (f4 / 2.0f));
        }
        if (matrix != null) {
            this.transformMatrix = matrix;
            // The inverse is computed on a copy so transformMatrix stays unchanged, and it is
            // stored only when inversion succeeds.
            Matrix matrix2 = new Matrix(this.transformMatrix);
            if (matrix2.invert(matrix2)) {
                this.inverseMatrix = matrix2;
            }
        }
    }
}
