/*
 * Connects a CameraView to its host screen. It follows the host lifecycle to open the camera on
 * resume and close it on pause, passes open and error events to a CameraCallback, and reports
 * autofocus start and end to a FocusListener. Each preview frame is turned into a byte array for a
 * FrameListener. The cameraOpened flag is set by onCameraOpened and cleared on close or error, and
 * it gates focusCenter and toggleFlash, so those calls do nothing until the camera reports open.
 */
package com.mivomex.colibri.scanner.camera;

import android.graphics.PointF;
import android.media.Image;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.nio.ByteBuffer;

import scanner.CameraCallback;
import scanner.CameraHost;

public class CameraService extends CameraListener implements DefaultLifecycleObserver, FrameProcessor {

    public interface FocusListener {
        /**
         * Receives 0 when autofocus starts and 1 when it ends, whether or not focusing succeeded.
         */
        void onFocusStateChanged(int mode);
    }

    public interface FrameListener {
        /**
         * On the Image path data is the reused frameData array, so its contents are replaced by
         * the next frame and a listener that keeps them must copy.
         */
        void onFrame(final byte[] data, final Size frameSize,
                     final int rotation);
    }

    private final String tag = CameraService.class.getSimpleName();

    private FrameListener frameListener;

    private FocusListener focusListener;

    private final CameraView cameraView;

    private final CameraCallback callback;

    /**
     * Last frame size seen; replaced only when a frame's size differs, so sizes are logged once
     * per change.
     */
    private Size frameSize;

    private boolean cameraOpened;

    public CameraService(@NonNull final CameraHost activity,
                         @NonNull final View cameraView,
                         @NonNull final CameraCallback callback) {

        // Registering as observer makes the host's onResume and onPause open and close the camera.
        activity.getLifecycle().addObserver(this);
        this.callback = callback;
        // The view must be a CameraView, otherwise this cast throws ClassCastException.
        this.cameraView = ((CameraView) cameraView);
        this.cameraView.addCameraListener(this);
        this.cameraView.addFrameProcessor(this);

        cameraOpened = false;

        // depending on the screen size, kept between 1200 and 2000
        int size = Math.max(cameraView.getContext()
                .getApplicationContext()
                .getResources().getDisplayMetrics().heightPixels,
                cameraView.getContext()
                        .getApplicationContext()
                        .getResources().getDisplayMetrics().widthPixels);

        // Example: a 1080x2340 display gives 2340, clamped to 2000; 720x1280 keeps 1280; 480x800
        // is raised to 1200.
        if (size > 2000) {
            size = 2000;
        }
        if (size < 1200) {
            size = 1200;
        }
        // and() narrows candidates to sizes no taller and no wider than size, then biggest() picks
        // the largest remaining one.
        this.cameraView.setPreviewStreamSize(SizeSelectors.and(
                SizeSelectors.maxHeight(size),
                SizeSelectors.maxWidth(size),
                SizeSelectors.biggest()));
    }

    /**
     * These lifecycle hooks only call the defaults; camera opening and closing happens in onResume
     * and onPause.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    // focusing started
    @Override
    public void onAutoFocusStart(@NonNull PointF point) {
        super.onAutoFocusStart(point);
        // No listener exists until focusCenter has been called once, so earlier focus events are
        // not reported.
        if (focusListener != null) {
            focusListener.onFocusStateChanged(0);
        }
    }


    // focusing finished
    @Override
    public void onAutoFocusEnd(boolean success, @Nullable PointF point) {
        super.onAutoFocusEnd(success, point);
        if (focusListener != null) {
            focusListener.onFocusStateChanged(1);
        }
    }

    /**
     * Shared across frames and reallocated only when plane 0's buffer capacity changes, avoiding
     * an allocation per frame.
     */
    private byte[] frameData;

    @Override
    public void process(@NonNull Frame frame) {

        try {

            if (frameSize == null || frameSize.getWidth() !=
                    frame.getSize().getWidth() ||
                    frameSize.getHeight() != frame.getSize().getHeight()) {
                frameSize = new Size(frame.getSize().getWidth(), frame.getSize().getHeight());
                Log.d(tag, "Frame size: " + frameSize);
                Log.d(tag, "Rotation to view: " + frame.getRotationToView());
            }
            // The byte[] path passes the library's array on directly; the Image path copies only
            // plane 0. For any other data class frameData keeps the previous frame's bytes, or
            // null.
            if (frame.getDataClass() == byte[].class) {
                frameData = frame.getData();
            } else if (frame.getDataClass() == android.media.Image.class) {
                final Image image = frame.getData();
                int capacity = image.getPlanes()[0].getBuffer().capacity();
                if (frameData == null || frameData.length != capacity) {
                    frameData = new byte[capacity];
                }
                ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
                // Fills the whole array: the reused buffer always has exactly the plane's
                // capacity.
                byteBuffer.get(frameData, 0, byteBuffer.capacity());
            }

            if (frameListener != null) {
                frameListener.onFrame(frameData, frameSize, frame.getRotationToView());
            }
        } catch (Exception ex) {
            // Failures are logged and the frame dropped, so one bad frame does not stop the
            // processor.
            Log.d(tag, ex.toString());
        }
    }

    /**
     * Ignored while the camera is closed; otherwise the listener is replaced and focus starts at
     * the view's centre in view pixels.
     */
    public void focusCenter(@NonNull final FocusListener focusListener) {
        if (!cameraOpened) {
            return;
        }
        this.focusListener = focusListener;
        cameraView.startAutoFocus(cameraView.getWidth() / 2f, cameraView.getHeight() / 2f);
    }

    public void setFrameListener(@NonNull final FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    @Override
    public void onCameraError(@NonNull CameraException result) {
        super.onCameraError(result);
        // Clearing the flag blocks focus and flash calls until the camera opens again.
        cameraOpened = false;
        callback.onCameraError(result);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Closing on pause frees the camera; onResume reopens it.
        cameraView.close();
    }

    @Override
    public void onCameraOpened(@NonNull CameraOptions options) {
        // Set before the callback so the host may call focusCenter or toggleFlash from inside it;
        // torch support is read from the supported flash modes.
        cameraOpened = true;
        super.onCameraOpened(options);
        callback.onCameraOpened(options.getSupportedFlash().contains(Flash.TORCH),
                options.isAutoFocusSupported(), options.isZoomSupported());
    }

    @Override
    public void onCameraClosed() {
        cameraOpened = false;
        // Resets a lit torch so the view's flash setting reads OFF when the camera opens again.
        if (cameraView.getFlash() == Flash.TORCH) {
            cameraView.setFlash(Flash.OFF);
        }
        super.onCameraClosed();
    }

    public void toggleFlash() {
        if (!cameraOpened) {
            return;
        }
        // OFF becomes TORCH, and any other mode, not just TORCH, becomes OFF.
        cameraView.setFlash(cameraView.getFlash() == Flash.OFF ?
                Flash.TORCH : Flash.OFF);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        cameraView.open();
    }

    @Override
    public void onZoomChanged(float zoomValue, @NonNull float[] bounds,
                  @Nullable PointF[] fingerPoints) {
        super.onZoomChanged(zoomValue, bounds, fingerPoints);
    }
}
