/*
 * Packs several unrelated jobs into one class whose shared fields state, flag and source mean
 * different things depending on which constructor ran, and each method casts them to the type its
 * job needs. Built from an ImageReader, it forwards reader calls under a lock held in state. Built
 * from camera characteristics, it resolves a dynamic range for each session config through the
 * static helpers. Built from an encoding registry, it serializes a log record to JSON or binary
 * bytes. Other methods treat state as touch data, a consent holder or a task queue that one thread
 * at a time drains.
 */
package unnamed;

import android.app.Application;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ImageReaderWrapper implements ImageReaderSource {
    public static volatile ImageReaderWrapper sInstance;
    public static final InitArgs DEFAULT_ARGS = new InitArgs((byte) 22);
    // Lock, task queue, touch state, range constraints or encoding options, depending on the constructor.
    public Object state;
    /**
     * Its meaning depends on the role. For an ImageReader it is true while no listener is
     * attached: the constructor and clearListener set it, and setImageListener clears it. For the
     * task queue it marks a drain in progress. For camera characteristics it records whether
     * capability 18 is listed. For encoding it is true when the flag argument is nonzero.
     * applyConsent resets it to false.
     */
    public boolean flag;
    /**
     * The object the role works on: an ImageReader, camera characteristics, an encoding registry,
     * an Application, or the lock for the task queue.
     */
    public Object source;

    public ImageReaderWrapper(CameraCharacteristicsRef characteristics) {
        Objects.requireNonNull(characteristics);
        this.source = characteristics;
        // The capability array may be absent, in which case flag stays false instead of the
        // contains check failing.
        int[] capabilities = (int[]) ((CameraCharacteristicsImpl) characteristics)
                .get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        this.flag = capabilities != null ? ArrayUtils.contains(capabilities, 18) : false;
        // This holder supplies the supported ranges and per-range constraints that
        // resolveDynamicRanges and updateConstraints read.
        this.state = ConstraintsHolderFactory.create(characteristics);
    }

    // A zero encoding or bit depth in the request matches any value; encoding 2 matches anything but 1.
    public static boolean isCompatible(DynamicRangeSpec requested, DynamicRangeSpec candidate) {
        // The candidate must be fully specified. Example: a request of (encoding 2, depth 10)
        // against candidate (3, 10) passes the encoding test because 3 is not 1, then matches on
        // depth. A request of (2, 0) against (1, 8) fails because encoding 1 is excluded.
        boolean fullySpecified = candidate.isFullySpecified();
        int candidateEncoding = candidate.encoding;
        if (fullySpecified) {
            int requestedEncoding = requested.encoding;
            if (requestedEncoding == 2 ? candidateEncoding != 1
                    : requestedEncoding == 0 || requestedEncoding == candidateEncoding) {
                int requestedBitDepth = requested.bitDepth;
                if (requestedBitDepth == 0 || requestedBitDepth == candidate.bitDepth) {
                    return true;
                }
            }
            return false;
        }
        // A candidate that is not fully specified is reported and then counted as incompatible.
        ErrorReporter.report("Fully specified range ", candidate, " not actually fully specified.");
        return false;
    }

    /**
     * Returns the first candidate, in the set's insertion order, that is not encoding 1, is still
     * in constraints and passes isCompatible; returns null when none does. A request with encoding
     * 1 never matches here. Candidates outside constraints are skipped without being compared.
     */
    public static DynamicRangeSpec findCompatibleRange(DynamicRangeSpec requested, LinkedHashSet candidates,
            Set constraints) {
        if (requested.encoding != 1) {
            for (DynamicRangeSpec candidate : (LinkedHashSet<DynamicRangeSpec>) candidates) {
                int encoding = candidate.encoding;
                if (!candidate.isFullySpecified()) {
                    // A candidate that is not fully specified ends the search with null after the
                    // failure is raised.
                    Failures.raise("Fully specified DynamicRange must have fully defined encoding.");
                    return null;
                }
                if (encoding != 1) {
                    boolean compatible;
                    if (!constraints.contains(candidate)) {
                        if (LogUtil.isLoggable(3, "")) {
                            Objects.toString(requested);
                            Objects.toString(candidate);
                        }
                        compatible = false;
                    } else {
                        compatible = isCompatible(requested, candidate);
                    }
                    if (compatible) {
                        return candidate;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Narrows constraints in place to the ranges that may coexist with range. Example: constraints
     * {A, B, C} with range constraints {B, C, D} leave {B, C}. An empty set of range constraints
     * leaves constraints untouched.
     */
    public static void updateConstraints(Set constraints, DynamicRangeSpec range, ConstraintsHolder holder) {
        Collection current = (Collection) constraints;
        // Empty constraints are a precondition failure, since there would be nothing left to
        // narrow.
        Conditions.check("Cannot update already-empty constraints.", !current.isEmpty());
        Objects.requireNonNull(holder);
        Objects.requireNonNull(range);
        Set rangeConstraints = ((RangeProfileSource) holder.profiles).constraintsFor(range);
        if (!rangeConstraints.isEmpty()) {
            // The snapshot is taken before retainAll so the report can show what existed before
            // the intersection emptied the set.
            Set previous = CollectionUtils.toSet((Iterable) constraints);
            constraints.retainAll(rangeConstraints);
            if (current.isEmpty()) {
                ErrorReporter.reportDetailed(
                        "Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  ",
                        range, "\nConstraints:\n  ", rangeConstraints, "\nExisting constraints:\n  ", previous);
            }
        }
    }

    @Override
    public final ImageHandle acquireLatestImage() {
        // Every reader method here locks state, so acquiring, closing and listener changes on this
        // wrapper do not interleave.
        synchronized (state) {
            Image image;
            try {
                image = ((ImageReader) source).acquireLatestImage();
            } catch (RuntimeException e) {
                // This one runtime failure becomes a null result, the same answer as when no image
                // is ready. Any other runtime exception propagates.
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }
            if (image == null) {
                return null;
            }
            return new WrappedImage(image);
        }
    }

    /**
     * Returns true when the pointer with this id is marked moving, or else when the current
     * gesture classifies as Pan. The fallback ignores the id, so an unknown id can still return
     * true during a pan.
     */
    public final boolean hasPanAt(long id) {
        ArrayList pointers = (ArrayList) ((TouchState) state).pointers;
        TouchPointer touchPointer = null;
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            TouchPointer candidate = (TouchPointer) pointers.get(i);
            // Only the first pointer whose id matches through TouchIds.sameId is considered.
            if (TouchIds.sameId(candidate.id, id)) {
                touchPointer = candidate;
                break;
            }
        }
        boolean hasMoving = false;
        if (touchPointer != null && touchPointer.moving) {
            hasMoving = true;
        }
        if (hasMoving) {
            return true;
        }
        return classifyMotion() == MotionClass.Pan;
    }

    @Override
    public final int getImageFormat() {
        int imageFormat;
        synchronized (state) {
            imageFormat = ((ImageReader) source).getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public final void close() {
        synchronized (state) {
            ((ImageReader) source).close();
        }
    }

    /**
     * A stored classification other than None takes precedence over the event. Otherwise the
     * MotionEvent's classification is mapped, which needs API 29 because getClassification does
     * not exist before it.
     */
    public final MotionClass classifyMotion() {
        TouchState touchState = (TouchState) this.state;
        MotionClass current = (MotionClass) touchState.motionClass;
        if (current != MotionClass.None) {
            return current;
        }
        MotionEvent me = (MotionEvent) touchState.motionEvent;
        if (me == null) {
            return MotionClass.None;
        }
        if (Build.VERSION.SDK_INT < 29) {
            return MotionClass.None;
        }
        switch (me.getClassification()) {
            case 1:
                return MotionClass.Ambiguous;
            case 2:
                return MotionClass.DeepPress;
            case 3:
                // Codes 3 and 5 map to Pan and Pinch only from API 34. On older levels they become
                // None, as do code 4 and unknown codes.
                return Build.VERSION.SDK_INT >= 34
                        ? MotionClass.Pan
                        : MotionClass.None;
            case 4:
            default:
                return MotionClass.None;
            case 5:
                if (Build.VERSION.SDK_INT < 34) {
                    return MotionClass.None;
                }
                return MotionClass.Pinch;
        }
    }

    @Override
    public final void clearListener() {
        synchronized (state) {
            // Setting flag and removing the listener happen under the same lock that
            // setImageListener uses to clear flag, so the two calls cannot interleave.
            flag = true;
            ((ImageReader) source)
                    .setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public final int getHeight() {
        synchronized (state) {
            return ((ImageReader) source).getHeight();
        }
    }

    @Override
    public final Surface getSurface() {
        synchronized (state) {
            return ((ImageReader) source).getSurface();
        }
    }

    @Override
    public final int getWidth() {
        synchronized (state) {
            return ((ImageReader) source).getWidth();
        }
    }

    @Override
    public final void setImageListener(ImageAvailableListener listener,
                                       Executor listenerExecutor) {
        synchronized (state) {
            flag = false;
            // The adapter receives this wrapper, the executor and the listener, and the reader
            // invokes it on the handler chosen below.
            ImageListenerAdapter imageListenerAdapter =
                    new ImageListenerAdapter(this, listenerExecutor,
                            listener);
            ImageReader reader = (ImageReader) source;
            Handler handler;
            // The shared main-looper Handler is created lazily. An unlocked read serves the common
            // case, and the recheck under the class lock keeps a second Handler from being stored
            // when two threads race.
            if (LogUtil.mainHandler != null) {
                handler = LogUtil.mainHandler;
            } else {
                synchronized (LogUtil.class) {
                    if (LogUtil.mainHandler == null) {
                        LogUtil.mainHandler = HandlerFactory.create(Looper.getMainLooper());
                    }
                }
                handler = LogUtil.mainHandler;
            }
            reader.setOnImageAvailableListener(imageListenerAdapter, handler);
        }
    }

    public final void applyConsent(ConsentSettings consent) {
        boolean needsConsent;
        int st;

        // The consent data is refreshed before any preference is read, so the checks below see
        // current values.
        consent.refresh();
        flag = false;
        PreferenceStore s = consent.store;

        // The misconfiguration flag forces consent handling on its own. Otherwise the stored
        // consent_status decides, but only when needsConsent reports true. Example: status 3 gives
        // true, while status 2 gives false and nothing is applied.
        if (s.prefs.getBoolean("is_pub_misconfigured", false)) {
            needsConsent = true;
        }
        else if (!consent.needsConsent()) {
            needsConsent = false;
        }
        else {
            st = s.prefs.getInt("consent_status", 0);
            needsConsent = (st == 1 || st == 3);
        }

        // The state holder is set to TRUE before TCF consent is applied to the Application held in
        // source.
        if (needsConsent) {
            ((StateHolder) state).update(Boolean.TRUE);
            AppSupport.applyTcfConsent((Application) source);
        }
    }

    /**
     * Maps each session config, in the order configs are resolved, to one supported dynamic range
     * so that all chosen ranges can coexist. Each choice narrows the surviving set through
     * updateConstraints, so earlier configs limit later ones. IllegalArgumentException is thrown
     * for the first config that has no acceptable range.
     */
    public final LinkedHashMap resolveDynamicRanges(
            ArrayList useCases,
            List sessions,
            List sessionIndexOrderForDynamicRangeResolution) {
        ConstraintsHolder dynamicRangesCache = (ConstraintsHolder) state;
        // Collect explicitly requested dynamic ranges.
        LinkedHashSet<DynamicRangeSpec> exactDynamicRanges = new LinkedHashSet<>();
        // Null ranges are rejected. The set drops duplicates and keeps first-seen order, which
        // becomes the search order in findCompatibleRange.
        for (Object requestedSetting : useCases) {
            DynamicRangeSpec requestedRange = ((UseCaseEntry) requestedSetting).dynamicRange;
            Objects.requireNonNull(requestedRange);
            exactDynamicRanges.add(requestedRange);
        }

        Set allSupportedDynamicRanges = ((RangeProfileSource) dynamicRangesCache.profiles).supportedRanges();

        // This contains dynamic ranges from previous steps and those seen in
        // the current resolution iteration. They must be all coexistent.
        Set surviving = CollectionUtils.toMutableSet((Iterable) allSupportedDynamicRanges);
        // Every explicitly requested range narrows the surviving set before any config is
        // resolved, so each later choice must coexist with all of them.
        for (DynamicRangeSpec exactRange : exactDynamicRanges) {
            updateConstraints(surviving, exactRange, dynamicRangesCache);
        }

        // Categorize UseCaseConfigs. Fully specified ones are handled first to
        // prioritize their dynamic ranges.
        List<OptionReader> partialConfigs = new ArrayList<>();
        List<OptionReader> fullConfigs = new ArrayList<>();
        List<OptionReader> unspecifiedConfigs = new ArrayList<>();
        // Each entry is an index into sessions, and the index list sets the resolution order
        // within each bucket.
        for (Object idx : sessionIndexOrderForDynamicRangeResolution) {
            OptionReader config = (Session) sessions.get(((Number) idx).intValue());
            DynamicRangeSpec range = (DynamicRangeSpec) config.retrieveOption(OptionKeys.DYNAMIC_RANGE,
                    DynamicRangeSpec.UNSPECIFIED);
            Objects.requireNonNull(range);
            if (range.equals(DynamicRangeSpec.UNSPECIFIED)) {
                unspecifiedConfigs.add(config);
                continue;
            }
            int encoding = range.encoding;
            int bitDepth = range.bitDepth;
            // Encoding 2 always counts as partial. Any other nonzero encoding needs a nonzero
            // depth to be full. Example: (1, 8) is full, while (3, 0), (2, 10) and (0, 10) are
            // partial.
            if (encoding != 2 && (encoding != 0 ? bitDepth != 0 : bitDepth == 0)) {
                fullConfigs.add(config);
            } else {
                partialConfigs.add(config);
            }
        }

        LinkedHashMap resolvedDynamicRanges = new LinkedHashMap<>();
        // Holds ranges chosen for earlier configs that were not among the exact requests; it is
        // the second search pool for later requests.
        LinkedHashSet<DynamicRangeSpec> extraUsedDrs = new LinkedHashSet<>();
        List<OptionReader> configsToResolve = new ArrayList<>();
        // Full requests go first, so their exact ranges are fixed before partial and unspecified
        // requests look for compatible ones.
        configsToResolve.addAll(fullConfigs);
        configsToResolve.addAll(partialConfigs);
        configsToResolve.addAll(unspecifiedConfigs);

        for (OptionReader config : configsToResolve) {
            DynamicRangeSpec requestedDynamicRange = (DynamicRangeSpec) config.retrieveOption(
                    OptionKeys.DYNAMIC_RANGE, DynamicRangeSpec.UNSPECIFIED);
            Objects.requireNonNull(requestedDynamicRange);
            // The use case name must be present because the error message below includes it.
            Objects.requireNonNull((String) config.retrieveOption(UseCaseKeys.USE_CASE_NAME));
            DynamicRangeSpec dynamicRange = null;
            // A fully specified request gets no substitute: it is accepted only while it is still
            // in the surviving set, and otherwise resolution fails.
            if (requestedDynamicRange.isFullySpecified()) {
                if (surviving.contains(requestedDynamicRange))
                    dynamicRange = requestedDynamicRange;
            } else {
                int encoding = requestedDynamicRange.encoding;
                int bitDepth = requestedDynamicRange.bitDepth;
                // Encoding 1 with depth 0 resolves only to DynamicRangeSpec.SDR, and only while
                // SDR survives.
                if (encoding == 1 && bitDepth == 0) {
                    if (surviving.contains(DynamicRangeSpec.SDR)) {
                        dynamicRange = DynamicRangeSpec.SDR;
                    }
                } else {
                    // Other requests try these sources in order: the exact requested ranges, then
                    // ranges already chosen for earlier configs, then SDR if compatible. For
                    // encoding 2 with depth 10 or 0, the queried range and HLG_10_BIT come next.
                    // Last is any surviving non-SDR compatible range.
                    dynamicRange = findCompatibleRange(requestedDynamicRange,
                            exactDynamicRanges, surviving);
                    if (dynamicRange != null) {
                        if (LogUtil.isLoggable(3, "")) {
                            requestedDynamicRange.toString();
                            dynamicRange.toString();
                        }
                    } else {
                        dynamicRange = findCompatibleRange(requestedDynamicRange,
                                extraUsedDrs, surviving);
                        boolean sdrCompatible = false;
                        if (dynamicRange == null) {
                            if (!surviving.contains(DynamicRangeSpec.SDR)) {
                                if (LogUtil.isLoggable(3, "")) {
                                    Objects.toString(requestedDynamicRange);
                                    Objects.toString(DynamicRangeSpec.SDR);
                                }
                            } else {
                                // SDR is considered only while it still survives, and isCompatible
                                // then applies the usual encoding and depth rules to it.
                                sdrCompatible = isCompatible(requestedDynamicRange, DynamicRangeSpec.SDR);
                            }
                        }
                        if (dynamicRange != null) {
                            if (LogUtil.isLoggable(3, "")) {
                                requestedDynamicRange.toString();
                                dynamicRange.toString();
                            }
                        } else if (sdrCompatible) {
                            if (LogUtil.isLoggable(3, "")) {
                                requestedDynamicRange.toString();
                                DynamicRangeSpec.SDR.toString();
                            }
                            dynamicRange = DynamicRangeSpec.SDR;
                        } else if (encoding == 2 && (bitDepth == 10 || bitDepth == 0)) {
                            LinkedHashSet<DynamicRangeSpec> extraHlgCandidates = new LinkedHashSet<>();
                            if (Build.VERSION.SDK_INT >= 33) {
                                DynamicRangeSpec extraDynamicRange =
                                        DynamicRangeQuery.queryRange((CameraCharacteristicsRef) source);
                                if (extraDynamicRange != null) {
                                    extraHlgCandidates.add(extraDynamicRange);
                                }
                            }
                            // HLG_10_BIT is added after the queried range, so the queried one is
                            // tried first. If the two are equal, the set keeps one copy.
                            extraHlgCandidates.add(DynamicRangeSpec.HLG_10_BIT);

                            dynamicRange =
                                    findCompatibleRange(
                                            requestedDynamicRange,
                                            extraHlgCandidates,
                                            surviving
                                    );
                            if (dynamicRange != null) {
                                if (LogUtil.isLoggable(3, "")) {
                                    requestedDynamicRange.toString();
                                    dynamicRange.toString();
                                }
                            }
                        }

                        if (dynamicRange == null) {
                            // The surviving set's own iteration order decides which compatible
                            // range is picked. SDR is skipped because it was already checked
                            // above.
                            for (Object candidate : surviving) {
                                DynamicRangeSpec supportedDynamicRange = (DynamicRangeSpec) candidate;
                                if (!supportedDynamicRange.isFullySpecified()) {
                                    Failures.raise("Candidate dynamic range must be fully specified.");
                                    return null;
                                }
                                if (!supportedDynamicRange.equals(DynamicRangeSpec.SDR)
                                        && isCompatible(requestedDynamicRange, supportedDynamicRange)) {
                                    if (LogUtil.isLoggable(3, "")) {
                                        requestedDynamicRange.toString();
                                        supportedDynamicRange.toString();
                                    }
                                    dynamicRange = supportedDynamicRange;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Null here means every stage failed. The message lists both the full supported set
            // and the narrowed surviving set for comparison.
            if (dynamicRange == null) {
                throw new IllegalArgumentException(
                        "Unable to resolve supported dynamic range. The dynamic range may not be "
                                + "supported on the device or may not be allowed concurrently with "
                                + "other attached use cases.\n"
                                + "Use case:\n"
                                + "  " + (String) config.retrieveOption(UseCaseKeys.USE_CASE_NAME) + "\n"
                                + "Requested dynamic range:\n"
                                + "  " + requestedDynamicRange + "\n"
                                + "Supported dynamic ranges:\n"
                                + "  " + allSupportedDynamicRanges + "\n"
                                + "Constrained set of concurrent dynamic ranges:\n"
                                + "  " + surviving);
            }
            // The chosen range now constrains every config resolved after this one.
            updateConstraints(surviving, dynamicRange, dynamicRangesCache);
            resolvedDynamicRanges.put(config, dynamicRange);
            // Only choices outside the exact requests are recorded, since the exact ones are
            // already searched first.
            if (!exactDynamicRanges.contains(dynamicRange)) {
                extraUsedDrs.add(dynamicRange);
            }
        }

        return resolvedDynamicRanges;
    }

    @Override
    public final int getMaxImages() {
        int maxImages;
        synchronized (state) {
            maxImages = ((ImageReader) source).getMaxImages();
        }
        return maxImages;
    }

    @Override
    public final ImageHandle acquireNextImage() {
        // Uses the same locking and error handling as acquireLatestImage, but takes the next
        // queued image instead of the newest one.
        synchronized (state) {
            Image image;
            try {
                image = ((ImageReader) source).acquireNextImage();
            } catch (RuntimeException e) {
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }
            if (image == null) {
                return null;
            }
            return new WrappedImage(image);
        }
    }

    public final void enqueue(PendingTask task) {
        // source is the lock for the queue. Tasks are appended here and later polled in first-in,
        // first-out order.
        synchronized (source) {
            // The queue is created on first use.
            ArrayDeque queue = (ArrayDeque) state;
            if (queue == null) {
                queue = new ArrayDeque<>();
                state = queue;
            }
            queue.add(task);
        }
    }

    public final void drain(ActivatedConfigTask st) {
        synchronized (source) {
            if ((ArrayDeque) state == null || flag) {
                // Nothing queued, or another thread is already draining.
                return;
            }
            // Claiming the drain under the lock means a second caller returns at once instead of
            // running tasks at the same time.
            flag = true;
        }
        // Tasks are taken one at a time until the queue is empty. If a task throws, the loop ends
        // with flag still set, and later drain calls return without running anything.
        while (true) {
            PendingTask cmd;
            synchronized (source) {
                cmd = (PendingTask) ((ArrayDeque) state).poll();
                // The flag is cleared in the same locked block that finds the queue empty. Any
                // task enqueued while this drainer is active is therefore still run by it, and a
                // task enqueued after that waits for the next drain call.
                if (cmd == null) {
                    flag = false;
                    return;
                }
            }
            // Tasks run outside the lock.
            cmd.runWith(st);
        }
    }

    /**
     * Serializes a LogEvent built from the registry into binary bytes, using encoders registered
     * by AppSupport.ENCODER_CONFIG. It first writes the null-field and default-flag options into
     * state and installs a ConfigProvider on the registry, so every call changes the registry's
     * configuration.
     */
    public final byte[] encodeLogToBytes() {
        AppSupport encoderConfig = AppSupport.ENCODER_CONFIG;

        final EncodingRegistry registry = (EncodingRegistry) source;
        ((EncodingOptions) state).ignoreNullFields = false;
        EncodingOptions options = (EncodingOptions) state;
        options.defaultFlag = Boolean.FALSE;
        registry.configProvider = new ConfigProvider(options);

        Bootstrap.init();
        LogEvent logEvent = new LogEvent(registry);
        EncoderCollector encoderCollector = new EncoderCollector((byte) 0);
        encoderConfig.registerEncoders(encoderCollector);

        // The encoder maps are copied out of the collector before the encoder context is built.
        final HashMap objectEncoders = new HashMap<>(encoderCollector.objectEncoders);
        final HashMap valueEncoders = new HashMap<>(encoderCollector.valueEncoders);

        ByteArrayOutputStream buffer = null;
        buffer = new ByteArrayOutputStream();
        try {
            ProtoEncoderContext ctx = new ProtoEncoderContext(buffer, objectEncoders, valueEncoders);
            EntryEncoder encoder = (TypedEncoder) objectEncoders.get(LogEvent.class);
            // A missing encoder for LogEvent stops encoding with EncodingFailure.
            if (encoder == null) {
                throw new EncodingFailure("No encoder for " + LogEvent.class);
            }
            encoder.encode(logEvent, ctx);
        } catch (IOException e) {
            // Ignore
        }

        // An IOException is swallowed, so the result holds whatever bytes were written before it,
        // possibly none.
        byte[] result = null;
        result = buffer.toByteArray();

        return result;
    }

    /**
     * Encodes the log record as JSON when {@code format} is 0, otherwise in the binary form.
     *
     * @return UTF-8 bytes of the JSON text, or the binary encoding
     */
    public final byte[] encodeLogVariant(int format) {
        JsonConfigurator configurator = JsonConfigurator.DEFAULT;

        final EncodingRegistry registry = (EncodingRegistry) source;
        ((EncodingOptions) state).ignoreNullFields = 1 == (format ^ 1);
        EncodingOptions options = (EncodingOptions) state;
        options.defaultFlag = Boolean.FALSE;
        registry.configProvider = new AlternateConfigProvider(options);

        byte[] bytes = null;
        InitArgs.init();
        if (format == 0) {
            LogRecord astRecord = new LogRecord(registry);
            JsonConfig config = new JsonConfig();
            configurator.configure(config);
            // The JSON writer always omits null fields, whatever the configurator set.
            config.ignoreNullFields = true;
            StringWriter out = new StringWriter();

            try {
                JsonValueWriter writer =
                        new JsonValueWriter(
                                out,
                                config.objectEncoders,
                                config.valueEncoders,
                                config.fallbackEncoder,
                                config.ignoreNullFields);

                writer.encode(astRecord);
                // checkOpen and flush run before the StringWriter is read, so buffered JSON text
                // is included.
                writer.checkOpen();
                writer.writer.flush();
            } catch (IOException e) {
                // Ignore
            }

            String jsonResult = out.toString();

            // A UTF-8 conversion failure is rethrown unchecked, unlike write errors, which are
            // ignored and can leave partial text.
            try {
                bytes = jsonResult.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array",
                        e);
            }
            return bytes;
        } else {
            // The binary branch mirrors encodeLogToBytes, but it encodes a LogRecord with a
            // BinaryEncoderContext and with encoders from registerBinaryEncoders.
            LogRecord protoRecord = new LogRecord(registry);
            EncoderCollector encoderCollector = new EncoderCollector((byte) 1);
            configurator.registerBinaryEncoders(encoderCollector);

            final HashMap objectEncoders = new HashMap<>(encoderCollector.objectEncoders);
            final HashMap valueEncoders = new HashMap<>(encoderCollector.valueEncoders);

            ByteArrayOutputStream buffer = null;
            buffer = new ByteArrayOutputStream();
            try {
                BinaryEncoderContext ctx = new BinaryEncoderContext(buffer, objectEncoders, valueEncoders);
                EntryEncoder encoder = (TypedEncoder) objectEncoders.get(LogRecord.class);
                if (encoder == null) {
                    throw new EncodingFailure("No encoder for " + LogRecord.class);
                }
                encoder.encode(protoRecord, ctx);
            } catch (IOException e) {
                // Ignore
            }

            bytes = buffer.toByteArray();

            return bytes;
        }
    }

    /**
     * This encoding constructor pairs with encodeLogVariant because both run InitArgs.init. The
     * two-argument constructor and encodeLogToBytes run Bootstrap.init instead. In both, state
     * starts as fresh EncodingOptions.
     */
    public ImageReaderWrapper(EncodingRegistry registry, int flag, boolean variant) {
        state = new EncodingOptions(0);
        this.source = registry;
        InitArgs.init();
        this.flag = flag != 0;
    }

    public ImageReaderWrapper(EncodingRegistry registry, int flag) {
        state = new EncodingOptions(0);
        this.source = registry;
        Bootstrap.init();
        this.flag = flag != 0;
    }

    /**
     * In the reader role, state is only a lock object, and flag starts true because no listener is
     * attached yet.
     */
    public ImageReaderWrapper(ImageReader reader) {
        state = new Object();
        flag = true;
        this.source = reader;
    }

    public ImageReaderWrapper() {}
}
