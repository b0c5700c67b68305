/*
 * Starts the launcher activity under Robolectric and hands the tests its activity and navigation
 * controller. menu opens screens through the main toolbar, screen returns the fragment the
 * navigation shows, and text gathers a view tree's text. Each step first runs the main looper, so
 * posted work has finished before a test looks.
 */
package com.mivomex.colibri;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        // setup() takes the activity through create, start and resume.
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
        // The activity's primary navigation fragment is the navigation host, and its own primary
        // child is the destination shown. The cast is unchecked, so a wrong T fails only where the
        // caller uses the result.
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** All text of the view's tree. */
    public static String text(final View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Views that are neither text views nor groups add nothing, and each child's text ends
        // with a newline.
        final StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return text.toString();
    }

    public static void idle() {
        // Runs the tasks due now on the main looper. Delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
