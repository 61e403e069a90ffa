package com.landetor.core.inapp.billing

/** The bought product: id, price as "0.00", formatted price, currency code and price in micros. */
data class InappDetailData(
    val subsId: String,
    val revenue: String,
    val formattedPrice: String,
    val currency: String,
    val priceAmountMicros: Long
) {
    val revenueValue: Double get() = priceAmountMicros.toDouble()
}
