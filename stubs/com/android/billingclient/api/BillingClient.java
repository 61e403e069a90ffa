// Stand-in for Google Play Billing: a store that connects, holds a one-product catalogue and sells nothing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {
    /**
     * The purchases the store holds. Only test code adds to it; the app never does, so in the app a
     * query reports no purchase and a purchase flow ends USER_CANCELED.
     */
    public static final List<Purchase> TEST_PURCHASES = new CopyOnWriteArrayList<>();

    /** The store's catalogue: the app's one-time product. */
    private static final Map<String, ProductDetails> CATALOGUE = Map.of("ai_rt_lifetime_medium",
            new ProductDetails("ai_rt_lifetime_medium", ProductType.INAPP,
                    new ProductDetails.OneTimePurchaseOfferDetails(4_990_000L, "$4.99", "USD")));

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) { purchasesUpdatedListener = listener; }

    /**
     * The context is ignored, and build never checks for a listener, where Play Billing's builder
     * rejects a missing one.
     */
    public static Builder newBuilder(Context context) { return new Builder(); }

    private static BillingResult result(int responseCode) { return BillingResult.newBuilder().setResponseCode(responseCode).build(); }

    public boolean isReady() { return ready; }

    /**
     * Always succeeds on the next main looper turn, and onBillingServiceDisconnected is never
     * called.
     */
    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    /**
     * Only clears isReady: the query and purchase calls below still answer OK afterwards, where
     * Play Billing reports SERVICE_DISCONNECTED.
     */
    public void endConnection() { ready = false; }

    /** Answers with the catalogue entries that match the requested ids and types. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = CATALOGUE.get(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) found.add(details);
        }
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    /**
     * The product type in the params is ignored, so every test purchase is returned.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>(TEST_PURCHASES);
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /** The sheet opens (OK); the flow then ends USER_CANCELED, unless the store holds a purchase of the product. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : TEST_PURCHASES) {
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
                if (purchase.getProducts().contains(p.productDetails.getProductId())) bought.add(purchase);
            }
        }
        main.post(() -> {
            if (bought.isEmpty()) purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            else purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
        });
        return result(BillingResponseCode.OK);
    }

    /** Answers at once: OK for a purchase the store holds, ITEM_NOT_OWNED otherwise. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : TEST_PURCHASES) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) code = BillingResponseCode.OK;
        }
        // The listener runs on the calling thread before this returns, while Play Billing answers
        // later.
        listener.onAcknowledgePurchaseResponse(result(code));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
        public Builder enablePendingPurchases() { return this; }
        public BillingClient build() { return new BillingClient(listener); }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {}
    }
}
