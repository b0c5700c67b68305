/*
 * Sets up a BackgroundColorView overlay for a ViewGroup and registers insets and view callbacks on
 * it. It copies the group's color when its background is a ColorDrawable and uses 0 otherwise. The
 * overlay is inserted as the group's first child, or the insert is deferred until a child's attach
 * state changes.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class OverlayHost {
    public int backgroundColor;
    public EdgeInsets currentInsets;
    public final BackgroundColorView overlay;
    public final ArrayList listeners = new ArrayList();
    public EdgeInsets targetInsets;

    public OverlayHost(ViewGroup viewGroup) {
        EdgeInsets insets = EdgeInsets.EMPTY;
        this.currentInsets = insets;
        this.targetInsets = insets;
        Drawable background = viewGroup.getBackground();
        this.backgroundColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        BackgroundColorView backgroundColorView = new BackgroundColorView(this, viewGroup.getContext(), viewGroup);
        this.overlay = backgroundColorView;
        backgroundColorView.setVisibility(8);
        backgroundColorView.setWillNotDraw(true);
        HostInsetsListener listener = new HostInsetsListener(this, (byte) 25);
        WeakHashMap weakHashMap = ViewTags.registry;
        ViewInsetsCompat.setListener(backgroundColorView, listener);
        ViewCallbacks.register(backgroundColorView, new OverlayCallback(this));
        View view = null;
        // Scans children from last to first for one whose attached-to-window state differs from
        // the group's; the first such child found defers the insert.
        int childCount = viewGroup.getChildCount() - 1;
        while (true) {
            if (childCount < 0) {
                break;
            }
            View childAt = viewGroup.getChildAt(childCount);
            if (childAt.isAttachedToWindow() != viewGroup.isAttachedToWindow()) {
                view = childAt;
                break;
            }
            childCount--;
        }
        if (view == null) {
            // Index 0 places the overlay before every other child, so the other children draw over
            // it.
            viewGroup.addView(backgroundColorView, 0);
        } else {
            view.addOnAttachStateChangeListener(new AttachStateListener(viewGroup, backgroundColorView, (byte) 0));
        }
    }
}
