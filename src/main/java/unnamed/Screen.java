/*
 * Exposes an element's children, style, measures, owner, placement, visibility, focus and click
 * flags.
 */
package unnamed;

import java.util.List;

public interface Screen extends rz {
    List getChildren();

    boolean isVisible();

    f53 getStyle();

    List getMeasures();

    u5 getOwner();

    e53 getPlacement();

    boolean isFocusable();

    boolean isClickable();
}
