/*
 * Hosts a full-size camera preview and drives the camera from lifecycle callbacks. Resume starts
 * provider setup and binding, pause turns the torch off and rebinds, and destroy rebinds and stops
 * the analysis thread. Provider setup goes through shared provider state, whose future is built
 * once and reused, then through a selection step; the result handlers run on the main thread. Taps
 * become focus requests through the preview's point factory, and frame analysis runs its analyzer
 * on this view's single worker thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.util.Rational;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraPreviewView extends BaseVital {
    /**
     * Bound camera, null until set elsewhere. Every use reads it into a local once and checks it
     * for null.
     */
    public CameraHandle camera;
    public final PreviewSurface previewView;
    /**
     * Single worker thread for analysis callbacks. It is shut down in onDestroy and takes no new
     * tasks after that.
     */
    public final ExecutorService executor;

    public CameraPreviewView(Context context) {
        super(context);
        this.previewView = new PreviewSurface(context);
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        this.executor = newSingleThreadExecutor;
        // Both -1 values mean MATCH_PARENT, so the surface fills this view.
        addView(this.previewView, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Turns a tap into a focus request that carries the factory's aspect ratio. AutofocusStarted
     * is published before the camera check, so it fires even when no camera is bound.
     */
    @Override
    public final void focusOn(float x, float y) {
        PointFactory meteringPointFactory = this.previewView.getMeteringPointFactory();
        PreviewPointFactory previewFactory = (PreviewPointFactory) meteringPointFactory;
        float[] coordinates = {x, y};
        PointF mapped;
        mapping: {
            // Reading the transform and applying it both happen under the factory's monitor, so
            // both steps see one matrix. mapPoints writes back into the array; for example, a
            // transform scaling by 0.5 turns (200, 400) into (100, 200).
            synchronized (previewFactory) {
                Matrix transform = previewFactory.transform;
                if (transform == null) {
                    // Without a transform the factory's fallback point is used unchanged.
                    mapped = PreviewPointFactory.FALLBACK_POINT;
                    break mapping;
                }
                transform.mapPoints(coordinates);
            }
            mapped = new PointF(coordinates[0], coordinates[1]);
        }
        float mappedX = mapped.x;
        float mappedY = mapped.y;
        Rational aspectRatio = meteringPointFactory.aspectRatio;
        FocusPoint point = new FocusPoint();
        point.x = mappedX;
        point.y = mappedY;
        point.aspectRatio = aspectRatio;
        FocusRequest pointRequest = new FocusRequest(point);
        FocusRequest focusAction = new FocusRequest(pointRequest);
        publish(CameraEvent.AutofocusStarted);
        CameraHandle camera = this.camera;
        if (camera != null) {
            PendingResult startFocusAndMetering = ((CameraControls) camera.getControl()).focusController.startFocus(focusAction);
            // A null future adds no completion task. Otherwise ViewTask kind 14 runs on the
            // main-thread executor when focusing finishes.
            if (startFocusAndMetering != null) {
                startFocusAndMetering.addListener(new ViewTask(this, (byte) 14), MainThread.executorOf(getContext()));
            }
        }
    }

    /**
     * Builds an analysis use case with backpressure option 0, the given target and output format
     * 1, and validates the config. It returns null when the stored format is 4 and output rotation
     * is enabled; otherwise it attaches an analyzer that runs on the worker thread.
     */
    public final FrameAnalysis buildFrameAnalysis(TargetSetting target) {
        FrameAnalysisBuilder builder = new FrameAnalysisBuilder((byte) 0);
        builder.options.insert(FrameAnalysisConfig.BACKPRESSURE_STRATEGY, 0);
        builder.options.insert(TargetOptions.TARGET, target);
        Integer outputFormat = 1;
        MutableOptions options = builder.options;
        OptionKey formatKey = FrameAnalysisConfig.OUTPUT_FORMAT;
        options.insert(formatKey, outputFormat);
        FrameAnalysisConfig config = new FrameAnalysisConfig(ImmutableOptions.copyOf(builder.options));
        TargetOptions.validate(config);
        // retrieve falls back to the given default when the key is absent.
        if (((Integer) config.retrieve(formatKey, outputFormat)).intValue() == 4) {
            Boolean disabled = Boolean.FALSE;
            if ((Boolean) config.retrieve(FrameAnalysisConfig.OUTPUT_ROTATION_ENABLED, disabled)) {
                Logs.error("setOutputImageRotationEnabled(true) is not supported when PRIVATE format is used.");
                return null;
            }
        }
        FrameAnalysis analysis = new FrameAnalysis(config);
        ExecutorService executor = this.executor;
        LambdaAdapter analyzer = new LambdaAdapter(this, (byte) 3);
        // The processor's lock is taken while the analysis lock is held, so the locks are always
        // nested analysis first, then processor.
        synchronized (analysis.lock) {
            FrameProcessor processor = analysis.processor;
            if (processor != null) {
                LambdaAdapter listener = new LambdaAdapter(analyzer, (byte) 15);
                synchronized (processor.lock) {
                    processor.listener = listener;
                    processor.executor = executor;
                }
            }
            // notifyActive runs only when going from no analyzer to one. Replacing an existing
            // analyzer makes no further call.
            if (analysis.analyzer == null) {
                analysis.notifyActive();
            }
            analysis.analyzerExecutor = executor;
            analysis.analyzer = analyzer;
            return analysis;
        }
    }

    /**
     * Under the provider state's lock, stores a per-device config and, on the first call for this
     * state, builds the provider chain: the init future, then the initializer step, then the state
     * step, with a state listener attached. Outside the lock the chain passes through the
     * selector, and BindTask on the main thread calls onReady or onFailure.
     */
    public final void initCameraProvider(Context context, Action onReady, Action onFailure) {
        ProviderState state = CameraProviders.INSTANCE.state;
        PendingResult providerFuture;
        synchronized (state.lock) {
            Object defaults = CameraDefaults.INSTANCE;
            // Below API 34 every context uses device id 0 and so shares one registry entry.
            int deviceId = Build.VERSION.SDK_INT >= 34 ? DeviceIds.getDeviceId(context) : 0;
            LinkedHashMap configs = DeviceConfigs.REGISTRY;
            DeviceConfig deviceConfig;
            // The registry is a shared static map, so the lookup and the insert share one lock and
            // at most one config is created per id.
            synchronized (configs) {
                Integer key = deviceId;
                Object config = configs.get(key);
                if (config == null) {
                    config = new DeviceConfig();
                    configs.put(key, config);
                }
                deviceConfig = (DeviceConfig) config;
            }
            state.deviceConfig = deviceConfig;
            providerFuture = (FutureChain) state.providerFuture;
            // A stored chain is reused, so initialization is built once per state and later calls
            // only chain onto it.
            if (providerFuture == null) {
                CameraInitializer initializer = new CameraInitializer(context, null);
                FutureChain initChain = FutureChain.from((PendingResult) state.initFuture);
                InitializerAction initAction = new InitializerAction(initializer, (byte) 6);
                FutureStep initStep = FutureOps.chain(initChain, new LambdaAdapter(initAction, (byte) 18), DirectExecutor.get());
                StateAction stateAction = new StateAction(state, initializer, context, (byte) 12);
                LambdaAdapter stateAdapter = new LambdaAdapter(stateAction, (byte) 19);
                DirectExecutor chainExecutor = DirectExecutor.get();
                FutureChain providerChain = FutureOps.chain(initStep, new FunctionAdapter(stateAdapter, (byte) 20), chainExecutor);
                state.providerFuture = providerChain;
                StateListener stateListener = new StateListener(state, (byte) 22);
                DirectExecutor listenerExecutor = DirectExecutor.get();
                providerChain.addListener(new FutureListener(providerChain, stateListener, (byte) 0), listenerExecutor);
                providerFuture = FutureOps.nonCancellable(providerChain);
            }
        }
        ProviderSelector selector = new ProviderSelector((byte) 10);
        FunctionWrapper wrapper = new FunctionWrapper(selector);
        DirectExecutor resultExecutor = DirectExecutor.get();
        FutureChain result = FutureOps.chain(providerFuture, new FunctionAdapter(wrapper, (byte) 20), resultExecutor);
        result.addListener(new BindTask(result, onReady, this, onFailure, (byte) 2), MainThread.executorOf(context));
    }

    /**
     * Runs provider setup again, with CameraViewAction kinds 0 and 1 as the ready and failure
     * handlers.
     */
    public final void rebindCamera() {
        Context context = getContext();
        initCameraProvider(context, new CameraViewAction(this, (byte) 0), new CameraViewAction(this, (byte) 1));
    }

    /**
     * The rebind is requested before the executor shuts down.
     */
    @Override
    public final void onDestroy(SessionOwner sessionOwner) {
        rebindCamera();
        this.executor.shutdown();
    }

    /**
     * The torch is switched off first, while the current camera is still held, and then the camera
     * is rebound.
     */
    @Override
    public final void onPause(SessionOwner sessionOwner) {
        setFlashEnabled(false);
        rebindCamera();
    }

    /**
     * Does nothing without a lifecycle owner. Without any camera feature it publishes Error and
     * skips setup.
     */
    @Override
    public final void onResume(SessionOwner sessionOwner) {
        SessionOwner lifecycleOwner = getLifecycleOwner();
        if (lifecycleOwner == null) {
            return;
        }
        if (!getContext().getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            getLogTag();
            publish(CameraEvent.Error);
            return;
        }
        Context context = getContext();
        initCameraProvider(context, new ResumeAction(this, lifecycleOwner, (byte) 9), new CameraViewAction(this, (byte) 2));
    }

    /**
     * With no bound camera nothing changes, including the flash state. Otherwise the torch and the
     * observable flash state both get the new value.
     */
    @Override
    public void setFlashEnabled(boolean enable) {
        CameraHandle camera = this.camera;
        if (camera != null) {
            ((CameraControls) camera.getControl()).setTorch(enable);
            StateHolder flashOnState = getFlashOnState();
            Boolean enabled = enable;
            ObservableValue flashValue = (ObservableValue) flashOnState;
            flashValue.update(null, enabled);
        }
    }
}
