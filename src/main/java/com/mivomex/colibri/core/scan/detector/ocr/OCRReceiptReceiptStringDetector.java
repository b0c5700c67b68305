/*
 * Reads receipt text from camera frames with an on-device text recognizer and hands any period or
 * number it finds to the shared result executor. init() must run before frames arrive, and
 * release() ends use; detect() does nothing while no recognizer is set. When a frame gives no
 * match, the rotation used for the next frame moves on by a quarter turn.
 */
package com.mivomex.colibri.core.scan.detector.ocr;

import base.AppLogger;

import detection.DetectionResultTask;
import detection.ReceiptStringDetector;

import image.InputImage;

import java.util.concurrent.ExecutorService;

import mlkit.Tasks;
import mlkit.TextRecognition;

import textoptions.RecognizerOptions;

import textrecognition.TextRecognizer;

import textresult.Text;

public class OCRReceiptReceiptStringDetector extends ReceiptStringDetector {

    public OCRReceiptReceiptStringDetector(ExecutorService executor) {
        super(executor);
    }

    /**
     * Counts quarter turns; detect() turns it into degrees, e.g. 5 gives 450 % 360 = 90.
     */
    public volatile int rotationIndex;
    public volatile TextRecognizer recognizer;

    private native String findNumberNative(String text);
    private native String findPeriodNative(String text);

    @Override
    public final void detect(byte[] data, int width, int height) {
        // Reads the volatile field once, so a concurrent release() cannot null it between the
        // check and the call.
        final TextRecognizer recognizer = this.recognizer;
        if (recognizer == null) return;

        final Text detected_text = Tasks.await(recognizer.process(InputImage.a(width, height, rotationIndex * 90 % 360, data)));

        // This detection is very time consuming. Check whether canceled or not.
        if (canceled.get()) return;

        String text = detected_text.a;
        // Text of eight characters or fewer counts as no match and also advances the rotation.
        if (text.length() > 8) {
            try {
                text = text.replaceAll("\\P{ASCII}", "*");
                String forward = findPeriodNative(text);
                String code = findNumberNative(text);
                // One hit is enough to report; a missing period or number is passed on as null.
                if (forward != null || code != null) {
                    results.execute(new DetectionResultTask(this, code, forward, 40));
                } else {
                    ++rotationIndex;
                }
            } catch (IllegalArgumentException ie) {
                // A rejected text is only logged, and the rotation stays as it is.
                AppLogger.INSTANCE.delegate.log("ocr: " + text);
            }
        } else {
            ++rotationIndex;
        }
    }

    public final void init() {
        recognizer = TextRecognition.getClient(new RecognizerOptions());
    }

    public final void release() {
        recognizer.close();
        recognizer = null;
    }

}
