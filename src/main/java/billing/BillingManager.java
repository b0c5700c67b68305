package billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.mivomex.colibri.R;

import java.util.Collections;
import java.util.List;

/**
 * The remove-ads purchase through Google Play Billing, one for the app. The main activity connects
 * it with its PurchaseListener while ads are not removed; the purchase screen shows its status and
 * launches the purchase. A billing client exists while a connection is being made or is up.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /** The one-time product that removes ads. */
    private static final String PRODUCT_ID = "colibri_prem_20200616";

    private static BillingManager instance;

    private final String tag = BillingManager.class.getSimpleName();

    private final Application application;

    private final MutableLiveData<String> status = new MutableLiveData<>();

    private BillingClient billingClient;

    private PurchaseListener listener;

    private ProductDetails productDetails;

    public static synchronized BillingManager getInstance(final Application application) {
        if (instance == null) {
            instance = new BillingManager(application);
        }
        return instance;
    }

    private BillingManager(final Application application) {
        this.application = application;
    }

    /** Keeps the listener of the purchase states and connects, unless connected already. */
    public void connect(final PurchaseListener listener) {
        this.listener = listener;
        startConnection();
    }

    /** The listener's activity is gone: the listener is dropped and the connection ended. */
    public void disconnect() {
        listener = null;
        endConnection();
    }

    /**
     * The purchase screen opens in the activity. Its status comes over the connection, which the
     * screen ended when it was last left, so it is made again.
     */
    public void attachActivity(final Activity activity) {
        startConnection();
    }

    /**
     * Starts the purchase flow over the activity. Before the connection is up and the product is
     * known there is nothing to buy: the connection is made (again), and its status follows.
     */
    public void launchPurchase(final Activity activity) {
        if (billingClient == null || !billingClient.isReady() || productDetails == null) {
            startConnection();
            return;
        }
        final BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build()))
                .build();
        billingClient.launchBillingFlow(activity, params);
    }

    /** The text of the purchase screen: the product and its price, or why it can't be bought. */
    public LiveData<String> getStatus() {
        return status;
    }

    public void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    private void startConnection() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(application)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        Log.d(tag, "Billing setup finished: " + billingResult);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            endConnection();
            status.postValue(application.getString(R.string.iap_status_unavailable));
            return;
        }
        queryProductDetails();
        // A purchase completed outside this app's flow (pending before, or on another device).
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                (result, purchases) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        handlePurchases(purchases);
                    }
                });
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The next connect, screen or purchase makes a new connection.
        endConnection();
    }

    private void queryProductDetails() {
        final QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(PRODUCT_ID)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (result, detailsList) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && !detailsList.isEmpty()) {
                productDetails = detailsList.get(0);
                status.postValue(application.getString(R.string.iap_status_product,
                        productDetails.getTitle(),
                        productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice()));
            } else {
                status.postValue(application.getString(R.string.iap_status_unavailable));
            }
        });
    }

    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, final List<Purchase> purchases) {
        Log.d(tag, "Purchases updated: " + billingResult);
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases != null) {
                    handlePurchases(purchases);
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                if (listener != null) {
                    listener.showPurchaseCanceled();
                }
                break;
            default:
                tellState(PurchaseListener.UNKNOWN);
                break;
        }
    }

    /**
     * A purchase completes once acknowledged (the store refunds one left unacknowledged); only
     * then is the listener told SUCCESS.
     */
    private void handlePurchases(final List<Purchase> purchases) {
        for (final Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                tellState(PurchaseListener.PENDING);
            } else if (purchase.isAcknowledged()) {
                tellState(PurchaseListener.SUCCESS);
            } else {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build(),
                        result -> tellState(result.getResponseCode()
                                == BillingClient.BillingResponseCode.OK
                                ? PurchaseListener.SUCCESS : PurchaseListener.UNKNOWN));
            }
        }
    }

    // No listener after disconnect: the state is asked for again on the next connection.
    private void tellState(final int purchaseState) {
        if (listener != null) {
            listener.onPurchaseState(purchaseState);
        }
    }
}
