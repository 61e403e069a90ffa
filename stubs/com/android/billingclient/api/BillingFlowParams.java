// Stand-in for Google Play Billing: the products a purchase flow offers.
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> list) { productDetailsParamsList = list; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<ProductDetailsParams> list = List.of();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) { this.list = list; return this; }
        /**
         * An empty or unset product list builds here, where Play Billing's builder throws.
         */
        public BillingFlowParams build() { return new BillingFlowParams(list); }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) { this.productDetails = productDetails; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails productDetails;

            public Builder setProductDetails(ProductDetails productDetails) { this.productDetails = productDetails; return this; }
            /**
             * A null ProductDetails is accepted; Play Billing throws.
             */
            public ProductDetailsParams build() { return new ProductDetailsParams(productDetails); }
        }
    }
}
