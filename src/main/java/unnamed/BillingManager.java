/*
 * Singleton that turns billing client callbacks into premium and purchase state.
 * connectBillingClient starts the connection with this object as listener. A successful setup
 * result in queryProductDetails asks for product details and then the owned purchases. Purchase
 * lists reach handlePurchases, which reduces them to PURCHASED, PENDING or NONE in purchaseState;
 * grantPremium persists the premium flag and sets premiumState. Follow-up work is launched as
 * blocks on one shared scope. billingClient must be assigned before any method that reads it,
 * otherwise NullChecks.throwUninitialized is called.
 */
package unnamed;

import com.mivomex.colibri.ColibriApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class BillingManager {
    public static final BillingManager INSTANCE = new BillingManager();
    /**
     * May be null; grantPremium then skips writing the preference and only updates premiumState.
     */
    public static ColibriApplication application;
    public static final EventFlow purchaseEvents;
    public static final TaskScope scope;
    public static final Store premiumState;
    public static final Store purchaseState;
    public static final EventFlow errorEvents;
    /**
     * Read by connectBillingClient, queryPurchases, queryProductDetails and the acknowledgement
     * path of handlePurchases; each fails through throwUninitialized while it is null.
     */
    public static PlayBillingClient billingClient;
    public static PurchaseCallback listener;
    /**
     * Keeps the latest job launched for a pending purchase, so a later result can cancel it before
     * launching another or resetting the state.
     */
    public static LaunchedJob pendingJob;

    static {
        purchaseEvents = SharedFlows.create(1, 0, 6);
        DefaultValue defaultSetting = AdConstants.DEFAULT_SETTING;
        // Limiting the IO dispatcher to parallelism 1 runs the blocks launched on scope one at a
        // time, so their state updates do not overlap.
        scope = Suspension.scopeOf(DispatcherPool.IO.limitedParallelism(1, null));
        // Starts false, so isPremium reports false until grantPremium runs in this process.
        premiumState = StateFlows.create(false);
        purchaseState = StateFlows.create(PurchaseState.NONE);
        errorEvents = SharedFlows.create(0, 0, 7);
    }

    public static boolean isPremium() {
        return ((Boolean) premiumState.getValue()).booleanValue();
    }

    /**
     * Only responseCode 0 launches the follow-up block; any other code is ignored here.
     */
    public static final void onSetupResult(BillingOutcome result) {
        result.getClass();

        if (result.responseCode == 0) {
            SuspendBlock block = new SuspendBlock(2, null, (byte) 3);
            CoroutineLaunch.launch(scope, null, null, block, 3);
        }

    }

    /**
     * Unlike the other callbacks, this one launches a block regardless of the response code, and
     * that block captures both the outcome and the details.
     */
    public static final void onQueryResult(BillingOutcome result, ProductDetailsResult details) {
        result.getClass();

        byte mode = 5;
        CapturingBlock block = new CapturingBlock(result, details, null, mode);
        CoroutineLaunch.launch(scope, null, null, block, 3);
    }

    public static final void onPurchasesUpdated(BillingOutcome result, List purchases) {
        result.getClass();
        result.toString();

        // Code 0 with a non-null list launches a block over the purchases, and code 0 with a null
        // list does nothing. Code 1 launches the variant 7 block, and every other code launches a
        // block that carries the failing outcome.
        int code = result.responseCode;
        if (code != 0) {
            if (code != 1) {
                ResultBlock resultBlock = new ResultBlock(result, null, (byte) 1);
                CoroutineLaunch.launch(scope, null, null, resultBlock, 3);
            } else {
                SuspendBlock block = new SuspendBlock(2, null, (byte) 7);
                CoroutineLaunch.launch(scope, null, null, block, 3);
            }
        } else if (purchases != null) {
            ListBlock listBlock = new ListBlock(purchases, null, (byte) 1);
            CoroutineLaunch.launch(scope, null, null, listBlock, 3);
        }

    }

    // Submits the purchases query with a 30 second timeout and reports a failure if it could not be scheduled.
    public static void queryPurchases() {
        PlayBillingClient client = billingClient;
        if (client == null) {
            NullChecks.throwUninitialized("billingClient");
            throw null;
        }

        BillingCallback callback = new BillingCallback((byte) 11);
        // submitTask returns null when the query could not be scheduled. The client's failure
        // result is then logged and delivered with an empty list, so the callback still gets an
        // answer.
        if (PlayBillingClient.submitTask(new PurchasesQueryTask(client, callback), 30000L, new QueryTimeoutTask(client, callback, (byte) 0), client.mainHandler(), client.workerExecutor()) == null) {
            BillingOutcome failure = client.failureResult();
            client.logResult(25, 9, failure);
            ListMarker marker = ImmutableLists.EMPTY_MARKER;
            BillingCallback.deliver(failure, ImmutableListImpl.EMPTY);
        }
    }

    /**
     * The preference is written before premiumState is set to true, so observers of the state see
     * it only after persistence has been requested.
     */
    public static void grantPremium() {
        ColibriApplication local = application;
        if (local != null) {
            PreferenceWriter.write(local, PrefEntry.PREMIUM, Boolean.TRUE);
        }

        Boolean newValue = Boolean.TRUE;
        Store store = premiumState;
        store.updateState(null, newValue);
    }

    /**
     * Passes this manager as the connection listener; when the client is already ready, nothing
     * happens.
     */
    public final void connectBillingClient() {
        PlayBillingClient client = billingClient;
        if (client == null) {
            NullChecks.throwUninitialized("billingClient");
            throw null;
        }

        if (!client.isReady()) {
            PlayBillingClient client2 = billingClient;
            if (client2 == null) {
                NullChecks.throwUninitialized("billingClient");
                throw null;
            }

            client2.startConnection(this);
        }

    }

    // A purchaseState of 4 in the purchase JSON marks a pending purchase.
    public final void handlePurchases(List purchases) {
        Objects.toString(purchases);
        boolean purchased = false;
        boolean pending = false;
        boolean handled = false;

        for (Purchase purchase : (List<Purchase>) purchases) {
            JSONObject json = purchase.json;
            JSONObject json2 = purchase.json;
            // The default of 1 means a purchase without a purchaseState field counts as not
            // pending.
            int state = json.optInt("purchaseState", 1);

            if (state == 4) {
                pending = true;
            } else {
                state = json2.optInt("purchaseState", 1);

                if (state != 4) {
                    ArrayList ids = purchase.getProducts();
                    if (!ids.isEmpty()) {
                        for (Object object : ids) {
                            String id = (String) object;
                            // Only the single premium product id counts; purchases of other
                            // products leave all three flags unchanged.
                            if (NullChecks.areEqual(id, "colibri_prem_20200616")) {
                                // A missing acknowledged field defaults to true, so the purchase
                                // is treated as acknowledged and owned.
                                boolean acknowledgedState = json2.optBoolean("acknowledged", true);

                                if (acknowledgedState) {
                                    purchased = true;
                                    handled = true;
                                } else {
                                    purchase.getProducts().toString();
                                    PlayBillingClient client = billingClient;
                                    if (client == null) {
                                        NullChecks.throwUninitialized("billingClient");
                                        throw null;
                                    }

                                    // Takes the token from "token" and falls back to
                                    // "purchaseToken" when it is absent.
                                    String token = json2.optString("token", json2.optString("purchaseToken"));
                                    if (token == null) {
                                        // Failing here returns from the whole method, so
                                        // purchaseState is not updated for any purchase in the
                                        // list.
                                        Failures.fail("Purchase token must be set");
                                        return;
                                    }

                                    AcknowledgeParams params = new AcknowledgeParams((byte) 5);
                                    params.purchaseToken = token;
                                    // The acknowledgement is asynchronous with this object as
                                    // listener; only handled is set, not purchased, so the outcome
                                    // is left to that callback.
                                    client.acknowledgePurchase(params, this);
                                    handled = true;
                                }
                                // Stops at the first matching product id of this purchase.
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Priority is purchased, then pending, then handled. A list with one acknowledged premium
        // purchase and one pending purchase ends as PURCHASED and grants premium.
        Store stateStore = purchaseState;
        if (purchased) {
            stateStore.updateState(null, PurchaseState.PURCHASED);
            grantPremium();
            return;
        }
        if (pending) {
            stateStore.updateState(null, PurchaseState.PENDING);
            JobHandle job = pendingJob;
            if (job != null) {
                job.cancel(null);
            }

            // Any earlier pending job has just been cancelled, so at most one pending job started
            // here stays referenced.
            SuspendBlock block = new SuspendBlock(2, null, (byte) 8);
            pendingJob = CoroutineLaunch.launch(scope, null, null, block, 3);
            return;
        }
        // An acknowledgement was sent but nothing is owned yet, so purchaseState and pendingJob
        // are left as they are.
        if (handled) {
            return;
        }

        // Reached when nothing matched, including for an empty list: the pending job is cancelled
        // and the state is reset to NONE.
        JobHandle job = pendingJob;
        if (job != null) {
            job.cancel(null);
        }

        stateStore.updateState(null, PurchaseState.NONE);
    }

    public final void restorePurchases() {
        // Launches the variant 4 block on the shared scope and returns without waiting for it.
        SuspendBlock block = new SuspendBlock(2, null, (byte) 4);
        CoroutineLaunch.launch(scope, null, null, block, 3);
    }

    public final void queryProductDetails(BillingOutcome result) {
        result.getClass();

        if (result.responseCode == 0) {
            PlayBillingClient client = billingClient;
            if (client == null) {
                NullChecks.throwUninitialized("billingClient");
                throw null;
            }

            ParamsBuilder builder = new ParamsBuilder((byte) 27, false);
            // The list always holds exactly one entry, and every entry is recorded as type inapp
            // below. The set therefore holds one type, and the next two checks cannot fail for
            // this list.
            List products = CollectionsUtil.listOf(new ProductEntry());
            if (products.isEmpty()) {
                Failures.fail("Product list cannot be empty.");
                return;
            }

            HashSet types = new HashSet();
            for (ProductEntry product : (List<ProductEntry>) products) {
                product.getClass();
                types.add("inapp");
            }

            if (types.size() > 1) {
                Failures.fail("All products should be of the same product type.");
                return;
            }

            // The immutable copy is stored in the builder before ProductQueryParams is built from
            // it.
            if ((builder.productList = ImmutableLists.copyOf(products)) == null) {
                Failures.fail("Product list must be set to a non empty list.");
                return;
            }

            // Product details are requested asynchronously, and queryPurchases runs right away
            // without waiting for that answer.
            client.queryProductDetailsAsync(new ProductQueryParams(builder), this);
            queryPurchases();
        } else {
            // On any non-zero code, the variant 5 block always launches. The variant 6 block
            // launches as well unless the code is -2, 3 or 5.
            SuspendBlock block = new SuspendBlock(2, null, (byte) 5);
            CoroutineLaunch.launch(scope, null, null, block, 3);
            int code = result.responseCode;
            if (code != -2 && code != 3 && code != 5) {
                CoroutineLaunch.launch(scope, null, null, new SuspendBlock(2, null, (byte) 6), 3);
            }
        }

    }
}
