package com.mivomex.colibri;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * The app's singletons keep the Application of the test that made them; Robolectric gives each
 * test a new one, so each test drops them first. Earlier tests' activities are never destroyed,
 * and AppCompat would recreate them all at a change of the night mode: they are forgotten too.
 */
public final class TestSingletons {

    private TestSingletons() {}

    public static void reset() throws ReflectiveOperationException {
        clear(com.mivomex.colibri.service.ServiceManager.class, "instance");
        clear(com.mivomex.colibri.service.connectivity.ConnectivityService.class, "instance");
        clear(ads.AdsManager.class, "instance");
        clear(consent.ConsentManager.class, "instance");
        clear(com.google.android.ump.UserMessagingPlatform.class, "consentInformation");
        clear(com.google.android.ump.UserMessagingPlatform.class, "form");
        clear(billing.BillingManager.class, "instance");
        clear(data.ReceiptStore.class, "instance");
        clear(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        clear(com.mivomex.colibri.receipt.TicketDatabase.class, "instance");
        final Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    private static void clear(final Class<?> type, final String name)
            throws ReflectiveOperationException {
        final Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
