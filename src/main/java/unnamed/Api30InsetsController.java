/*
 * Wraps a window's insets controller and sets or clears the light status-bar and navigation-bar
 * appearance flags on that window.
 */
package unnamed;

import android.view.Window;

public final class Api30InsetsController extends InsetsControllerBase
{
    @Override
    public final void setLightStatusBars(final boolean b) {
        // True passes flag 8 and false passes 0, which clears the light status-bar appearance.
        InsetsAppearance.setStatusBarFlags(this.window, b ? 8 : 0);
    }
    
    @Override
    public final void setLightNavigationBars(final boolean b) {
        // Same pattern with flag 16 for the navigation bar.
        InsetsAppearance.setNavigationBarFlags(this.window, b ? 16 : 0);
    }
    
    @Override
    public final void refresh() {
        InsetsAppearance.refreshController(this.window);
    }
    
    public Api30InsetsController(final Window window, final KeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
