/*
 * Robolectric tests of the main screen as AppHost launches it. They check the two tab labels and
 * the default tab, the toolbar menu items, the start_tab setting choosing the selected tab, and
 * that each menu item navigates to its screen. Each navigation is popped back so that mainFragment
 * is current again before the next item.
 */
package com.mivomex.colibri.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;
import com.mivomex.colibri.TestSingletons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void resetApp() throws Exception {
        TestSingletons.reset();
    }

    @Test
    public void launcherShowsTheTwoTabsAndTheMenu() {
        final AppHost host = new AppHost();

        final TabLayout tabs = host.activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(host.activity.getString(R.string.tab_item_label_scan), tabs.getTabAt(0).getText());
        assertEquals(host.activity.getString(R.string.tab_item_label_receipt_list), tabs.getTabAt(1).getText());
        // With no start_tab setting, the Scan tab at position 0 is selected.
        assertEquals(0, tabs.getSelectedTabPosition());

        final Menu menu = ((Toolbar) host.activity.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.action_settings));
        assertNotNull(menu.findItem(R.id.remove_ads));
        // The winning-numbers item carries an action view, not just a title.
        assertNotNull(menu.findItem(R.id.action_winning_numbers).getActionView());
    }

    @Test
    public void startTabComesFromTheSettings() {
        // commit() writes synchronously, so the setting is in place before AppHost launches the
        // activity that reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("start_tab", "1").commit();

        final AppHost host = new AppHost();

        assertEquals(1, ((TabLayout) host.activity.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        final AppHost host = new AppHost();
        // Each row pairs a menu item id with the navigation destination it should open.
        final int[][] itemAndScreen = {
                {R.id.remove_ads, R.id.IAPFragment},
                {R.id.action_settings, R.id.settingsFragment},
                {R.id.action_matches, R.id.matchesDialogFragment},
                {R.id.action_manual_check, R.id.manualCheckFragment},
                {R.id.action_clear_data, R.id.clearDataDialogFragment},
                {R.id.action_update_winning_numbers, R.id.updatePrizeDataFragment}};
        for (int[] pair : itemAndScreen) {
            host.menu(pair[0]);
            assertEquals(pair[1], host.navController.getCurrentDestination().getId());
            // Popping back after each item makes every menu click start from mainFragment, which
            // the next assertion confirms.
            host.navController.popBackStack();
            AppHost.idle();
            assertEquals(R.id.mainFragment, host.navController.getCurrentDestination().getId());
        }
    }
}
