package navigation;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

/** Gives a screen's own toolbar the navigation graph's up button. */
public final class ToolbarNavigation {

    private ToolbarNavigation() {}

    public static void setup(final Toolbar toolbar, final NavController navController) {
        NavigationUI.setupWithNavController(toolbar, navController);
    }
}
