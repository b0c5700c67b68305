/*
 * Drives a camera preview screen with an adjustable scan area, a sound toggle and navigation
 * buttons. The constructor inflates and checks the layout, keeps the views in CameraPreviewViews,
 * wires click, layout and frame listeners and restores the sound setting. setPermissionHandler
 * must be called before setLifeCycleOwner, which registers observers on the camera and permission
 * state. setLowerLimitBounds works out the preview bounds, minimum area and current scan area of
 * ScanAreaView, centres the focus image on that area and passes it to setProcessingRect, which
 * writes it into the ProcessingRect under a lock.
 */
package com.mivomex.colibri.feature.scan.camera;

import A1.FilterListener;

import E5.PermissionHandler;
import E5.CameraClickListener;
import E5.CameraObserver;
import E5.PreviewLayoutListener;
import E5.CameraFrameListener;
import E5.ProcessingRect;
import E5.AdjustListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.mivomex.colibri.R;
import com.mivomex.colibri.feature.scan.camera.extern.OtaliaCameraView;

import n2.CameraPreviewViews;
import n2.R4_2;

import t2.E0_2;

import u0.M_2;

import s5.FrameProcessor;

import g2.RectUtils;

public class CameraPreview extends FrameLayout {
    public FrameProcessor frameProcessor;
    public LifecycleOwner lifecycleOwner;

    /**
     * Created before the layout is inflated and filled by setProcessingRect; its edges are written
     * under the lock on its changed field.
     */
    public final ProcessingRect rect;
    public PermissionHandler permissionHandler;
    public final CameraPreviewViews views;
    public FilterListener scanController;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        rect = new ProcessingRect(context);

        // Inflated with this view as the parent, so the lookups below search this view's own tree.
        LayoutInflater.from(context).inflate(R.layout.preview, this);
        // missingId always holds the id about to be checked, so the exception at the end names the
        // first absent child.
        int missingId = 2131296404;
        View button = (MaterialButton) R4_2.a(this, 2131296404);
        if (button != null) {
            missingId = 2131296408;
            View navButton = (MaterialButton) R4_2.a(this, 2131296408);
            if (navButton != null) {
                missingId = 2131296410;
                MaterialButton backButton = (MaterialButton) R4_2.a(this, 2131296410);
                if (backButton != null) {
                    missingId = 2131296416;
                    View navButton1 = (MaterialButton) R4_2.a(this, 2131296416);
                    if (navButton1 != null) {
                        missingId = 2131296417;
                        View soundButton = (MaterialButton) R4_2.a(this, 2131296417);
                        if (soundButton != null) {
                            missingId = 2131296420;
                            MaterialButton button1 = (MaterialButton) R4_2.a(this, 2131296420);
                            if (button1 != null) {
                                missingId = 2131296462;
                                LinearLayout bottomLayout = (LinearLayout) R4_2.a(this, 2131296462);
                                if (bottomLayout != null) {
                                    missingId = 2131296549;
                                    ImageView focusImage = (ImageView) R4_2.a(this, 2131296549);
                                    if (focusImage != null) {
                                        missingId = 2131296732;
                                        M4.i cameraView = (OtaliaCameraView) R4_2.a(this, 2131296732);
                                        if (cameraView != null) {
                                            missingId = 2131296755;
                                            FrameLayout frameLayout = (FrameLayout) R4_2.a(this, 2131296755);
                                            if (frameLayout != null) {
                                                missingId = 2131296787;
                                                FrameLayout frameLayout1 = (FrameLayout) R4_2.a(this, 2131296787);
                                                if (frameLayout1 != null) {
                                                    missingId = 2131296799;
                                                    View scanAreaView = (ScanAreaView) R4_2.a(this, 2131296799);
                                                    if (scanAreaView != null) {
                                                        missingId = 2131296993;
                                                        SeekBar seekBar = (SeekBar) R4_2.a(this, 2131296993);
                                                        if (seekBar != null) {
                                                            // navButton and navButton1 are only wired below;
                                                            // they are not kept in the views holder.
                                                            CameraPreviewViews previewViews = new CameraPreviewViews();
                                                            previewViews.button = button;
                                                            previewViews.backButton = backButton;
                                                            previewViews.soundButton = soundButton;
                                                            previewViews.button1 = button1;
                                                            previewViews.bottomLayout = bottomLayout;
                                                            previewViews.focusImage = focusImage;
                                                            previewViews.cameraView = cameraView;
                                                            previewViews.frameLayout = frameLayout;
                                                            previewViews.frameLayout1 = frameLayout1;
                                                            previewViews.scanAreaView = scanAreaView;
                                                            previewViews.seekBar = seekBar;
                                                            views = previewViews;

                                                            // navButton1 and navButton each get an M_2 with its
                                                            // own id. button, soundButton, scanAreaView and, in
                                                            // setLifeCycleOwner, backButton share
                                                            // CameraClickListener with indices 1, 2, 3 and 0.
                                                            navButton1.setOnClickListener(new M_2(2131296327, null));
                                                            button.setOnClickListener(new CameraClickListener(this, 1));
                                                            navButton.setOnClickListener(new M_2(2131296328, null));

                                                            getViewTreeObserver()
                                                                    .addOnGlobalLayoutListener(new PreviewLayoutListener(this));

                                                            soundButton.setOnClickListener(new CameraClickListener(this, 2));

                                                            // Mode 0 is private mode, and a sound setting that
                                                            // was never saved counts as on. setSoundButton then
                                                            // writes the value back and picks the matching icon.
                                                            SharedPreferences preferences =
                                                                    context.getSharedPreferences(E0_2.b(context), 0);
                                                            setSoundButton(preferences.getBoolean("scanner_sound", true));

                                                            scanAreaView.setOnClickListener(new CameraClickListener(this, 3));

                                                            CameraFrameListener frameListener = new CameraFrameListener(this, 0);
                                                            cameraView.I.add(frameListener);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setAdjustListener(AdjustListener adjustListener) {
        ((ScanAreaView) views.scanAreaView).setAdjustListener(adjustListener);
    }

    public void setFrameProcessor(FrameProcessor frameProcessor) {
        this.frameProcessor = frameProcessor;
    }

    public void setLifeCycleOwner(LifecycleOwner lifecycleOwner) {
        // Replaces the backButton listener and registers CameraObserver 0 on the camera state and
        // 1 on the permission state with this owner.
        this.lifecycleOwner = lifecycleOwner;

        ((MaterialButton) views.backButton).setOnClickListener(new CameraClickListener(this, 0));
        ((OtaliaCameraView) views.cameraView).cameraState.e(lifecycleOwner, new CameraObserver(this, 0));
        // permissionHandler must already be set, or this line throws a NullPointerException.
        permissionHandler.permissionState.e(lifecycleOwner, new CameraObserver(this, 1));
    }

    /**
     * Reads the current sizes of scanAreaView and bottomLayout, so the results only make sense
     * after layout. The preview rect is centred vertically. Its half-height comes from whichever
     * is nearer to the middle, bottomLayout's bottom edge or lowerLimit, less the margin at each
     * end.
     */
    public void setLowerLimitBounds(int lowerLimit) {
        CameraPreviewViews views = this.views;
        ScanAreaView scanAreaView = (ScanAreaView) views.scanAreaView;
        int bottomLimit = ((LinearLayout) views.bottomLayout).getBottom();
        Context context = scanAreaView.getContext();
        int width = scanAreaView.getWidth();
        int height = scanAreaView.getHeight();
        int margin = context.getResources().getDimensionPixelOffset(2131165988);
        int right = width - margin;
        int middleY = (int) (height / 2.0F);
        // Example: a 1080 by 1920 view with margin 32, bottomLimit 1800 and lowerLimit 400.
        // middleY is 960 and halfSize is min(840, 560) = 560, which gives top 432, bottom 1488,
        // right 1048 and maxHeight 1016.
        int halfSize = Math.min(Math.abs(bottomLimit - middleY), Math.abs(lowerLimit - middleY));
        int top = middleY - halfSize + margin;
        int bottom = halfSize + middleY - margin;
        int maxHeight = right - margin;
        // The area may not be taller than it is wide
        if (bottom - top > maxHeight) {
            int halfHeight = (int) (maxHeight / 2.0F);
            top = middleY - halfHeight;
            bottom = middleY + halfHeight;
        }
        Rect previewRect = new Rect(margin, top, right, bottom);
        Rect preview = scanAreaView.previewRect;
        preview.set(previewRect);

        Context context1 = scanAreaView.getContext();
        int viewWidth = scanAreaView.getWidth();
        int viewHeight = scanAreaView.getHeight();
        // Unit 1 is density-independent pixels, so the minimum area is a 100 dp square centred in
        // the view. At density 3, for example, that is 300 by 300 pixels.
        int halfMinSize = (int) TypedValue.applyDimension(1, 50.0F, context1.getResources().getDisplayMetrics());
        int centerX = (int) (viewWidth / 2.0F);
        int centerY = (int) (viewHeight / 2.0F);
        Rect minRect = new Rect(centerX - halfMinSize, centerY - halfMinSize, centerX + halfMinSize,
                centerY + halfMinSize);
        Rect minArea = scanAreaView.minArea;
        minArea.set(minRect);

        // When isTooSmall returns true, the scan area is rebuilt from the saved value or a
        // default. Otherwise it fills the whole preview rect.
        boolean tooSmall = scanAreaView.isTooSmall();
        Rect scanArea = scanAreaView.scanArea;
        if (tooSmall) {
            // Saved area is stored as "left;top;right;bottom"
            String savedArea = E0_2.a(scanAreaView.getContext()).getString("scan_area", null);
            Rect visibleRect;
            // A missing value, a part count other than four or any part that is not an integer all
            // yield an empty Rect, which falls through to the default below.
            if (savedArea == null) {
                visibleRect = new Rect();
            } else {
                String[] parts = savedArea.split(";");
                if (parts.length != 4) {
                    visibleRect = new Rect();
                } else {
                    try {
                        int savedLeft = Integer.parseInt(parts[0]);
                        int savedTop = Integer.parseInt(parts[1]);
                        int savedRight = Integer.parseInt(parts[2]);
                        int savedBottom = Integer.parseInt(parts[3]);
                        visibleRect = new Rect(savedLeft, savedTop, savedRight, savedBottom);
                    } catch (NumberFormatException e) {
                        visibleRect = new Rect();
                    }
                }
            }
            // The default insets are 10 percent of the preview size minus half the minimum size,
            // on each axis. With a preview 1016 wide and minArea 300 wide that is (1016 - 150) *
            // 0.1 = 86 pixels on each side.
            if (visibleRect.isEmpty()) {
                visibleRect = new Rect(preview);
                visibleRect.inset((int) ((preview.width() - minArea.width() / 2.0F) * 0.1F),
                        (int) ((preview.height() - minArea.height() / 2.0F) * 0.1F));
            }
            scanArea.set(visibleRect);
            // constrain runs with minArea and preview before initDragZone, so the drag zone is set
            // up from the constrained area.
            RectUtils.constrain(scanArea, minArea, preview);
            scanAreaView.initDragZone();
        } else {
            scanArea.set(preview);
        }
        // Requests a redraw so the new bounds are shown.
        scanAreaView.invalidate();

        int areaCenterX = ((ScanAreaView) views.scanAreaView).getScanArea().centerX();
        int areaCenterY = ((ScanAreaView) views.scanAreaView).getScanArea().centerY();
        ImageView focusImage = (ImageView) views.focusImage;
        // Moves the focus image so its centre lands on the scan area's centre.
        focusImage.setX(areaCenterX - focusImage.getWidth() / 2.0F);
        focusImage.setY(areaCenterY - focusImage.getHeight() / 2.0F);

        // Sends the final scan area on to the processing rect.
        setProcessingRect(((ScanAreaView) views.scanAreaView).getScanArea());
    }

    public void setPermissionHandler(PermissionHandler permissionHandler) {
        this.permissionHandler = permissionHandler;
    }

    /**
     * Static, so it takes the preview as a parameter. It flips the stored value, counting a
     * missing one as on, and then setSoundButton stores the same value again and swaps the icon.
     */
    public static void toggleSound(CameraPreview cameraPreview, View view) {
        boolean tmp = !E0_2.a(view.getContext()).getBoolean("scanner_sound", true);

        E0_2.a(view.getContext()).edit().putBoolean("scanner_sound", tmp).apply();

        cameraPreview.setSoundButton(tmp);
    }

    /**
     * Saves the flag on every call, including the restore in the constructor. Shows the volume-up
     * icon when enabled and volume-off otherwise.
     */
    private void setSoundButton(boolean enabled) {
        E0_2.a(getContext())
                .edit()
                .putBoolean("scanner_sound", enabled)
                .apply();

        final int iconRes = enabled ? R.drawable.ic_volume_up : R.drawable.ic_volume_off;
        ((MaterialButton) views.soundButton).setIcon(H.a_2.b(getContext(), iconRes));
    }

    public void setProcessingRect(Rect rect) {
        ProcessingRect processingRect = this.rect;
        // All four edges and the flag are written while holding the lock on changed. Code that
        // takes the same lock therefore sees the edges from one call together with the flag set.
        synchronized (processingRect.changed) {
            // Each edge grows by margin and is clamped to 0 or to maxRight/maxBottom. For example,
            // left 20 with margin 40 gives max(-20, 0) = 0.
            processingRect.left = Math.max(rect.left - processingRect.margin, 0);
            processingRect.top = Math.max(0, rect.top - processingRect.margin);
            processingRect.bottom = Math.min(rect.bottom + processingRect.margin, processingRect.maxBottom);
            processingRect.right = Math.min(rect.right + processingRect.margin, processingRect.maxRight);
            // The flag is set last, still inside the lock, after all four edges are written.
            processingRect.changed.set(true);
        }
    }
}
