/*
 * Finds receipt data in QR codes in camera frames, trying the ML Kit barcode scanner first and the
 * ZXing multi-QR reader as a fallback. Each decoded string goes through handleText(), which gives
 * a 17-character prefix to a native parser. On a match it posts the receipt's number and period to
 * the result executor and ends work on that frame. initScanner() must run before detect() does
 * anything, and releaseScanner() ends use.
 */
package com.mivomex.colibri.core.scan.detector.qr;

import barcode.BarcodeDetector;
import barcode.BarcodeModuleInfo;
import barcode.BarcodeScannerFactory;
import barcode.BarcodeScannerImpl;

import barcodecommon.Barcode;

import barcodeoptions.BarcodeScannerOptions;

import base.AppLogger;

import com.google.android.gms.internal.measurement.V1_2;
import com.mivomex.colibri.core.receipt.Receipt;

import detection.DetectionResultTask;
import detection.ReceiptStringDetector;

import image.InputImage;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import mlkit.EventLogger;
import mlkit.EventLoggerFactory;
import mlkit.EventLoggingOptions;
import mlkit.Tasks;

import mlkitcommon.MlKitContext;

import tasks.ScanContinuation;

import zxing.BarcodeFormat;
import zxing.DecodeHintType;
import zxing.NotFoundException;
import zxing.PlanarYUVLuminanceSource;
import zxing.Result;

import zxingcommon.HybridBinarizer;

import zxingmulti.QRCodeMultiReader;

public class QRReceiptReceiptStringDetector extends ReceiptStringDetector {

    private native Receipt findQRResultNative(String text);

    public QRReceiptReceiptStringDetector(ExecutorService executor) {
        super(executor);
        // Field initializers run before this body, so hints already exists here; it limits ZXing
        // to QR codes and asks for its slower, more thorough search.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, BarcodeFormat.QR_CODE);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public final QRCodeMultiReader reader = new QRCodeMultiReader();

    public final Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);

    /**
     * Volatile so that detect() on a worker thread sees the scanner that initScanner() publishes,
     * or null after releaseScanner().
     */
    public volatile BarcodeScannerImpl scanner;

    @Override
    public final void detect(byte[] data, int width, int height) {
        if (scanner == null) return;
        // Copied to a local so the same scanner serves the whole frame, even if releaseScanner()
        // runs in the meantime.
        final BarcodeScannerImpl localBarcodeScanner = scanner;
        // No rotation is applied; the raw bytes go in with the frame size.
        final InputImage image = InputImage.a(width, height, 0, data);
        // First try ML Kit.
        final List<Barcode> barcodes =
                Tasks.await(localBarcodeScanner
                        .process(image)
                        .q(new ScanContinuation(localBarcodeScanner, image.b, image.c)));

        // The first barcode whose text parses as a receipt ends the frame, and the later barcodes
        // and the ZXing fallback are skipped.
        for (Barcode barcode : barcodes) {
            barcode.a.l();
            if (handleText(barcode.a.l()))
                return;
        }

        // This decoding is very time consuming. Check whether canceled or not.
        if (canceled.get()) return;

        // Wraps the raw frame bytes as luminance for the ZXing reader, using the full frame size.
        final PlanarYUVLuminanceSource ctxData =
                new PlanarYUVLuminanceSource(data, width, height, width, height);
        final V1_2 binaryBitmap =
                new V1_2(new HybridBinarizer(ctxData));
        try {
            // Try to decode
            final Result[] qrs = reader.decodeMultiple(binaryBitmap, hints);
            for (Result qr : qrs) {
                if (handleText(qr.a)) return;
            }
        } catch (NotFoundException ignored) {}
    }

    public final boolean handleText(String text) {
        // Text shorter than 17 characters is rejected; longer text is cut down, e.g. a
        // 40-character payload keeps only its first 17 before lookup.
        if (text == null || text.length() < 17) return false;
        final String text_edit = (text.length() > 17 ? text.substring(0, 17) : text)
        		.replaceAll("\\P{ASCII}", "*");
        Receipt receipt;
        try {
            receipt = findQRResultNative(text_edit);
        } catch (IllegalArgumentException exception) {
            AppLogger.INSTANCE.delegate.log("qr: " + text_edit);
            receipt = null;
        }

        if (receipt != null) {
            results.execute(new DetectionResultTask(this,
                    receipt.getNumber(),
                    receipt.getPeriod(),
                    41));
            // True tells detect() to stop looking at further codes in this frame.
            return true;
        }
        return false;
    }

    /**
     * Builds the ML Kit scanner from a factory held in the shared ML Kit context. The library name
     * depends on whether the module is bundled, and the event logger is created under the factory
     * class lock.
     */
    public final void initScanner() {
        // 256 is the QR code barcode format.
        final BarcodeScannerOptions options =
                new BarcodeScannerOptions(256);
        final BarcodeScannerFactory factory = MlKitContext.getInstance().get(BarcodeScannerFactory.class);
        final BarcodeDetector detector = factory.detectors.get(options);
        final Executor executor = factory.executorSelector.executorProvider.get();
        final String libraryName = BarcodeModuleInfo.isBundled() ?
                "barcode-scanning" :
                "play-services-mlkit-barcode-scanning";
        final EventLogger logger;
        synchronized (EventLoggerFactory.class) {
            // Both required logging properties are always set here.
            final byte setProperties = (byte) ((byte) 1 | 2);
            if (setProperties != 3) {
                final StringBuilder missing = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((setProperties & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            logger = EventLoggerFactory.create(new EventLoggingOptions(1, libraryName, true));
        }
        // Assigned last, so detect() never sees a scanner before all of its parts exist.
        this.scanner = new BarcodeScannerImpl(options, detector, executor, logger);
    }

    public final void releaseScanner() {
        // Needs a prior initScanner(); clearing the field makes detect() stop at its null check.
        scanner.close();
        scanner = null;
    }

}
