/* Stand-in for Google Play Billing: a product's title and its one-time price. */
package com.android.billingclient.api;

public final class ProductDetails {
    private final String title;
    private final OneTimePurchaseOfferDetails offerDetails;

    ProductDetails(String title, String formattedPrice) {
        this.title = title;
        this.offerDetails = new OneTimePurchaseOfferDetails(formattedPrice);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Never null here; in the library it is null for subscription products.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offerDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
