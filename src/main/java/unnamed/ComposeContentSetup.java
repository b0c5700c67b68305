/*
 * Attaches composable content to a container view and reuses whatever earlier calls left behind.
 * On the first call in the process it also launches a coroutine on the main dispatcher that reads
 * a new channel, and registers a listener feeding that channel as a snapshot observer. It then
 * finds or adds a ComposeHostView as the container's first child, finds or builds the
 * WrappedComposition cached in that host's tag, sets the content and installs a frame-end
 * scheduler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.mivomex.colibri.R;

import java.util.Collection;

public abstract class ComposeContentSetup {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height. This single instance is
     * shared by every host the method adds.
     */
    public static final ViewGroup.LayoutParams WrapContentLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static final WrappedComposition composeInto(ComposeContainer container, ComposeViewContext viewContext, ComposableContent content) {
        WrappedComposition composition = null;
        // Installs the global snapshot observer only once per process.
        if (GlobalObserverGuard.installed.compareAndSet(false, true)) {
            BufferedChannel channel = Channels.create(1, null, null, 6);
            Launcher.launch(Scopes.scopeOf((CoroutineContext) UiDispatchers.MAIN.getValue()), null, null, new SuspendBlock(channel, null, (byte) 18), 3);
            ChannelSignal listener = new ChannelSignal(channel, (byte) 27);
            synchronized (SnapshotState.LOCK) {
                SnapshotState.observers = CollectionOps.plus((Collection) SnapshotState.observers, listener);
            }
            SnapshotState.advance();
        }
        ComposeHostView next;
        // Only a ComposeHostView in slot 0 is reused. If slot 0 holds some other view, a new host
        // is added after the existing children.
        if (container.getChildCount() <= 0) {
            container.removeAllViews();
            next = null;
        } else {
            View childAt = container.getChildAt(0);
            if (childAt instanceof ComposeHostView) {
                next = (ComposeHostView) childAt;
            } else {
                next = null;
            }
        }
        if (next == null) {
            next = new ComposeHostView(container.getContext(), viewContext);
            container.addView(next.getView(), WrapContentLayoutParams);
        }
        next.setComposeViewContext(viewContext);
        // When the container already has a view context, this one is retained and the host records
        // that the retain happened during init.
        if (container.getComposeViewContext$androidx_compose_ui_ui() != null) {
            viewContext.retain();
            next.setComposeViewContextIncrementedDuringInit$androidx_compose_ui_ui(true);
        }
        // The tag caches the composition on the host, so a later call with the same container
        // reuses it and only replaces the content.
        Object tag = next.getTag(R.id.wrapped_composition_tag);
        if (tag instanceof WrappedComposition) {
            composition = (WrappedComposition) tag;
        }
        if (composition == null) {
            UiLayoutNode root = next.getRoot();
            UiApplier applier = new UiApplier(root);
            CompositionParent parent = viewContext.getParent();
            CompositionImpl compositionImpl = new CompositionImpl(parent, applier);
            composition = new WrappedComposition(next, compositionImpl);
            next.setTag(R.id.wrapped_composition_tag, composition);
        }
        composition.setContent(content);
        CompositionParent parent = viewContext.getParent();
        // A new frame-end scheduler bound to the current parent is installed on every call,
        // including calls that reuse an existing composition.
        next.setFrameEndScheduler$androidx_compose_ui_ui(new FrameEndLambda(parent, (byte) 1));
        return composition;
    }
}
