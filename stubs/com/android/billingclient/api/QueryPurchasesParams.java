// Stand-in for Google Play Billing: a purchases query (the stand-in's purchases are all one-time products).
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private QueryPurchasesParams() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        public Builder setProductType(String productType) { return this; }
        public QueryPurchasesParams build() { return new QueryPurchasesParams(); }
    }
}
