// Stand-ins for the Play Billing query parameters (no billing service is reachable here).
package com.android.billingclient.api

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String) {
        class Builder internal constructor() {
            private var productId = ""

            fun setProductId(productId: String) = apply { this.productId = productId }

            /**
             * The type is dropped, and build accepts a missing id or type, whereas Play Billing's
             * build throws on either.
             */
            @Suppress("UNUSED_PARAMETER")
            fun setProductType(productType: String) = this

            fun build() = Product(productId)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList = emptyList<Product>()

        fun setProductList(productList: List<Product>) = apply { this.productList = productList.toList() }

        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor() {
    class Builder internal constructor() {
        /**
         * The type is dropped here, whereas Play Billing's build throws when no type was set.
         */
        @Suppress("UNUSED_PARAMETER")
        fun setProductType(productType: String) = this

        fun build() = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchaseHistoryParams private constructor() {
    class Builder internal constructor() {
        @Suppress("UNUSED_PARAMETER")
        fun setProductType(productType: String) = this

        fun build() = QueryPurchaseHistoryParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor() {
    class Builder internal constructor() {
        @Suppress("UNUSED_PARAMETER")
        fun setPurchaseToken(purchaseToken: String) = this

        fun build() = AcknowledgePurchaseParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
