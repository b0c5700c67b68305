package scanner;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;

/**
 * The scan area's geometry, in the overlay's pixels: the part of the preview where codes are
 * read, the smallest area, the default area and the resize handle.
 */
public final class ScanAreaUtils {

    private ScanAreaUtils() {}

    private static int dp(final Context context, final float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The largest scan area: the preview as the camera view shows it (scaled to fill the view,
     * centred, cut by the view), less a 16dp margin, and no taller than it is wide.
     */
    public static Rect computePreviewArea(final Context context, final int previewWidth,
                                          final int previewHeight, final int viewWidth,
                                          final int viewHeight) {
        final float scale = Math.max(viewWidth / (float) previewWidth,
                viewHeight / (float) previewHeight);
        final int width = (int) (previewWidth * scale);
        final int height = (int) (previewHeight * scale);
        final Rect area = new Rect((viewWidth - width) / 2, (viewHeight - height) / 2,
                (viewWidth + width) / 2, (viewHeight + height) / 2);
        area.intersect(0, 0, viewWidth, viewHeight);
        final int margin = dp(context, 16);
        area.inset(margin, margin);
        if (area.height() > area.width()) {
            final int half = area.width() / 2;
            final int centerY = area.centerY();
            area.top = centerY - half;
            area.bottom = centerY + half;
        }
        return area;
    }

    /** The smallest scan area: a 100dp square in the middle of the view. */
    public static Rect computeScreenBounds(final Context context, final int viewWidth,
                                           final int viewHeight) {
        final int half = dp(context, 50);
        final int centerX = viewWidth / 2;
        final int centerY = viewHeight / 2;
        return new Rect(centerX - half, centerY - half, centerX + half, centerY + half);
    }

    /** The largest area inset on each side by a tenth of what it exceeds half the smallest by. */
    public static Rect computeDefaultScanArea(final Rect screenBounds, final Rect previewArea) {
        final Rect area = new Rect(previewArea);
        area.inset((int) ((previewArea.width() - screenBounds.width() / 2f) * 0.1f),
                (int) ((previewArea.height() - screenBounds.height() / 2f) * 0.1f));
        return area;
    }

    /** Keeps each edge of the scan area between the smallest and the largest area. */
    public static void constrainScanArea(final Rect scanArea, final Rect screenBounds,
                                         final Rect previewArea) {
        scanArea.left = Math.max(previewArea.left, Math.min(scanArea.left, screenBounds.left));
        scanArea.top = Math.max(previewArea.top, Math.min(scanArea.top, screenBounds.top));
        scanArea.right = Math.min(previewArea.right, Math.max(scanArea.right, screenBounds.right));
        scanArea.bottom = Math.min(previewArea.bottom,
                Math.max(scanArea.bottom, screenBounds.bottom));
    }

    /** The resize handle: a 24dp square 8dp in from the scan area's bottom-right corner. */
    public static Rect computeCloseIconBounds(final Context context, final Rect scanArea) {
        final int size = dp(context, 24);
        final int offset = dp(context, 8);
        return new Rect(scanArea.right - size - offset, scanArea.bottom - size - offset,
                scanArea.right - offset, scanArea.bottom - offset);
    }

    /** Where a drag of the handle starts: a 50dp square around it; none for no handle. */
    public static Rect computeCloseTouchArea(final Context context, final Rect closeIconBounds) {
        if (closeIconBounds.isEmpty()) {
            return new Rect();
        }
        final int half = dp(context, 25);
        return new Rect(closeIconBounds.centerX() - half, closeIconBounds.centerY() - half,
                closeIconBounds.centerX() + half, closeIconBounds.centerY() + half);
    }

    /**
     * The pixels of a camera frame that the view shows inside the area. The frame is turned by
     * rotation (0, 90, 180 or 270 degrees clockwise) to stand as the view shows it, scaled to fill
     * the view and centred. The result is cut to the frame.
     */
    public static Rect toFrameArea(final Rect viewArea, final int viewWidth, final int viewHeight,
                                   final int frameWidth, final int frameHeight,
                                   final int rotation) {
        final boolean turned = rotation == 90 || rotation == 270;
        final int shownWidth = turned ? frameHeight : frameWidth;
        final int shownHeight = turned ? frameWidth : frameHeight;
        final float scale = Math.max(viewWidth / (float) shownWidth,
                viewHeight / (float) shownHeight);
        final float dx = (shownWidth * scale - viewWidth) / 2f;
        final float dy = (shownHeight * scale - viewHeight) / 2f;
        // the area in the turned frame
        final int left = (int) ((viewArea.left + dx) / scale);
        final int top = (int) ((viewArea.top + dy) / scale);
        final int right = (int) ((viewArea.right + dx) / scale);
        final int bottom = (int) ((viewArea.bottom + dy) / scale);
        final Rect area;
        switch (rotation) {
            case 90:
                area = new Rect(top, frameHeight - right, bottom, frameHeight - left);
                break;
            case 180:
                area = new Rect(frameWidth - right, frameHeight - bottom,
                        frameWidth - left, frameHeight - top);
                break;
            case 270:
                area = new Rect(frameWidth - bottom, left, frameWidth - top, right);
                break;
            default:
                area = new Rect(left, top, right, bottom);
        }
        if (!area.intersect(0, 0, frameWidth, frameHeight)) {
            area.setEmpty();
        }
        return area;
    }
}
