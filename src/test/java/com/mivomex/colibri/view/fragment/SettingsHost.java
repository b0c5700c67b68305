package com.mivomex.colibri.view.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.mivomex.colibri.R;

import org.robolectric.Robolectric;

/**
 * Hosts the settings screens in the app's navigation graph inside a plain activity, as the main
 * screen opens them: the graph starts at the settings screen (the main screen is not built here).
 */
final class SettingsHost {

    final AppCompatActivity activity;
    final NavController navController;

    SettingsHost() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the host's own container, as the main activity's layout has
        final FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        final NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(container.getId(), host)
                .setPrimaryNavigationFragment(host)
                .commitNow();
        navController = host.getNavController();
        final NavGraph graph = navController.getNavInflater().inflate(R.xml.nav_graph);
        graph.setStartDestination(R.id.settingsFragment);
        navController.setGraph(graph);
        idle();
    }

    /** The screen shown now. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T screen() {
        idle();
        final Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
