/*
 * Robolectric tests of ad consent and connectivity callbacks, each run on a plain
 * AppCompatActivity after resetting singletons. The consent tests register a listener that counts
 * shown ads, init the ServiceManager, report a validated internet network and then click a button
 * on the latest alert dialog. The connectivity test registers two observers and reports online,
 * lost and online again. setOnline drives every callback currently registered with the
 * ConnectivityManager and then idles the main looper, so observers run before the assertions.
 */
package com.mivomex.colibri.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsManager;

import com.mivomex.colibri.TestSingletons;
import com.mivomex.colibri.service.connectivity.ConnectivityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    private AppCompatActivity activity;

    /**
     * Incremented by the ServiceManager listener that startOnline registers.
     */
    private int adsShown;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSingletons.reset();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void refusedConsentMeansNoAds() {
        startOnline();
        answerConsent(DialogInterface.BUTTON_NEGATIVE);

        assertFalse(AdsManager.getInstance(activity).isAdsEnabled());
        // After a refused consent, ads stay off and the listener never fires.
        assertEquals(0, adsShown);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void givenConsentShowsAds() {
        startOnline();
        answerConsent(DialogInterface.BUTTON_POSITIVE);

        assertTrue(AdsManager.getInstance(activity).isAdsEnabled());
        // After a given consent, ads are enabled and the listener fires exactly once.
        assertEquals(1, adsShown);
    }

    @Test
    public void connectivityLostAndBack() {
        final List<Boolean> kept = new ArrayList<>();
        final List<Boolean> once = new ArrayList<>();
        final ConnectivityService service = ConnectivityService.getInstance(activity);
        // add returns true, so "&& false" makes this callback return false, while the next one
        // returns true.
        service.observe(online -> kept.add(online) && false, activity);
        service.observe(online -> once.add(online), activity);

        setOnline(true);
        setOnline(false);
        setOnline(true);

        assertEquals(Arrays.asList(true, false, true), kept);
        // The observer that returned true got only the first report, and the one returning false
        // got all three: returning true ends the observation.
        assertEquals(Arrays.asList(true), once);
    }

    /** The app starts its services and goes online; in the consent region the form comes up. */
    private void startOnline() {
        final ServiceManager services = ServiceManager.getInstance(activity);
        services.addListener(() -> adsShown++, activity);
        services.init(activity);
        // setOnline comes after init because it only reaches the callbacks registered with the
        // ConnectivityManager at that moment.
        setOnline(true);
    }

    private static void answerConsent(final int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper lets the click's effects run before the test reads the ads state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reports the network to the callbacks the app registered with the ConnectivityManager. */
    private static void setOnline(final boolean online) {
        final ConnectivityManager connectivityManager =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both the online and the lost reports use the same network id, 1.
        final Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback
                : shadowOf(connectivityManager).getNetworkCallbacks()) {
            if (online) {
                final NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
                shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                // A network with both the INTERNET and VALIDATED capabilities is what counts as
                // online here.
                shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                callback.onCapabilitiesChanged(network, capabilities);
            } else {
                callback.onLost(network);
            }
        }
        // Callbacks may post to the main thread; idling runs those posts before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
