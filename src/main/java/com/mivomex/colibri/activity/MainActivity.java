/*
 * Hosts the app's Compose UI and prepares its window at creation. The constructor registers an
 * app-compat saved-state provider and a context-available listener before any lifecycle call.
 * onCreate enables edge-to-edge drawing and picks an SDK-specific implementation cached in
 * EdgeToEdgeHolder. It applies system bar styles and attaches ComposableHolder.content to an
 * existing or new ComposeView. For non-premium users it then starts an init coroutine on a shared
 * ImageReaderWrapper and observes that wrapper's CallbackEntry tied to this activity's lifecycle.
 */
package com.mivomex.colibri.activity;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mivomex.colibri.R;

import unnamed.AppCompatFactoryInstaller;
import unnamed.AppCompatStateProvider;
import unnamed.BackPressHandler;
import unnamed.BillingManager;
import unnamed.CallbackEntry;
import unnamed.ComponentActivity;
import unnamed.ComposableContent;
import unnamed.ComposableHolder;
import unnamed.ComposeView;
import unnamed.CoreInstance;
import unnamed.CoroutineLauncher;
import unnamed.EdgeToEdge31;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeHolder;
import unnamed.EdgeToEdgeImpl28;
import unnamed.EdgeToEdgeImpl29;
import unnamed.EdgeToEdgeImpl30;
import unnamed.EdgeToEdgeImpl35;
import unnamed.EdgeToEdgeImplBase;
import unnamed.EdgeToEdgeLegacy;
import unnamed.ImageReaderWrapper;
import unnamed.InitArgs;
import unnamed.InitCoroutine;
import unnamed.LifecycleChecks;
import unnamed.LifecycleState;
import unnamed.Logger;
import unnamed.ObserverCallback;
import unnamed.ObserverStep;
import unnamed.ObserverToken;
import unnamed.OneShotCallback;
import unnamed.ReceiptHolder;
import unnamed.SavedStateRegistry;
import unnamed.ScrimProvider;
import unnamed.SessionHelper;
import unnamed.SessionScope;
import unnamed.Store;
import unnamed.StoreHolder;
import unnamed.SystemBarStyle;
import unnamed.ViewLayouts;
import unnamed.ViewTreeLifecycleUtil;
import unnamed.ViewTreeSavedStateUtil;
import unnamed.ViewTreeViewModelUtil;

public final class MainActivity extends ComponentActivity {
    public MainActivity() {
        super();
        // The provider is registered under the key androidx:appcompat in the constructor, so it is
        // already in place when onCreate runs.
        SavedStateRegistry registry = (SavedStateRegistry) this.contextHolder.registry;
        AppCompatStateProvider compatStateProvider = new AppCompatStateProvider(this);
        registry.register("androidx:appcompat", compatStateProvider);
        AppCompatFactoryInstaller compatFactoryInstaller = new AppCompatFactoryInstaller(this);
        this.addOnContextAvailableListener(compatFactoryInstaller);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 31 ? new EdgeToEdge31(this) : new EdgeToEdgeLegacy(this, (byte) 3)).enable();
        super.onCreate(bundle);
        // The bare getClass() calls here and below only force a NullPointerException when the
        // value is null.
        this.getIntent().getClass();
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, 2, new ScrimProvider((byte) 12));
        ScrimProvider navigationScrim = new ScrimProvider((byte) 13);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(-419430401, -2145707237, 0, navigationScrim);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.getClass();
        // The implementation is chosen once per process by SDK level (35, 30, 29, 28, or the base
        // class for older) and cached in the static holder, so later activities reuse it.
        EdgeToEdgeImplBase impl = EdgeToEdgeHolder.impl;
        if (impl == null) {
            if (sdkInt >= 35) {
                impl = new EdgeToEdgeImpl35();
            } else if (sdkInt >= 30) {
                impl = new EdgeToEdgeImpl30();
            } else if (sdkInt >= 29) {
                impl = new EdgeToEdgeImpl29();
            } else if (sdkInt >= 28) {
                impl = new EdgeToEdgeImpl28();
            } else {
                impl = new EdgeToEdgeImplBase();
            }
            EdgeToEdgeHolder.impl = impl;
        }
        EdgeToEdgeController controller = new EdgeToEdgeController(impl, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup decorGroup = (ViewGroup) decorView;
        // Add a hidden marker view unless one tagged with an implementation is already attached
        int index = 0;
        // Scans the decor's direct children and stops at the first whose tag is an
        // EdgeToEdgeImplBase, so the marker is added at most once per decor view.
        while (true) {
            if (index >= decorGroup.getChildCount()) {
                Context context = decorGroup.getContext();
                View marker = new OneShotCallback(controller, context);
                marker.setTag(impl);
                // 8 is View.GONE, so the marker takes no layout space and, with setWillNotDraw,
                // never draws.
                marker.setVisibility(8);
                marker.setWillNotDraw(true);
                decorGroup.addView(marker);
                break;
            }

            int nextIndex = index + 1;
            View child = decorGroup.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }

            if (child.getTag() instanceof EdgeToEdgeImplBase) {
                break;
            }

            index = nextIndex;
        }

        // The controller runs only after the marker check, and applyTo then applies the cached
        // implementation to the current window.
        controller.run();
        window = this.getWindow();
        window.getClass();
        impl.applyTo(window);
        ViewGroup.LayoutParams layoutParams = ViewLayouts.params;
        // A ComposeView already sitting as the first child of the content frame is reused;
        // otherwise a new one is created below.
        View contentChild = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView;
        if (contentChild instanceof ComposeView) {
            composeView = (ComposeView) contentChild;
        } else {
            composeView = null;
        }

        ComposableContent content = ComposableHolder.content;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView newComposeView = new ComposeView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(content);
            View rootView = this.getWindow().getDecorView();
            // Owner tags are set on the decor view only when absent and before setContentView
            // attaches the new ComposeView, so the composition can find this activity as
            // lifecycle, view-model store and saved-state owner.
            if (ViewTreeLifecycleUtil.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }

            if (ViewTreeViewModelUtil.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }

            if (ViewTreeSavedStateUtil.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            this.setContentView(newComposeView, ViewLayouts.params);
        }

        CoreInstance coreInstance = ReceiptHolder.instance;
        BackPressHandler backPressHandler = new BackPressHandler();
        SessionScope lifecycle = this.lifecycleRegistry;
        // The back-press handler observes the lifecycle for all users; only the work gated by
        // isPremium below depends on billing.
        lifecycle.addObserver(backPressHandler);
        BillingManager billingManager = BillingManager.INSTANCE;
        if (!BillingManager.isPremium()) {
            Application application = this.getApplication();
            application.getClass();
            InitArgs factory = ImageReaderWrapper.sConfig;
            ImageReaderWrapper wrapper = factory.getInstance(application);
            // The wrapper is marked not busy before the init coroutine is launched in the session
            // scope.
            wrapper.busy = false;
            CoroutineLauncher.launch(SessionHelper.getOrCreateSession(this), null, null, new InitCoroutine(wrapper, this, null, (byte) 2), 3);
            Store store = StoreHolder.store;
            // isPremium is checked a second time before observing the wrapper state.
            if (!BillingManager.isPremium()) {
                Application app = this.getApplication();
                app.getClass();
                CallbackEntry entry = (CallbackEntry) factory.getInstance(app).state;
                ObserverCallback callback = new ObserverCallback(entry, this);
                LifecycleChecks.check("observe");
                // Observation is skipped once the lifecycle has reached DESTROYED.
                if (lifecycle.state != LifecycleState.DESTROYED) {
                    ObserverStep step = new ObserverStep(entry, this, callback);
                    // putIfAbsent keys each callback to its ObserverStep; a new step is added as a
                    // lifecycle observer, while an existing one bound to another owner is logged
                    // as an error and onCreate returns.
                    ObserverToken existing = (ObserverToken) entry.liveData.putIfAbsent(callback, step);
                    if (existing != null) {
                        if (!existing.isAttachedTo(this)) {
                            Logger.error("Cannot add the same observer with different lifecycles");
                            return;
                        }
                    } else {
                        lifecycle.addObserver(step);
                    }
                }
            }
        }
    }
}
