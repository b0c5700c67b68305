package com.android.billingclient.api;

import org.json.JSONException;

/**
 * The tests' side of the billing stand-in: makes the user pay in the next purchase flows. Without
 * it the stand-in answers unpaid.
 */
public final class StoreAccount {

    private StoreAccount() {}

    /** The next flows end with an unacknowledged purchase of the product, pending or paid. */
    public static void pay(final boolean pending) throws JSONException {
        BillingClient.paidPurchase = new Purchase("{\"productId\":\"colibri_prem_20200616\","
                + "\"purchaseState\":" + (pending ? 4 : 0) + ","
                + "\"purchaseToken\":\"token\",\"acknowledged\":false}", "signature");
    }

    public static void reset() {
        BillingClient.paidPurchase = null;
    }
}
