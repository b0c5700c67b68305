package com.mivomex.colibri.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import billing.BillingManager;
import billing.PurchaseListener;

import com.android.billingclient.api.StoreAccount;
import com.mivomex.colibri.R;
import com.mivomex.colibri.TestSingletons;
import com.mivomex.colibri.service.ServiceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class IAPFragmentTest {

    private final Application application = RuntimeEnvironment.getApplication();

    private final List<Integer> states = new ArrayList<>();

    private int canceled;

    private View screen;

    @Before
    public void openPurchaseScreen() {
        // The main activity's part: it listens, and removes ads on a completed purchase.
        BillingManager.getInstance(application).connect(new PurchaseListener() {
            @Override
            public void onPurchaseState(final int purchaseState) {
                states.add(purchaseState);
                if (purchaseState == SUCCESS) {
                    ServiceManager.getInstance(application).removeAds();
                }
            }

            @Override
            public void showPurchaseCanceled() {
                canceled++;
            }
        });
        final AppCompatActivity activity =
                Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host).commitNow();
        final NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.nav_graph);
        graph.setStartDestination(R.id.IAPFragment);
        host.getNavController().setGraph(graph);
        idle();
        screen = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        StoreAccount.reset();
        TestSingletons.reset();
    }

    @Test
    public void purchaseEndsUnpaid() {
        assertEquals("Remove ads: NT$30.00",
                ((TextView) screen.findViewById(R.id.status_text)).getText().toString());
        final View button = screen.findViewById(R.id.purchase_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loading_indicator).getVisibility());

        button.performClick();
        idle();

        assertEquals(1, canceled);
        assertTrue(states.isEmpty());
        assertFalse(AppPreferences.isAdsRemoved(application));
    }

    @Test
    public void pendingThenPaidPurchase() throws Exception {
        final View button = screen.findViewById(R.id.purchase_button);

        StoreAccount.pay(true);
        button.performClick();
        idle();
        assertEquals(Arrays.asList(PurchaseListener.PENDING), states);
        assertFalse(AppPreferences.isAdsRemoved(application));

        StoreAccount.pay(false);
        button.performClick();
        idle();
        assertEquals(Arrays.asList(PurchaseListener.PENDING, PurchaseListener.SUCCESS), states);
        assertTrue(AppPreferences.isAdsRemoved(application));
        assertEquals(0, canceled);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
