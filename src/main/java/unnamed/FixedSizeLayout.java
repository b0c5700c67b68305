/*
 * Fixed-size measure result that places children by handing a placement scope to the stored
 * onLayout callback. placeChildren reuses the scope owned by the density context when it has one.
 * Otherwise it builds a SimplePlacementScope from layoutWidth and the context's layout direction,
 * density and font scale. Alignment lines are always an empty map, and the two callback getters
 * return content and layoutInfo unchanged.
 */
package unnamed;

import java.util.Map;

public final class FixedSizeLayout implements MeasureOutcome {

    /**
     * Holds the same value as width; it is the width used when a fresh placement scope is built.
     */
    public final int layoutWidth;

    public final MeasureContext density;

    public final PlacementCallback onLayout;

    public final int width;

    public final int height;

    public final ContentCallback content;

    public final LayoutInfoCallback layoutInfo;

    public FixedSizeLayout(int width, int height, ContentCallback content, LayoutInfoCallback layoutInfo, MeasureContext density, PlacementCallback onLayout) {
        this.layoutWidth = width;
        this.density = density;
        this.onLayout = onLayout;
        this.width = width;
        this.height = height;
        this.content = content;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public final Map alignmentLines() {
        return EmptyMaps.EMPTY;
    }

    @Override
    public final void placeChildren() {
        MeasureContext measureContext = this.density;
        // A context that owns a placement scope is passed straight through, so no new scope object
        // is created for it.
        boolean hasPlacementScope = measureContext instanceof PlacementScopeOwner;
        PlacementCallback callback = this.onLayout;
        if (hasPlacementScope) {
            callback.invoke(((PlacementScopeOwner) measureContext).placementScope);
            return;
        }
        LayoutDir layoutDirection = measureContext.getLayoutDirection();
        float densityValue = measureContext.getDensity();
        float fontScale = measureContext.getFontScale();
        int scopeWidth = this.layoutWidth;
        callback.invoke(new SimplePlacementScope(scopeWidth, layoutDirection, densityValue, fontScale));
    }

    @Override
    public final ComposeState rulersCallback() {
        return this.content;
    }

    @Override
    public final ComposableFunction layoutCallback() {
        return this.layoutInfo;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
