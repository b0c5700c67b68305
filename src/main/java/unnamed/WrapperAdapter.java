/*
 * Adds nothing to its superclass; the constructor only forwards base to it.
 */
package unnamed;

import dramerex.z11$a;

public final class WrapperAdapter extends z11$a {
    public WrapperAdapter(dramerex.z11 base) {
        super(base);
    }
}
