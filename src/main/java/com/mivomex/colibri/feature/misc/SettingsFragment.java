/*
 * Preference screen shown under a toolbar inside its own wrapper layout. H inflates the wrapper
 * and puts the superclass's preference view into its frame container. g0 inflates the preference
 * XML, installs it as the screen, and then adjusts single entries: version title and summary, the
 * UI-mode listener, and which pro, privacy, consent and analytics entries are visible, based on
 * the ads_removed flag and the consent status. i0 handles clicks by preference key, launching
 * mail, store, web or navigation targets or starting the consent form flow, and passes any other
 * key to the superclass.
 */
package com.mivomex.colibri.feature.misc;

import A1.AnalyticsClickListener;
import A1.ConsentResultListener;
import A1.UiModeListener;

import A5.LayoutListener;

import B3.ConsentHelper;

import I5.AppInitializer;

import M5.ConsentCallback;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import d3.d_2;

import j1.m_2;

import java.util.concurrent.Executor;

import l2.A_2;
import l2.N;
import l2.S_2;
import l2.c_2;
import l2.j_2;
import l2.l_2;
import l2.n_2;

import n2.B7;
import n2.R4_2;

import t2.E0_2;

import z0.s_2;
import z0.w_2;

public class SettingsFragment extends s_2 {

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492936, container, false);
        // missingId follows the lookup in progress, first the frame and then the toolbar, so the
        // single throw at the end names whichever view is absent.
        int missingId = 2131296826;
        ViewGroup fragmentContainer = (FrameLayout) R4_2.a(view, 2131296826);
        if (fragmentContainer != null) {
            missingId = 2131296919;
            Toolbar toolbar = (Toolbar) R4_2.a(view, 2131296919);
            if (toolbar != null) {
                View layout = (LinearLayout) view;

                // Set the toolbar
                B7.a(toolbar, NavHostFragment.findNavController(this));

                // Inflate and add this fragment's view to the parent view
                fragmentContainer.addView(super.H(inflater, fragmentContainer, savedInstanceState));

                toolbar.setTitle(2131952003);

                // Change background color
                layout.setBackgroundColor(m2.s_2.b(X(), 2131099712));

                return layout;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void R(View view, Bundle savedInstanceState) {
        super.R(view, savedInstanceState);

        n().m = true;
    }

    @Override
    public final RecyclerView h0(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        RecyclerView recyclerView = super.h0(inflater, parent, savedInstanceState);

        // The LayoutListener is given this fragment and the list, and it runs on every global
        // layout pass of the list's view tree.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, recyclerView));

        return recyclerView;
    }

    @Override
    public final void g0() {
        // Inflate the preference XML and attach it as this fragment's screen
        E0_2 manager = this.p0;
        // p0 holds the preference manager; a null here means the superclass creation step has not
        // run yet.
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = X();
        PreferenceScreen currentScreen = (PreferenceScreen) this.p0.g;
        // manager.c is set while the XML is inflated and attached, and it is cleared once pending
        // edits are applied.
        manager.c = true;
        w_2 preferenceInflater = new w_2(context, manager);
        XmlResourceParser xml = context.getResources().getXml(2132148227);
        PreferenceGroup group;
        try {
            group = preferenceInflater.c(xml, currentScreen);
        } finally {
            // The parser is closed even if inflation throws.
            xml.close();
        }
        Preference screen = (PreferenceScreen) group;
        screen.k(manager);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) manager.f;
        // Edits held in manager.f are applied once, after the new screen is attached.
        if (editor != null) {
            editor.apply();
        }
        boolean consentObtained = false;
        manager.c = false;

        E0_2 screenManager = this.p0;
        PreferenceGroup oldScreen = (PreferenceScreen) screenManager.g;
        // The screen is swapped only when it changed. The old screen gets n(), and r0 records the
        // change. If s0 is set, message 1 is posted to u0 unless one is already queued, so
        // repeated swaps don't stack messages.
        if (screen != oldScreen) {
            if (oldScreen != null) {
                oldScreen.n();
            }
            screenManager.g = screen;
            r0 = true;
            if (s0) {
                Handler handler = u0;
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }

        // Set the app version
        Preference appVersion = f0("app_version");
        if (appVersion != null) {
            // AppInitializer runs with the activity before the remote value is read.
            AppInitializer.initialize(W());

            // The remote "build_version_code" picks the title
            String appType = v(a4.b_2.a().b("build_version_code") > 210010023L ? 2131951911 : 2131951912);
            // The title is written, and h() called, only when the text actually differs.
            if (!TextUtils.equals(appType, appVersion.y)) {
                appVersion.y = appType;
                appVersion.h();
            }

            // Whether if ads have been removed
            appVersion.v(E0_2.a(q()).getBoolean("ads_removed", false) ? "1.0.23 (" + v(2131951760) + ")" : "1.0.23");
        }

        // Light/dark mode menu item
        Preference uiModePreference = f0("ui_mode");

        if (uiModePreference != null) {
            uiModePreference.v = new UiModeListener(2);
        }

        Preference upgradePreference = f0("upgrade_to_pro");
        Preference gdprConsentPreference = f0("gdpr_consent");
        Preference preferenceCategory = (PreferenceCategory) f0("cat_privacy");
        Preference privacyPolicyPreference = f0("privacy_policy");
        Preference analyticsPreference = f0("analytics");

        Context prefsContext = X();
        // Here the ads_removed flag is read from the preferences file named by E0_2.b, whereas the
        // version summary read it through E0_2.a(q()).
        if (prefsContext.getSharedPreferences(E0_2.b(prefsContext), 0).getBoolean("ads_removed", false)) {
            if (upgradePreference != null) {// Hide the IAP pref
                upgradePreference.w(false);
            }

            if (preferenceCategory != null) {
                preferenceCategory.w(false);
            }

        } else { // Ads are still shown
            // Consent counts as obtained only when the consent info's b() returns exactly 3; any
            // other status leaves it false.
            if (((S_2) ((N) c_2.b(W()).x).a_3()).b() == 3) {
                consentObtained = true;
            }

            // Set visibility of privacy policy and GDPR consent
            if (gdprConsentPreference != null) {
                // The consent entry is shown only when consent was obtained, while the privacy
                // policy and analytics entries are shown only when it wasn't. With ads removed,
                // none of the three is touched; the pro entry and the privacy category are hidden
                // instead.
                gdprConsentPreference.w(consentObtained);
            }

            if (privacyPolicyPreference != null) {
                privacyPolicyPreference.w(!consentObtained);
            }

            if (analyticsPreference != null) {
                analyticsPreference.w(!consentObtained);

                if (!consentObtained) {
                    // The analytics click listener is attached only in the case where the entry is
                    // visible.
                    analyticsPreference.v = new AnalyticsClickListener(3, this);
                }
            }
        }

    }

    @Override
    public final boolean i0(Preference preference) {
        // Dispatch is by preference key C; each handled key returns true.
        switch (preference.C) {
            case "send_feedback": {
                String[] recipients = {"support@feedback.example"};
                String feedback = v(2131951914);

                // SENDTO with a bare mailto: URI, with the recipients and subject carried in
                // extras.
                Intent intent = new Intent("android.intent.action.SENDTO");

                intent.setData(Uri.parse("mailto:")); // Only email Apps should handle this
                intent.putExtra("android.intent.extra.EMAIL", recipients);
                intent.putExtra("android.intent.extra.SUBJECT", feedback);

                try {
                    d0(intent);
                } catch (ActivityNotFoundException e) {
                    // Without an app able to send mail, a long toast (duration 1 is
                    // Toast.LENGTH_LONG) is shown instead of crashing.
                    Toast.makeText(q(), v(2131951745), 1).show();
                }

                return true;
            }

            case "app_version":
                openPlayStore(W());
                return true;

            case "rate_colibri":
                // The rated flag is stored before the store is opened, whether or not the store
                // opens.
                E0_2.a(q()).edit().putBoolean("user_has_rated", true).apply();

                openPlayStore(W());
                return true;

            case "help":
                NavHostFragment.findNavController(this).m(2131296327, null);
                return true;

            case "gdpr_consent": {
                // Launch the GDPR form
                if (preference.H) {
                    preference.H = false;
                    preference.h();
                }

                Application app = W().getApplication();

                // ConsentHelper is created on first use and then shared through its static
                // instance.
                if (ConsentHelper.instance == null) {
                    ConsentHelper.instance = new ConsentHelper(app);
                }
                ConsentHelper consentHandler = ConsentHelper.instance;
                h.k_2 activity = W();
                ConsentResultListener resultListener = new ConsentResultListener(this, 1, preference);
                // The callback pairs the helper with a listener that holds this fragment and the
                // clicked preference.
                ConsentCallback callback = new ConsentCallback(consentHandler, resultListener);

                n_2 formManager = (n_2) ((N) c_2.b(activity).v).a_3();
                A_2.a();
                S_2 consentInfo = (S_2) ((N) c_2.b(activity).x).a_3();
                // Every branch reports through callback. Code 0 is posted when there is no consent
                // info. Code 1 is posted when c.c holds nothing and the status isn't 2. Code 2 is
                // posted when the status is 2. Otherwise the stored form is shown, or code 3 is
                // posted if there is no form.
                if (consentInfo == null) {
                    A_2.a.post(new l_2(callback, 0));
                } else if (consentInfo.c.c.get() == null && consentInfo.b() != 2) {
                    A_2.a.post(new l_2(callback, 1));
                    // When d() is true and no request is running (flag g, read under lock e), the
                    // flag is set and a request task with success and failure listeners runs on
                    // the client's executor, and the click is reported handled at once.
                    if (consentInfo.d()) {
                        boolean requestRunning;
                        synchronized (consentInfo.e) {
                            requestRunning = consentInfo.g;
                        }
                        if (!requestRunning) {
                            consentInfo.c(true);
                            d_2 requestParams = consentInfo.h;
                            q5.b_2 successListener = new q5.b_2(27, consentInfo);
                            Z3.c_2 failureListener = new Z3.c_2(26, consentInfo);
                            c_2 client = consentInfo.b;
                            m_2 requestTask = new m_2(client, activity, requestParams, successListener, failureListener, 1, false);
                            ((Executor) client.t).execute(requestTask);
                            return true;
                        }
                    }
                    // Reached when d() is false or a request is already running.
                    consentInfo.d();
                    consentInfo.e();
                } else if (consentInfo.b() == 2) {
                    A_2.a.post(new l_2(callback, 2));
                } else {
                    j_2 form = (j_2) formManager.d.get();
                    if (form == null) {
                        A_2.a.post(new l_2(callback, 3));
                    } else {
                        form.a(activity, callback);
                        // After the form is shown, an l2.m_2 task with code 0 runs on
                        // formManager's executor b.
                        l2.m_2 loadTask = new l2.m_2(0, formManager);
                        formManager.b.execute(loadTask);
                    }
                }
                return true;
            }

            case "privacy_policy":
                d0(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy")));
                return true;

            case "open_source_licenses":
                NavHostFragment.findNavController(this).m(2131296346, null);
                return true;

            case "visit_taiwan_gov_invoice":
                d0(new Intent("android.intent.action.VIEW", Uri.parse("https://www.etax.nat.gov.tw/")));
                return true;

            case "backup_restore":
                NavHostFragment.findNavController(this).m(2131296345, null);
                return true;

            default:
                return super.i0(preference);

        }
    }

    /**
     * The market: scheme is tried first, and the web store page for the same package name is
     * opened only when no activity handles it.
     */
    public final void openPlayStore(h.k_2 activity) {
        try {
            d0(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            d0(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
    }
}
