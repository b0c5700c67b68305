package com.mivomex.colibri.feature.scan.camera;

import fragments.ScanAreaAdjustHandler;
import fragments.ScanFragment;

import listeners.ScanAreaAdjustListener;

import J.i;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.mivomex.colibri.R;

import geometry.RectUtils;

import m2.s_2;

import t2.E0_2;

/**
 * This view represents the scan area. It masks everything outside of it and draws its corners.
 * <p>
 * In order to detect user gestures and enable area adjusting by a drag gesture, implements the OnTouchListener.
 * Dragging starts only when the touch location falls inside a small bounded area around the resize handle in the
 * lower right corner of the scan area (shown when the area is small enough).
 */
public class ScanAreaView extends View implements View.OnTouchListener {

    /**
     * The touch handler edits this same object in place, and getScanArea hands it out as is, so
     * outside changes show up in drawing and hit testing.
     */
    public final Rect scanArea;
    public final Rect previewRect;
    /**
     * This class only reads visibleRect and previewRect. While both are empty, isTooSmall compares
     * 0 < 0 and returns false, so no resize handle appears.
     */
    public final Rect visibleRect;
    public final Rect dragZone;
    public final Rect cornerRect;
    public final Rect highlightRect;
    public final Point lastTouchPoint;
    public final Paint highlightPaint;
    public final Paint maskPaint;
    public final Paint cornerPaint;
    public ScanAreaAdjustListener adjustListener = null;
    /**
     * True from an ACTION_DOWN inside dragZone until the next ACTION_UP.
     */
    public boolean dragging;

    public ScanAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        scanArea = new Rect();
        previewRect = new Rect();
        visibleRect = new Rect();
        dragZone = new Rect();
        cornerRect = new Rect();
        highlightRect = new Rect();
        lastTouchPoint = new Point();
        dragging = false;

        highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(s_2.b(context, 2131099708));
        // setAlpha must follow setColor, because setColor replaces the alpha too. 150 of 255 is
        // about 59% opacity.
        highlightPaint.setAlpha(150);

        maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.BLACK);
        // 130 of 255 is about 51% black, so the preview stays visible outside the scan area.
        maskPaint.setAlpha(130);

        cornerPaint = new Paint();
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.getResources().getDisplayMetrics()));
        cornerPaint.setColor(s_2.b(context, 2131100472));
    }

    /**
     * Gets the scan area rectangle.
     *
     * @return the scan area rectangle
     */
    public Rect getScanArea() {
        return scanArea;
    }

    /**
     * Checks if the visible rect is smaller than 70% of the preview in width or height.
     *
     * @return true if smaller
     */
    public final boolean isTooSmall() {
        // One short dimension is enough. Example: with a 1000x800 preview and a 650x800 visible
        // rect, 650 < 700, so this returns true.
        return visibleRect.width() < 0.7f * previewRect.width()
                || visibleRect.height() < 0.7f * previewRect.height();
    }

    /**
     * Updates the position of the resize handle when the visible rect is smaller than 70%.
     */
    public final void updateDragZone() {
        // Otherwise cornerRect and dragZone keep their previous values. Both start empty, so the
        // handle can be neither drawn nor dragged until this branch has run once.
        if (isTooSmall()) {
            Context context = getContext();
            int resizeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    24,
                    context.getResources().getDisplayMetrics());
            int resizeOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    8,
                    context.getResources().getDisplayMetrics());
            // The handle is a 24dp square, 8dp in from the bottom-right corner. At density 2 with
            // right 600 and bottom 800, it is (536, 736, 584, 784).
            cornerRect.set(scanArea.right - resizeSize - resizeOffset, scanArea.bottom - resizeSize - resizeOffset,
                    scanArea.right - resizeOffset, scanArea.bottom - resizeOffset);

            // Create the drag area, a 50dp square around the corner center
            Context cxt = getContext();

            Rect dragZone;

            // An empty handle gives an empty drag zone, which contains no point, so no drag can
            // start.
            if (cornerRect.isEmpty()) {
                dragZone = new Rect();
            } else {
                // d is half the side. At density 2, d is 50 px, and a handle centered at (560,
                // 760) gives (510, 710, 610, 810), which can reach past the scan area.
                int d = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                        cxt.getResources().getDisplayMetrics());
                dragZone = new Rect(
                        cornerRect.centerX() - d,
                        cornerRect.centerY() - d,
                        cornerRect.centerX() + d,
                        cornerRect.centerY() + d);
            }

            this.dragZone.set(dragZone);
        }
    }

    /**
     * Masks everything outside the scan area, draws its corners and the resize handle, and highlights the area
     * while it is being dragged.
     *
     * @param canvas the canvas where to draw
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The left and right strips span the full height, and the top and bottom strips stay
        // between them. No pixel is masked twice, so the alpha never doubles.
        if (!scanArea.isEmpty()) {
            // Draw surrounding mask
            canvas.drawRect(0, 0, scanArea.left, getHeight(), maskPaint);
            canvas.drawRect(scanArea.left, 0, scanArea.right, scanArea.top, maskPaint);
            canvas.drawRect(scanArea.right, 0, getWidth(), getHeight(), maskPaint);
            canvas.drawRect(scanArea.left, scanArea.bottom, scanArea.right, getHeight(), maskPaint);
            scanArea.toShortString();

            float cornerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    25,
                    getContext().getResources().getDisplayMetrics());

            canvas.drawLine(scanArea.left, scanArea.top, scanArea.left + cornerSize,
                    scanArea.top, cornerPaint);
            canvas.drawLine(scanArea.left, scanArea.top, scanArea.left,
                    scanArea.top + cornerSize, cornerPaint);
            canvas.drawLine(scanArea.left, scanArea.bottom, scanArea.left + cornerSize,
                    scanArea.bottom, cornerPaint);
            canvas.drawLine(scanArea.left, scanArea.bottom, scanArea.left,
                    scanArea.bottom - cornerSize, cornerPaint);
            canvas.drawLine(scanArea.right, scanArea.top, scanArea.right - cornerSize,
                    scanArea.top, cornerPaint);
            canvas.drawLine(scanArea.right, scanArea.top, scanArea.right,
                    scanArea.top + cornerSize, cornerPaint);
            canvas.drawLine(scanArea.right, scanArea.bottom, scanArea.right - cornerSize,
                    scanArea.bottom, cornerPaint);
            canvas.drawLine(scanArea.right, scanArea.bottom, scanArea.right,
                    scanArea.bottom - cornerSize, cornerPaint);

            // The handle is hidden during a drag. A missing drawable only skips the handle; the
            // rest of the frame is still drawn.
            if (!cornerRect.isEmpty() && !dragging) {
                // Draw resize handle
                try {
                    final Drawable drawable = i.a(
                            getContext().getResources(),
                            2131230909,
                            null);
                    if (drawable != null) {
                        drawable.setTint(s_2.b(getContext(), 2131100472));
                        drawable.setBounds(cornerRect);
                        drawable.draw(canvas);
                    }
                } catch (Resources.NotFoundException ignored) {
                }
            }
        }
        if (dragging && !highlightRect.isEmpty()) {
            // intersect clips highlightRect to previewRect in place. When the two do not overlap
            // it returns false and nothing is drawn.
            if (highlightRect.intersect(previewRect)) {
                canvas.drawRect(highlightRect, highlightPaint);
            }
        }
    }

    /**
     * Handles the touch events for resizing the scan area by dragging its resize handle.
     *
     * @param view  the view that originated the event
     * @param event the motion event
     * @return true to indicate that the event was handled by the listener, caller should not process further.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // dragArea is scanArea itself, so every inset below changes the scan area directly.
        final Rect dragArea = scanArea;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (dragZone.contains((int) event.getX(), (int) event.getY())) {
                    dragging = true;
                    lastTouchPoint.set((int) event.getX(), (int) event.getY());
                    highlightRect.set(dragArea);
                    if (adjustListener != null) {
                        // Disable swiping between pages while dragging
                        ViewPager2 pager = ((ViewPager2) ((ScanFragment) ((ScanAreaAdjustHandler) adjustListener).fragment).Y().Z().findViewById(R.id.pager));
                        pager.setUserInputEnabled(false);
                    }
                    invalidate();
                }
                // Returning true even outside the drag zone keeps the MOVE and UP events of the
                // gesture coming to this view.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Insetting by (last - current) resizes the area symmetrically about its
                    // center, by twice the finger movement. Example: area (100,100,500,400),
                    // finger from (480,380) to (500,390) gives inset(-20,-10) and (80,90,520,410).
                    dragArea.inset(
                            lastTouchPoint.x - (int) event.getX(),
                            lastTouchPoint.y - (int) event.getY());
                    RectUtils.constrain(dragArea, visibleRect, previewRect);
                    // The raw finger position is stored, not a constrained one, so the next delta
                    // is measured from where the finger actually is.
                    lastTouchPoint.x = (int) event.getX();
                    lastTouchPoint.y = (int) event.getY();
                    // Copied after constrain, so the highlight shows the constrained rect.
                    highlightRect.set(dragArea);
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_UP:
                final boolean wasDragging = dragging;
                if (wasDragging) {
                    dragArea.inset(
                            lastTouchPoint.x - (int) event.getX(),
                            lastTouchPoint.y - (int) event.getY());
                    RectUtils.constrain(dragArea, visibleRect, previewRect);
                    lastTouchPoint.x = (int) event.getX();
                    lastTouchPoint.y = (int) event.getY();
                    highlightRect.set(dragArea);
                    dragging = false;
                    if (adjustListener != null) {
                        ScanFragment fr = (ScanFragment) ((ScanAreaAdjustHandler) adjustListener).fragment;
                        ((CameraPreview) fr.binding.cameraPreview).setProcessingRect(dragArea);
                        // Enable swiping between pages again
                        ViewPager2 pager = ((ViewPager2) ((ScanFragment) ((ScanAreaAdjustHandler) adjustListener).fragment).Y().Z().findViewById(R.id.pager));
                        pager.setUserInputEnabled(true);
                    }
                    // Moves the handle to the new bottom-right corner, but only while the area
                    // still counts as too small.
                    updateDragZone();

                    Context context = getContext();
                    // Saved under "scan_area" as "left;top;right;bottom", for example
                    // "80;90;520;410".
                    String left = dragArea.left + ";";
                    String top = dragArea.top + ";";
                    String right = dragArea.right + ";";
                    String bottom = dragArea.bottom + "";
                    E0_2
                            .a(context)
                            .edit()
                            .putString(
                                    "scan_area",
                                    left + top + right + bottom)
                            .apply();

                    invalidate();
                }
                if (!wasDragging) {
                    // Touches that never started a drag are reported as a click, so click
                    // listeners and accessibility services still receive them.
                    performClick();
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (adjustListener != null) {
                        // Enable swiping between pages again
                        ViewPager2 pager = ((ViewPager2) ((ScanFragment) ((ScanAreaAdjustHandler) adjustListener).fragment).Y().Z().findViewById(R.id.pager));
                        pager.setUserInputEnabled(true);
                    }
                    invalidate();
                }
                return true;

            default:
                // Other actions are consumed without changing any state.
                return true;
        }

    }

    /**
     * Sets a listener that will receive events on scanArea adjustment.
     *
     * @param listener the listener
     */
    public void setAdjustListener(ScanAreaAdjustListener listener) {
        adjustListener = listener;
    }
}
