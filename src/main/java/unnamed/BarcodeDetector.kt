/*
 * Finds QR codes in a camera frame, first with the ML Kit client and, when that client is null or
 * throws, with a ZXing multi-code reader over the same bytes. prepare() lazily builds both
 * readers, and detect() relies on those fields. For every decoded text, detect() calls the native
 * Scanner_addQR. It passes the returned handle and the code's corners to toBoundingBox, and keeps
 * each non-null box. The collected boxes, or an empty list, go to resultStore.updateState once per
 * frame. Coroutine cancellation is rethrown rather than treated as a fallback trigger.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Point
import android.util.Log
import com.mivomex.colibri.core.swig.Scanner
import com.mivomex.colibri.core.swig.colibriswigJNI
import com.mivomex.colibri.feature.scan.processing.Detector
import java.util.ArrayList
import java.util.Hashtable
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Detects QR codes with the ML Kit scanner, falling back to ZXing when that scanner is missing
 * or fails, and registers every decoded code with the native scanner.
 */
class BarcodeDetector : Detector() {
    /**
     * Stays null until prepare() runs; detect() treats null as a reason to go straight to ZXing.
     */
    @JvmField
    var mlkitScanner: BarcodeScannerClient? = null

    @JvmField
    var zxingReader: MultiTypeHolder? = null

    /**
     * Initial capacity 2 matches the two hints put in by init: QR codes only, and a slower but
     * more thorough search.
     */
    @JvmField
    val hints = Hashtable<DecodeHintType, Any>(2)

    init {
        val possibleFormats = CollectionUtils2.listOf(BarcodeFormat.QR_CODE)
        hints[DecodeHintType.POSSIBLE_FORMATS] = possibleFormats
        hints[DecodeHintType.TRY_HARDER] = true
    }

    /**
     * Pooled Point arrays that receive a ZXing result's corners, so each result does not need a
     * fresh array.
     */
    @JvmField
    val pointPool = ObjectPool<Array<Point>>(2, PathFactory(2), true)

    /**
     * Each reader is built only while its field is null, so repeated calls keep the existing
     * instances.
     */
    override fun prepare() {
        if (zxingReader == null) {
            zxingReader = MultiTypeHolder(3)
        }
        if (mlkitScanner == null) {
            val options = ScannerOptions(256)
            val task = ScannerComponents::class.java
            val k = ComponentRegistry.getInstance()
            val components = k.get(task)
            val scanner = components.scanners.get(options)
            val executor = components.executors.provider.get()
            // The library name passed to LibraryVersions depends on whether the bundled module is
            // present.
            val useBundled = ModuleChecks.isBundled()
            val modelName = if (useBundled) {
                "barcode-scanning"
            } else {
                "play-services-mlkit-barcode-scanning"
            }
            mlkitScanner = BarcodeScannerClient(options, scanner, executor, LibraryVersions.forLibrary(modelName))
        }
    }

    override suspend fun detect(
        bytes: ByteArray,
        imageWidth: Int,
        imageHeight: Int,
        sensorToBufferTransform: Matrix,
    ): Any {
        // Created only when the first box is produced; null is published as an empty list.
        var list: MutableList<TriangleEdgeEvent>? = null
        var lastError: Throwable? = null
        var useZxingFallback = false

        val scanner = mlkitScanner
        if (scanner == null) {
            useZxingFallback = true
        } else {
            try {
                val inputImage = ScanImage.fromBytes(bytes, imageWidth, imageHeight)
                val pending = scanner.process(inputImage)
                val bufferedWidth = inputImage.width
                val bufferedHeight = inputImage.height
                val orientation = ScanResultMapper(scanner, bufferedWidth, bufferedHeight)
                // ScanResultMapper gets the scanner and the buffered image size, and converts the
                // raw task result into DetectedBarcode items.
                val rawBarcodes = pending.continueWith(orientation)

                val converted = TaskAwait.await(rawBarcodes) as List<DetectedBarcode>
                // Stops after the await if the job was cancelled, before any code is registered
                // natively.
                Jobs.ensureActive(coroutineContext)
                for (barcode in converted) {
                    barcode.source.rawValue()
                    val content = barcode.source.rawValue()
                    // Codes without a raw value are neither registered nor boxed.
                    if (content == null) continue
                    val nativeScanner: Scanner = ServiceLocator.scannerHandle().scanner
                    // Native registration happens before the box is built, so a code is registered
                    // even when toBoundingBox returns null.
                    val ptr = colibriswigJNI.Scanner_addQR(
                        nativeScanner.cPtr,
                        nativeScanner,
                        content,
                    )
                    val item = toBoundingBox(barcode.corners, ptr, sensorToBufferTransform)
                    if (item != null) {
                        if (list == null) {
                            list = ArrayList<TriangleEdgeEvent>()
                        }
                        list.add(item)
                    }
                }
            } catch (e: Exception) {
                // Any failure switches to ZXing without clearing list, so boxes already added from
                // ML Kit stay and ZXing boxes are appended.
                lastError = e
                useZxingFallback = true
            }
            // The catch above also swallows CancellationException, so it is rethrown here to keep
            // cancellation working.
            if (lastError is CancellationException) {
                throw lastError
            }
            lastError?.toString()
        }

        // A successful ML Kit pass publishes even an empty result and never runs ZXing; for
        // example, zero codes found publishes an empty list.
        if (!useZxingFallback) {
            val r = list ?: emptyList()
            resultStore.updateState(null, r)
            return Unit
        }

        val reader = zxingReader
        if (reader != null) {
            // The full frame is used as the luminance source, with width and height passed again
            // as the crop size.
            val luminance = ImageLuminance(bytes, imageWidth, imageHeight, imageWidth, imageHeight)
            val binaryBitmap = TimeRangeEncoder(ImageBinarizer(luminance), 17)
            try {
                val rawResults = reader.decodeMultiple(binaryBitmap, hints)
                Jobs.ensureActive(coroutineContext)
                for (rawResult in rawResults) {
                    val nativeScanner: Scanner = ServiceLocator.scannerHandle().scanner
                    val ptr = colibriswigJNI.Scanner_addQR(
                        nativeScanner.cPtr,
                        nativeScanner,
                        rawResult.text,
                    )
                    val corners = rawResult.points
                    // Only results with exactly four points get a box; other results are still
                    // registered natively.
                    if (corners.size == 4) {
                        // acquire() may return null when the pool is empty, and then the factory
                        // makes a new array; finally returns it to the pool even if toBoundingBox
                        // throws.
                        var taken = pointPool.pool.acquire()
                        if (taken == null) {
                            taken = pointPool.factory.invoke()
                            Objects.toString(taken)
                        }
                        try {
                            for (i in rawResult.points.indices) {
                                val resultPoint = rawResult.points[i]
                                val last = taken[i]
                                // toInt() truncates toward zero, so a ZXing point at 12.7 becomes
                                // pixel 12.
                                last.x = resultPoint.x.toInt()
                                last.y = resultPoint.y.toInt()
                            }
                            val item = toBoundingBox(taken, ptr, sensorToBufferTransform)
                            if (item != null) {
                                if (list == null) {
                                    list = ArrayList<TriangleEdgeEvent>()
                                }
                                list.add(item)
                            }
                        } finally {
                            pointPool.pool.release(taken)
                        }
                    }
                }
            } catch (e: Exception) {
                // NotFoundException only means no code was found and is logged verbosely; other
                // errors are logged as errors; both still publish below.
                if (e is CancellationException) {
                    throw e
                }
                val isNotFound = e is NotFoundException
                val msg = tag
                if (isNotFound) Log.v(msg, "ZXing notFoundException") else Log.e(msg, e.toString())
            }
        }

        // Also reached when zxingReader is null, which publishes whatever ML Kit added before
        // failing, or an empty list.
        val r = list ?: emptyList()
        resultStore.updateState(null, r)
        return Unit
    }
}
