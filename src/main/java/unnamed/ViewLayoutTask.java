/*
 * One Callback2 type serves four actions on a FrameView, chosen by kind. Kind 0 registers the view
 * for system property change callbacks, 1 reads its visibility state, and 2 handles the last
 * motion event and runs the pending action. Any other kind lays out child views that requested
 * layout. The reflective hook fields are static on FrameView and shared by every view, so setup is
 * attempted only while changeCallback is unset.
 */
package unnamed;

import android.os.Build;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public final class ViewLayoutTask implements Callback2 {
    public final byte kind;
    public final FrameView frameView;

    public ViewLayoutTask(FrameView frameView, byte kind) {
        this.kind = kind;
        this.frameView = frameView;
    }

    @Override // unnamed.Callback2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FrameView frameView = this.frameView;
                // Acts only on API levels above 28 and only while the view is attached; otherwise
                // kind 0 just returns Unit.
                if (Build.VERSION.SDK_INT > 28 && frameView.isAttachedToWindow()) {
                    if (FrameView.changeCallback == null) {
                        // changeCallback is set before the reflective lookup, so later calls do
                        // not retry after a failed hook.
                        ChangeCallback it = FrameView.changeCallback = new ChangeCallback((byte) 1);
                        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
                        try {
                            if (FrameView.systemProperties == null) {
                                FrameView.systemProperties = Class.forName("android.os.SystemProperties");
                            }
                            Class<?> cls = FrameView.systemProperties;
                            Method method = FrameView.addChangeCallback;
                            if (method == null) {
                                // The VM policy is relaxed for the reflective lookup and restored
                                // afterwards from the saved policy, even when the lookup throws.
                                StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
                                if (cls != null) {
                                    method = cls.getDeclaredMethod("addChangeCallback", Runnable.class);
                                } else {
                                    method = null;
                                }
                                FrameView.addChangeCallback = method;
                            }
                            if (method != null) {
                                // The method is static, so the receiver is null; the shared
                                // ChangeCallback is the Runnable passed in.
                                method.invoke(null, it);
                            }
                        } catch (Throwable th) {
                            // the hidden SystemProperties hook is optional
                        }
                        StrictMode.setVmPolicy(policy);
                    }
                    ViewRegistry registry = FrameView.changeRegistry;
                    // The registry is shared across views, so membership is checked and updated
                    // under its lock to keep each view in it once.
                    synchronized (registry) {
                        if (!registry.contains(frameView)) {
                            registry.add(frameView);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Boolean value = (Boolean) this.frameView.visibleState.getValue();
                // getClass() makes a null state fail with NullPointerException rather than return
                // null.
                value.getClass();
                return value;
            case 2:
                FrameView frameView2 = this.frameView;
                MotionEvent motionEvent = frameView2.lastEvent;
                if (motionEvent != null) {
                    // A move that is classified as a two-finger swipe counts alongside hover
                    // enter, hover move and scroll (actions 9, 7 and 8). This is action 2 with
                    // classification 3, on API 34 and later.
                    boolean isSwipeMove = motionEvent.getActionMasked() == 2 && Build.VERSION.SDK_INT >= 34
                            && motionEvent.getClassification() == 3;
                    boolean isTrackedAction = CollectionUtils2.asList(new Integer[]{Integer.valueOf(9), Integer.valueOf(7), Integer.valueOf(8)})
                            .contains(Integer.valueOf(motionEvent.getActionMasked())) || isSwipeMove;
                    MotionEvent motionEvent2 = frameView2.lastEvent;
                    boolean noButtons = motionEvent2 != null && motionEvent2.getButtonState() == 0;
                    // Only those events with no buttons pressed record the dispatch time and post
                    // dispatchRunnable. pendingAction runs in every case, even when there is no
                    // last event.
                    if (isTrackedAction && noButtons) {
                        frameView2.lastDispatchTime = SystemClock.uptimeMillis();
                        frameView2.post(frameView2.dispatchRunnable);
                    }
                }
                frameView2.pendingAction.invoke();
                return Unit.INSTANCE;
            default:
                ViewGroup viewGroup = this.frameView.container;
                if (viewGroup != null) {
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = viewGroup.getChildAt(i);
                        LayoutRequestView layoutRequestView = null;
                        if (childAt instanceof LayoutRequestView) {
                            layoutRequestView = (LayoutRequestView) childAt;
                        }
                        // Children that are not LayoutRequestView are skipped. Those with a
                        // pending request are laid out again at their current bounds, without
                        // being measured again.
                        if (layoutRequestView != null && layoutRequestView.isLayoutRequested()) {
                            layoutRequestView.layout(layoutRequestView.getLeft(), layoutRequestView.getTop(), layoutRequestView.getRight(), layoutRequestView.getBottom());
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
