package com.mivomex.colibri;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.mivomex.colibri.view.activity.MainActivity;

import org.robolectric.Robolectric;

/** The program as it starts, for the tests: the launcher activity on its main screen. */
public final class AppHost {

    public final MainActivity activity;
    public final NavController navController;

    public AppHost() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        navController = Navigation.findNavController(activity, R.id.main_container);
        idle();
    }

    /** Opens a screen as the main screen's menu item does. */
    public AppHost menu(final int itemId) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        idle();
        return this;
    }

    /** The screen shown now. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T screen() {
        idle();
        final Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
