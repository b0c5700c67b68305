/*
 * Opens the settings screen from the main menu and checks what each entry does. This covers night
 * mode being applied and restored on the next start, navigation to four screens, and the intents
 * started for rating, feedback, the tax site and the privacy policy. It also covers the analytics
 * and consent entries, which depend on the region. Entries are clicked through
 * onPreferenceTreeClick, and dialogs are answered through Robolectric shadows.
 */
package com.mivomex.colibri.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;

import com.mivomex.colibri.TestSingletons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;


import util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Before
    public void resetApp() throws Exception {
        // Clears shared singletons, so preferences stored by an earlier test do not change which
        // entries show.
        TestSingletons.reset();
    }

    @After
    public void resetNightMode() {
        // The default night mode is static and process-wide, so it is reset after each test to
        // keep one test's choice from leaking into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void nightModeIsAppliedAtOnceAndKeptForTheNextStart() {
        final AppHost host = new AppHost().menu(R.id.action_settings);
        final SettingsFragment settings = host.screen();
        final ListPreference uiMode = settings.findPreference("ui_mode");

        // as the list dialog of the preference does on a choice
        if (uiMode.callChangeListener("2")) {
            uiMode.setValue("2");
        }

        // The choice "2" is expected to become MODE_NIGHT_YES, and it is stored as given.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("2", AppPreferences.getNightMode(host.activity));

        // a new process starts with the system's mode; the launcher applies the stored one
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // A new host runs the launch path again, which must read the stored "2" and set night mode
        // back to YES.
        new AppHost();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void entriesOpenPurchaseBackupLicencesAndHowToScan() {
        final AppHost host = new AppHost().menu(R.id.action_settings);

        // Each navigation entry is followed by navigateUp, so the next click is made on the
        // settings screen again.
        assertEquals(R.id.IAPFragment, click(host, "upgrade_to_pro"));
        assertTrue(host.screen() instanceof IAPFragment);
        host.navController.navigateUp();

        assertEquals(R.id.backupAndRestoreFragment, click(host, "backup_restore"));
        assertTrue(host.screen() instanceof BackupAndRestoreFragment);
        host.navController.navigateUp();

        assertEquals(R.id.licenseFragment, click(host, "open_source_licenses"));
        // The licence screen is checked by its text containing the name of the barcode library.
        assertTrue(AppHost.text(host.screen().requireView()).contains("ZXing"));
        host.navController.navigateUp();

        assertEquals(R.id.howToScanFragment, click(host, "help"));
        final View howTo = host.screen().requireView();
        assertEquals("How to scan", ((Toolbar) howTo.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(AppHost.text(howTo).contains("QR code"));
    }

    @Test
    public void versionRateFeedbackAndInvoiceSite() {
        final AppHost host = new AppHost().menu(R.id.action_settings);
        final SettingsFragment settings = host.screen();

        // no newer build is configured: the plain version, not clickable
        final Preference version = settings.findPreference("app_version");
        assertEquals("Version", version.getTitle().toString());
        assertFalse(version.isEnabled());

        // Rating both marks the app as rated and starts the store intent; each nextStarted call
        // takes the intent started by the click just made.
        click(host, "rate_colibri");
        assertTrue(AppPreferences.isRated(host.activity));
        assertEquals("market://details?id=com.mivomex.colibri", nextStarted(host).getDataString());

        click(host, "send_feedback");
        final Intent mail = nextStarted(host);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        click(host, "visit_taiwan_gov_invoice");
        assertEquals("https://www.etax.nat.gov.tw/", nextStarted(host).getDataString());
    }

    @Test
    public void outsideTheConsentRegionPrivacyPolicyAndAnalyticsSwitchShow() throws Exception {
        final AppHost host = new AppHost().menu(R.id.action_settings);
        final SettingsFragment settings = host.screen();
        // Outside the consent region, which here is the test run's default locale, the consent
        // entry is hidden.
        assertFalse(settings.findPreference("gdpr_consent").isVisible());
        click(host, "privacy_policy");
        assertEquals("https://site.example/privacy-policy", nextStarted(host).getDataString());

        final SwitchPreferenceCompat analytics = settings.findPreference("analytics");
        assertTrue(analytics.isVisible());
        // as the switch does when tapped
        if (analytics.callChangeListener(false)) {
            analytics.setChecked(false);
        }
        assertFalse(PreferenceManager.getDefaultSharedPreferences(host.activity)
                .getBoolean("analytics", true));
        // Reads the private collectionEnabled field of the analytics instance by reflection, to
        // confirm that the switch reached Firebase Analytics and not only the stored preference.
        final Field collecting = FirebaseAnalytics.class.getDeclaredField("collectionEnabled");
        collecting.setAccessible(true);
        assertFalse(collecting.getBoolean(FirebaseAnalytics.getInstance(host.activity)));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentFormIsOfferedAndItsAnswerRecorded() {
        // The de-rDE qualifier runs this test with a German locale, inside the consent region.
        final AppHost host = new AppHost().menu(R.id.action_settings);
        final SettingsFragment settings = host.screen();
        final Preference consent = settings.findPreference("gdpr_consent");
        // in the consent region the form replaces policy and analytics
        assertTrue(consent.isVisible());
        assertFalse(settings.findPreference("privacy_policy").isVisible());
        assertFalse(settings.findPreference("analytics").isVisible());

        click(host, "gdpr_consent");
        // The entry stays disabled while the consent form is open, and it is enabled again once
        // the form is answered.
        assertFalse(consent.isEnabled());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();

        assertTrue(consent.isEnabled());
        // The default of 0 stands for no consent recorded, so a positive time shows that the
        // answer was stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(host.activity)
                .getLong("gdpr_consent_time", 0) > 0);
    }

    /** Clicks the settings entry and returns the destination shown then. */
    private static int click(final AppHost host, final String key) {
        // Calls onPreferenceTreeClick directly, as a tap would, then idles so that any navigation
        // completes before the current destination is read.
        final SettingsFragment settings = host.screen();
        settings.onPreferenceTreeClick(settings.findPreference(key));
        AppHost.idle();
        return host.navController.getCurrentDestination().getId();
    }

    private static Intent nextStarted(final AppHost host) {
        // Robolectric removes each intent as it returns it, so repeated calls walk through the
        // started activities in order.
        return shadowOf(host.activity).getNextStartedActivity();
    }
}
