package billing;

/** Told how the remove-ads purchase went (the main activity, which shows the purchase dialogs). */
public interface PurchaseListener {

    /** The purchase state could not be told (an error of the store). */
    int UNKNOWN = 0;

    /** The purchase is complete: ads may be removed. */
    int SUCCESS = 1;

    /** The purchase waits for its payment. */
    int PENDING = 2;

    /**
     * @param purchaseState UNKNOWN, SUCCESS or PENDING
     */
    void onPurchaseState(int purchaseState);

    /** The user canceled the purchase flow. */
    void showPurchaseCanceled();
}
