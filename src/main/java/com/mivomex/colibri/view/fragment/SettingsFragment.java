/*
 * Builds the settings screen from the root preference XML and adjusts which entries show, and what
 * they say, based on update availability, PRO unlock state and whether consent is required. It
 * routes preference clicks to navigation destinations, store or web intents, an email composer or
 * the consent form. onCreateView wraps the library's preference list in a layout with its own
 * toolbar. onViewCreated postpones the enter transition, and the layout listener added in
 * onCreateRecyclerView resumes it once the list is laid out. The UI mode and analytics change
 * listeners apply new values at once and return true so the library saves them.
 */
package com.mivomex.colibri.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.mivomex.colibri.R;
import com.mivomex.colibri.service.ServiceManager;

import databinding.FragmentSettingsBinding;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import navigation.ToolbarNavigation;

import analytics.Analytics;

import consent.ConsentManager;

import util.AppPreferences;

public class SettingsFragment extends PreferenceFragmentCompat {

    private final String TAG = SettingsFragment.class.getSimpleName();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Every findPreference call below depends on this resource having been added first, since
        // only keys defined in it can be found.
        addPreferencesFromResource(R.xml.root_preferences);

        // Change the title of app version based on version update information.
        Preference appVersion = findPreference("app_version");
        if (appVersion != null) {
            // The update flag drives both the title and whether the entry is enabled, so a tap on
            // it, which opens the store listing in onPreferenceTreeClick, only reaches that
            // handler when an update is reported.
            boolean updateAvailable = ServiceManager.getInstance(requireActivity()).isUpdateAvailable();
            appVersion.setTitle(getString(updateAvailable ?
                    R.string.pref_app_update_available : R.string.pref_app_version
            ));
            String version;
            try {
                version = requireContext().getPackageManager()
                        .getPackageInfo(requireContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // When the package lookup fails, the summary falls back to empty, so a PRO user
                // then sees only the parenthesised suffix.
                version = "";
            }
            if (AppPreferences.isProUnlocked(getContext())) {
                version += " (" + getString(R.string.feature_no_ads) + ")";
            }
            appVersion.setSummary(version);
            appVersion.setEnabled(updateAvailable);
        }

        final Preference uiModePref = findPreference("ui_mode");
        if (uiModePref != null) {
            uiModePref.setOnPreferenceChangeListener((preference, newValue) -> setUiMode(preference, newValue));
        }

        final Preference upgradeToProPref = findPreference("upgrade_to_pro");
        final Preference gdprConsentPref = findPreference("gdpr_consent");
        final PreferenceCategory privacyCategoryPref = findPreference("cat_privacy");
        final Preference privacyPolicyPref = findPreference("privacy_policy");
        final Preference analyticsPref = findPreference("analytics");

        // For PRO users the upgrade entry and the whole privacy category are hidden, so the
        // consent, policy and analytics entries inside that category are hidden with it and get no
        // listener.
        if (AppPreferences.isProUnlocked(requireContext())) {
            // Hide UPGRADE TO PRO preference if PRO features are unlocked.
            if (upgradeToProPref != null) upgradeToProPref.setVisible(false);
            // Hide privacy category preference if PRO features are unlocked.
            if (privacyCategoryPref != null) privacyCategoryPref.setVisible(false);
        } else {
            // The consent entry and the policy/analytics pair are mutually exclusive: when consent
            // is required only the consent entry shows, otherwise the policy link and analytics
            // switch show.
            final boolean showGdprConsent = ConsentManager.isConsentRequired(requireActivity());
            if (gdprConsentPref != null) gdprConsentPref.setVisible(showGdprConsent);
            if (privacyPolicyPref != null) privacyPolicyPref.setVisible(!showGdprConsent);
            if (analyticsPref != null) {
                analyticsPref.setVisible(!showGdprConsent);
                if (!showGdprConsent) {
                    // The analytics listener is attached only when the switch is visible, so
                    // changes to it are always applied to the analytics instance as well as
                    // stored.
                    analyticsPref.setOnPreferenceChangeListener((preference, newValue) -> setAnalyticsEnabled(preference, newValue));
                }
            }
        }
    }

    @Override
    public RecyclerView onCreateRecyclerView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        RecyclerView recyclerView = super.onCreateRecyclerView(inflater, parent, savedInstanceState);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback so the postponed transition is
                // resumed once; left attached, every later relayout would call
                // startPostponedEnterTransition again.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The list has been laid out; resume the postponed transition.
                startPostponedEnterTransition();
            }
        });
        return recyclerView;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        switch (preference.getKey()) {
            case "upgrade_to_pro": {
                NavHostFragment.findNavController(this).navigate(R.id.action_settingsFragment_to_IAPFragment);
                return true;
            }
            case "backup_restore": {
                // Navigate to Backup and Restore.
                NavHostFragment.findNavController(this).navigate(R.id.action_settingsFragment_to_backupAndRestoreFragment);
                return true;
            }
            case "app_version": {
                openStoreListing(requireActivity());
                return true;
            }
            case "rate_colibri": {
                // The rated flag is stored before the store is opened, whether or not the user
                // actually leaves a rating.
                AppPreferences.setAppRated(getContext(), true);
                openStoreListing(requireActivity());
                return true;
            }
            case "send_feedback": {
                final String[] mailAddress = { "feedback@mail.example" };
                final String subject = getString(R.string.pref_cat_feedback);

                // ACTION_SENDTO with a bare mailto: URI limits resolution to email apps, while the
                // recipient and subject travel as extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, mailAddress);
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);

                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    // With no email app installed, a long toast is shown instead of letting the
                    // exception escape.
                    Toast.makeText(getContext(), getString(R.string.email_error), Toast.LENGTH_LONG).show();
                }
                return true;
            }
            case "visit_taiwan_gov_invoice": {
                openUrl("https://www.etax.nat.gov.tw/");
                return true;
            }
            case "open_source_licenses": {
                // Navigate to Licenses.
                NavHostFragment.findNavController(this).navigate(R.id.action_settingsFragment_to_licenseFragment);
                return true;
            }
            case "privacy_policy": {
                openUrl("https://site.example/privacy-policy");
                return true;
            }
            case "gdpr_consent": {
                // The entry is disabled while the form is in flight so repeated taps cannot
                // request a second form; onGdprConsentResult enables it again.
                preference.setEnabled(false);
                final FragmentActivity activity = requireActivity();
                ConsentManager.getInstance(activity.getApplication()).showConsentForm(activity, (consentInfo, formError) -> {
                    onGdprConsentResult(preference, consentInfo, formError);
                });
                return true;
            }
            case "help": {
                NavHostFragment.findNavController(this).navigate(R.id.action_mainFragment_to_howToScanFragment);
                return true;
            }
            default:
                return super.onPreferenceTreeClick(preference);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentSettingsBinding fragmentBinding = FragmentSettingsBinding.inflate(inflater, container, false);
        ToolbarNavigation.setup(fragmentBinding.toolbar, NavHostFragment.findNavController(this));
        // The preference list is created with the binding's container as parent so its layout
        // parameters fit that container, then added explicitly on the next line.
        final View preferenceView = super.onCreateView(inflater, fragmentBinding.settingsContainer, savedInstanceState);
        fragmentBinding.settingsContainer.addView(preferenceView);
        fragmentBinding.toolbar.setTitle(R.string.title_activity_settings);
        // The root gets the surface color explicitly so the screen is not transparent over
        // whatever lies behind it during the transition.
        fragmentBinding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorSurface));
        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Postponed here and resumed by the layout listener from onCreateRecyclerView, so the
        // entering animation waits until the preference rows have been laid out.
        postponeEnterTransition();
    }

    private static boolean setUiMode(Preference preference, Object newValue) {
        // The list preference delivers its value as a string, which must be a numeric
        // AppCompatDelegate night-mode constant; a non-numeric value throws NumberFormatException.
        final int newMode = Integer.parseInt((String) newValue);
        // The mode is set only when it differs from the current default, so choosing the already
        // active mode changes nothing.
        if (newMode != AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.setDefaultNightMode(newMode);
        }
        // Returning true lets the preference store the chosen value.
        return true;
    }

    private boolean setAnalyticsEnabled(Preference preference, Object newValue) {
        final Context context = requireActivity();
        // The switch delivers a Boolean; it is saved in the app preferences and pushed to the
        // analytics instance at once, and returning true lets the switch keep the new state too.
        final Boolean enabled = (Boolean) newValue;
        AppPreferences.setAnalyticsEnabled(context, enabled);
        Analytics.getInstance(
                requireActivity().getApplication()
        ).setEnabled(enabled);
        return true;
    }

    private void onGdprConsentResult(Preference preference, ConsentInformation consentInfo, FormError formError) {
        // Re-enabled on both outcomes so the user can open the form again after a failure.
        preference.setEnabled(true);
        // On a form error a snackbar is shown and the stored consent time is left unchanged;
        // otherwise the current time in epoch milliseconds is recorded.
        if (formError != null) {
            Snackbar.make(
                    requireView(),
                    requireContext().getString(R.string.failed_to_load_gdpr_constent_form),
                    Snackbar.LENGTH_LONG
            ).show();
        } else {
            AppPreferences.setGdprConsentTime(requireActivity(), System.currentTimeMillis());
        }
    }

    /**
     * Opens the page of this app on Play Store.
     * @param context the base context
     */
    private void openStoreListing(Context context) {
        // The market: scheme is tried first; when no app handles it, the same package id is opened
        // as a web page through openUrl.
        try {
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
            );
        } catch (android.content.ActivityNotFoundException ex) {
            openUrl("https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }

    /**
     * Starts activity for the given {@code url}.
     * @param url address of the web page to open
     */
    private void openUrl(String url) {
        startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))
        );
    }
}
