/*
 * Builds NV21 camera frames for the scanner tests: either a blank white image or one with a QR
 * code drawn dark in its centre. Each is wrapped into the camera library's Frame through a frame
 * manager with a single buffer.
 */
package com.mivomex.colibri.view.fragment;

import android.graphics.ImageFormat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.size.Size;

import java.util.Arrays;

/** Camera frames as the device's camera hands them over: NV21 bytes, 640x480, not turned. */
final class QrFrames {

    static final int WIDTH = 640;
    static final int HEIGHT = 480;

    private QrFrames() {}

    /** A white frame with the QR code of the text drawn in its middle. */
    static Frame qr(final String text) throws WriterException {
        // The text is encoded by ZXing into a bit matrix requested at 200 by 200; left and top
        // centre it, so a 200-wide matrix starts at x 220 and y 140. Dark modules set luma bytes
        // to 0 at row-major index (top + y) * WIDTH + left + x, and the chroma is left neutral.
        final byte[] data = blankData();
        final BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        final int left = (WIDTH - matrix.getWidth()) / 2;
        final int top = (HEIGHT - matrix.getHeight()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    data[(top + y) * WIDTH + left + x] = 0;
                }
            }
        }
        return frame(data);
    }

    /** A white frame. */
    static Frame blank() {
        return frame(blankData());
    }

    private static byte[] blankData() {
        // NV21 holds a full-size Y plane followed by interleaved V and U at quarter resolution, so
        // 640x480 needs 307200 + 153600 = 460800 bytes. Luma 255 is white, and chroma 128 carries
        // no colour.
        final byte[] data = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(data, 0, WIDTH * HEIGHT, (byte) 255);
        Arrays.fill(data, WIDTH * HEIGHT, data.length, (byte) 128);
        return data;
    }

    private static Frame frame(final byte[] data) {
        // A new manager with a pool of one is made for every frame, and its release callback drops
        // any buffer handed back.
        final ByteBufferFrameManager manager = new ByteBufferFrameManager(1, buffer -> { });
        manager.setUp(ImageFormat.NV21, new Size(WIDTH, HEIGHT), new Angles());
        return manager.getFrame(data, System.currentTimeMillis());
    }
}
