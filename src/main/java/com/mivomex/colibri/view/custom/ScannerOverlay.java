/*
 * Draws a scanner overlay that darkens everything outside a scan rectangle, marks its corners and,
 * when the rectangle is smaller than the preview, shows a close icon that also works as a drag
 * handle for resizing. updateBounds derives the preview and screen bounds from the view size. It
 * then picks a stored area, a default area or the whole preview, and publishes the result through
 * viewParams. A touch that starts on the icon resizes the area until the finger lifts; the result
 * is then published, the icon bounds are recomputed and the area is saved to preferences. Any
 * other touch ends as a tap reported to the listener. The listener and the pager must both be set
 * before the first touch, because onTouch and resetDragState call them directly.
 */
package com.mivomex.colibri.view.custom;

import android.annotation.SuppressLint;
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

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.mivomex.colibri.R;

import scanner.ScanAreaUtils;
import util.AppPreferences;

public class ScannerOverlay extends View
        implements View.OnTouchListener {

    public interface ActionListener {
        void onTap();

        void onTouchDown();

        void onTouchUp();
    }

    private final String TAG = ScannerOverlay.class.getSimpleName();
    private ActionListener actionListener;
    private ViewPager2 viewPager;

    /**
     * Receives the scan area after each updateBounds and each finished drag; setValue must be
     * called on the main thread.
     */
    private final MutableLiveData<Rect> viewParams;
    /**
     * The region left clear of the mask. It is empty until updateBounds runs, and while it is
     * empty onDraw skips the mask, corners and icon.
     */
    private final Rect scanArea;
    private final Rect previewArea;
    private final Rect screenBounds;
    /**
     * Hit area for starting a drag, derived from closeIconBounds. It is empty when the area spans
     * the whole preview, so no drag can start then.
     */
    private final Rect closeTouchArea;
    private final Rect closeIconBounds;
    /**
     * Copy of scanArea taken on each drag step, kept separate because drawHighlight clips it to
     * the preview in place.
     */
    private final Rect highlightRect;
    /**
     * Finger position at the previous event, so each move applies only the change since that
     * event.
     */
    private final Point lastTouchPoint;
    /**
     * True from a down event on the close area until the next up or cancel; while set, the icon is
     * hidden and the highlight is drawn.
     */
    private boolean dragging;

    private final Paint accentPaint;
    private final Paint maskPaint;
    private final Paint cornerPaint;

    public ScannerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(this);

        viewParams = new MutableLiveData<>();
        scanArea = new Rect();
        previewArea = new Rect();
        screenBounds = new Rect();
        closeTouchArea = new Rect();
        closeIconBounds = new Rect();
        highlightRect = new Rect();
        lastTouchPoint = new Point();
        dragging = false;

        // Translucent fill for the highlight shown while dragging.
        accentPaint = new Paint();
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        accentPaint.setAlpha(0x96);

        // Translucent black used for the four mask strips around the scan area.
        maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.BLACK);
        maskPaint.setAlpha(0x82);

        cornerPaint = new Paint();
        cornerPaint.setStyle(Paint.Style.STROKE);
        // 2dp converted to pixels for this display, so the corner lines have the same physical
        // thickness at any density.
        cornerPaint.setStrokeWidth(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                context.getResources().getDisplayMetrics()));
        cornerPaint.setColor(ContextCompat.getColor(context, R.color.white));
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public LiveData<Rect> getViewParams() {
        return viewParams;
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!scanArea.isEmpty()) {
            drawMask(canvas);
            drawCorners(canvas);
            if (!closeIconBounds.isEmpty() && !dragging) {
                drawCloseIcon(canvas);
            }
        }
        // The highlight is drawn after the mask and corners so it sits on top of them during a
        // drag.
        if (dragging) {
            drawHighlight(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Every down is reported to the listener, including one that starts no drag.
                actionListener.onTouchDown();
                if (isTouchInCloseArea(ev)) {
                    dragging = true;
                    lastTouchPoint.set((int) ev.getX(), (int) ev.getY());
                    // Stops the pager from treating the drag as a page swipe. Every ACTION_UP or
                    // ACTION_CANCEL turns it back on.
                    viewPager.setUserInputEnabled(false);
                    highlightRect.set(scanArea);
                    invalidate();
                    break;
                }
                // Not on the handle: continue as a move
            }
            // Reached by a real move or by a down outside the close area. In the second case
            // dragging is false, so it only breaks and the gesture can still end as a tap.
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    // Each delta is previous minus current. Rect.inset moves left and top by it
                    // and right and bottom by its negation. Moving right from x 500 to 510 gives
                    // dx -10, so left drops by 10, right rises by 10 and the width grows by 20.
                    int dx = lastTouchPoint.x - (int) ev.getX();
                    int dy = lastTouchPoint.y - (int) ev.getY();
                    scanArea.inset(dx, dy);

                    // The inset result goes through the same constraint step that updateBounds
                    // applies before it is stored or drawn.
                    ScanAreaUtils.constrainScanArea(scanArea, screenBounds, previewArea);

                    lastTouchPoint.x = (int) ev.getX();
                    lastTouchPoint.y = (int) ev.getY();

                    highlightRect.set(scanArea);
                    invalidate();
                }
                break;
            }
            // Unlike ACTION_UP, a cancel neither publishes nor saves the area and never reports a
            // tap.
            case MotionEvent.ACTION_CANCEL: {
                actionListener.onTouchUp();
                resetDragState();
                break;
            }
            case MotionEvent.ACTION_UP: {
                viewPager.setUserInputEnabled(true);
                actionListener.onTouchUp();

                // Only a finished drag publishes the area, places the icon around the new size and
                // saves it; any other up counts as a tap.
                if (dragging) {
                    dragging = false;
                    viewParams.setValue(scanArea);
                    updateCloseBounds();
                    AppPreferences.saveScanArea(getContext(), scanArea);
                    invalidate();
                } else {
                    actionListener.onTap();
                }
                // Calling performClick on up is what lint's ClickableViewAccessibility check
                // expects, and its result becomes the return value.
                return v.performClick();
            }
        }
        // Returning true for all other actions keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Both bounds are computed from getWidth and getHeight, so call this once the view has its
     * size and again whenever the preview size changes.
     */
    public void updateBounds(int previewWidth, int previewHeight) {
        previewArea.set(ScanAreaUtils.computePreviewArea(getContext(), previewWidth, previewHeight, getWidth(), getHeight()));
        screenBounds.set(ScanAreaUtils.computeScreenBounds(getContext(), getWidth(), getHeight()));

        // The area is resizable only when the screen bounds fall below 70% of the preview in
        // either direction. Otherwise it covers the whole preview and the close bounds are cleared.
        if (isScanAreaTooSmall()) {
            // An empty stored rect means nothing was saved and the default is computed instead.
            // Either choice is then constrained against the current bounds.
            Rect scannerAreaFromPreferences = AppPreferences.getScanArea(getContext());

            scanArea.set(scannerAreaFromPreferences.isEmpty()
                    ? ScanAreaUtils.computeDefaultScanArea(screenBounds, previewArea)
                    : scannerAreaFromPreferences);
            ScanAreaUtils.constrainScanArea(scanArea, screenBounds, previewArea);
            updateCloseBounds();
        } else {
            scanArea.set(previewArea);
            closeIconBounds.setEmpty();
            closeTouchArea.setEmpty();
        }

        viewParams.setValue(scanArea);
        invalidate();
    }

    /**
     * Also used for ACTION_CANCEL. It turns pager input back on and recomputes the icon bounds
     * even when no drag was active.
     */
    public void resetDragState() {
        dragging = false;
        updateCloseBounds();
        viewPager.setUserInputEnabled(true);
        invalidate();
    }

    /**
     * Example: a 1000x1600 preview with 650x1500 screen bounds gives 650 < 700, so true; 800x1500
     * passes both checks (800 >= 700, 1500 >= 1120) and gives false.
     */
    private boolean isScanAreaTooSmall() {
        return screenBounds.width() < previewArea.width() * 0.7f ||
                screenBounds.height() < previewArea.height() * 0.7f;
    }

    /**
     * Leaves both rects unchanged when the area is not too small; updateBounds clears them itself
     * in that case.
     */
    private void updateCloseBounds() {
        if (isScanAreaTooSmall()) {
            closeIconBounds.set(ScanAreaUtils.computeCloseIconBounds(getContext(), scanArea));
            closeTouchArea.set(
                    ScanAreaUtils.computeCloseTouchArea(getContext(), closeIconBounds)
            );
        }
    }

    /**
     * An empty touch area never matches, so full-preview mode can't start a drag.
     */
    private boolean isTouchInCloseArea(MotionEvent event) {
        return !closeTouchArea.isEmpty()
                && closeTouchArea.contains((int) event.getX(), (int) event.getY());
    }

    private void drawCorners(Canvas canvas) {
        // Each corner is two 25dp lines that start at the rect's corner and run inward along its
        // edges, forming an L.
        float cornerLength = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                getContext().getResources().getDisplayMetrics()
        );

        // Top-left
        canvas.drawLine(scanArea.left, scanArea.top, scanArea.left + cornerLength, scanArea.top, cornerPaint);
        canvas.drawLine(scanArea.left, scanArea.top, scanArea.left, scanArea.top + cornerLength, cornerPaint);

        // Bottom-left
        canvas.drawLine(scanArea.left, scanArea.bottom, scanArea.left + cornerLength, scanArea.bottom, cornerPaint);
        canvas.drawLine(scanArea.left, scanArea.bottom, scanArea.left, scanArea.bottom - cornerLength, cornerPaint);

        // Top-right
        canvas.drawLine(scanArea.right, scanArea.top, scanArea.right - cornerLength, scanArea.top, cornerPaint);
        canvas.drawLine(scanArea.right, scanArea.top, scanArea.right, scanArea.top + cornerLength, cornerPaint);

        // Bottom-right
        canvas.drawLine(scanArea.right, scanArea.bottom, scanArea.right - cornerLength, scanArea.bottom, cornerPaint);
        canvas.drawLine(scanArea.right, scanArea.bottom, scanArea.right, scanArea.bottom - cornerLength, cornerPaint);
    }

    /**
     * The four strips don't overlap: left and right span the full height, while top and bottom
     * span only the width between them, so no pixel gets the translucent paint twice.
     */
    private void drawMask(Canvas canvas) {
        // left
        canvas.drawRect(0, 0, scanArea.left, getHeight(), maskPaint);
        // top
        canvas.drawRect(scanArea.left, 0, scanArea.right, scanArea.top, maskPaint);
        // right
        canvas.drawRect(scanArea.right, 0, getWidth(), getHeight(), maskPaint);
        // bottom
        canvas.drawRect(scanArea.left, scanArea.bottom, scanArea.right, getHeight(), maskPaint);
    }

    /**
     * Loads and tints the drawable on every draw. A null drawable or a missing resource leaves the
     * icon undrawn instead of failing the frame.
     */
    private void drawCloseIcon(Canvas canvas) {
        try {
            Resources res = getContext().getResources();
            Drawable icon = ResourcesCompat.getDrawable(res,
                    R.drawable.ic_close_fullscreen_24px,
                    null
            );
            if (icon == null) return;
            icon.setTint(ContextCompat.getColor(getContext(), R.color.white));
            icon.setBounds(closeIconBounds);
            icon.draw(canvas);
        } catch (Resources.NotFoundException ignored) {
        }
    }

    private void drawHighlight(Canvas canvas) {
        // Rect.intersect clips highlightRect to the preview in place and returns false without
        // drawing when the two don't overlap. The next drag step copies scanArea in again.
        if (!highlightRect.isEmpty() && highlightRect.intersect(previewArea))
            canvas.drawRect(highlightRect, accentPaint);
    }
}
