package com.mivomex.colibri.scanner.camera;

import android.graphics.PointF;
import android.media.Image;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.e_2;
import androidx.lifecycle.o_2;

import com.otaliastudios.cameraview.CameraView;

import java.nio.ByteBuffer;

import m9.d_2;

import scanner.CameraCallback;
import scanner.CameraHost;

public class CameraService extends a9.b_2 implements e_2, d_2 {

    public interface FocusListener {
        void onFocusStateChanged(int mode);
    }

    public interface FrameListener {
        void onFrame(final byte[] data, final Size frameSize,
                     final int rotation);
    }

    private final String tag = CameraService.class.getSimpleName();

    private FrameListener frameListener;

    private FocusListener focusListener;

    private final CameraView cameraView;

    private final CameraCallback callback;

    private Size frameSize;

    private boolean cameraOpened;

    public CameraService(@NonNull final CameraHost activity,
                         @NonNull final View cameraView,
                         @NonNull final CameraCallback callback) {

        activity.F().a(this);
        this.callback = callback;
        this.cameraView = ((CameraView) cameraView);
        this.cameraView.r(this);
        this.cameraView.s(this);

        cameraOpened = false;

        // depending on the screen size, kept between 1200 and 2000
        int size = Math.max(cameraView.getContext()
                .getApplicationContext()
                .getResources().getDisplayMetrics().heightPixels,
                cameraView.getContext()
                        .getApplicationContext()
                        .getResources().getDisplayMetrics().widthPixels);

        // Worked examples for the longer screen side: 2400 is capped at 2000, 1280 stays 1280, and
        // 800 is raised to 1200.
        if (size > 2000) {
            size = 2000;
        }
        if (size < 1200) {
            size = 1200;
        }
        this.cameraView.setPreviewStreamSize(u9.e_2.a(
                u9.e_2.e(size),
                u9.e_2.f(size),
                u9.e_2.c()));
    }

    @Override
    public void a(@NonNull o_2 owner) {
        androidx.lifecycle.d_2.d(this, owner);
    }

    @Override
    public void b(@NonNull o_2 owner) {
        androidx.lifecycle.d_2.b(this, owner);
    }

    @Override
    public void c(@NonNull o_2 owner) {
        androidx.lifecycle.d_2.a(this, owner);
    }

    @Override
    public void g(@NonNull o_2 owner) {
        androidx.lifecycle.d_2.c(this, owner);
    }

    // focusing started
    @Override
    public void i(@NonNull PointF point) {
        super.i(point);
        if (focusListener != null) {
            focusListener.onFocusStateChanged(0);
        }
    }


    // focusing finished
    @Override
    public void h(boolean success, @Nullable PointF point) {
        super.h(success, point);
        if (focusListener != null) {
            focusListener.onFocusStateChanged(1);
        }
    }

    private byte[] frameData;

    @Override
    public void e(@NonNull m9.b_2 frame) {

        try {

            // The size is rebuilt only when the dimensions change, so these log lines appear once
            // per size change, not once per frame.
            if (frameSize == null || frameSize.getWidth() !=
                    frame.e().q() ||
                    frameSize.getHeight() != frame.e().o()) {
                frameSize = new Size(frame.e().q(), frame.e().o());
                Log.d(tag, "Frame size: " + frameSize);
                Log.d(tag, "Rotation to view: " + frame.d());
            }
            // The array from a byte[] frame is handed on as is. For an Image frame, only plane 0
            // is copied into a buffer that is reused until the plane's capacity changes.
            if (frame.c() == byte[].class) {
                frameData = (byte[]) frame.b();
            } else if (frame.c() == android.media.Image.class) {
                final Image image = (Image) frame.b();
                int capacity = image.getPlanes()[0].getBuffer().capacity();
                if (frameData == null || frameData.length != capacity) {
                    frameData = new byte[capacity];
                }
                final Image.Plane[] planes = image.getPlanes();
                ByteBuffer byteBuffer = planes[0].getBuffer();
                // This reads capacity bytes from the buffer's current position. If fewer remain,
                // it throws, and the catch below drops the frame.
                byteBuffer.get(frameData, 0, byteBuffer.asReadOnlyBuffer().capacity());
            }

            // For any other frame type, frameData keeps the previous frame's bytes, or null before
            // the first frame.
            if (frameListener != null) {
                frameListener.onFrame(frameData, frameSize, frame.d());
            }
        } catch (Exception ex) {
            Log.d(tag, ex.toString());
        }
    }

    public void focusCenter(@NonNull final FocusListener focusListener) {
        // Ignored until the camera reports open. The stored listener receives 0 when focusing
        // starts and 1 when it ends.
        if (!cameraOpened) {
            return;
        }
        this.focusListener = focusListener;
        cameraView.K(cameraView.getWidth() / 2f, cameraView.getHeight() / 2f);
    }

    public void setFrameListener(@NonNull final FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    @Override
    public void m(@NonNull a9.a_2 result) {
        super.m(result);
        // After an error, focus and flash requests are ignored until the next open.
        cameraOpened = false;
        callback.onCameraError(result);
    }

    @Override
    public void l(@NonNull o_2 owner) {
        cameraView.close();
    }

    @Override
    public void n(@NonNull a9.d_2 options) {
        // The flag is set before the callback runs, so focus or flash calls made from
        // onCameraOpened are accepted.
        cameraOpened = true;
        super.n(options);
        callback.onCameraOpened(options.g().contains(b9.g_2.TORCH),
                options.m(), options.o());
    }

    @Override
    public void k() {
        // The flag is cleared first so a toggle during close is ignored. Turning off the torch
        // means the next open starts without it.
        cameraOpened = false;
        if (cameraView.getFlash() == b9.g_2.TORCH) {
            cameraView.setFlash(b9.g_2.OFF);
        }
        super.k();
    }

    public void toggleFlash() {
        if (!cameraOpened) {
            return;
        }
        // Only OFF and TORCH alternate. Any other flash mode becomes OFF.
        cameraView.setFlash(cameraView.getFlash() == b9.g_2.OFF ?
                b9.g_2.TORCH : b9.g_2.OFF);
    }

    @Override
    public void j(@NonNull o_2 owner) {
        cameraView.open();
    }

    @Override
    public void s(float zoomValue, @NonNull float[] bounds,
                  @Nullable PointF[] fingerPoints) {
        super.s(zoomValue, bounds, fingerPoints);
    }
}
