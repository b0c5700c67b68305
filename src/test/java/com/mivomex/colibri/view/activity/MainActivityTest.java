package com.mivomex.colibri.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.R;

import com.mivomex.colibri.TestSingletons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void resetApp() throws Exception {
        TestSingletons.reset();
    }

    @Test
    public void launcherShowsTheTwoTabsAndTheMenu() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        final TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_item_label_scan), tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.tab_item_label_receipt_list), tabs.getTabAt(1).getText());
        assertEquals(0, tabs.getSelectedTabPosition());

        final Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.action_settings));
        assertNotNull(menu.findItem(R.id.remove_ads));
        assertNotNull(menu.findItem(R.id.action_winning_numbers).getActionView());
    }
}
