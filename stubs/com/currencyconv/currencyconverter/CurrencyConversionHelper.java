// Stand-in for the currency conversion library: converts amounts to USD with a rate table it holds.
package com.currencyconv.currencyconverter;

import android.content.Context;
import java.util.Map;

public class CurrencyConversionHelper {
    /** Units of each currency per US dollar (approximate rates). */
    private static final Map<String, Double> UNITS_PER_USD = Map.ofEntries(
            Map.entry("USD", 1.0), Map.entry("EUR", 0.92), Map.entry("GBP", 0.79), Map.entry("JPY", 150.0),
            Map.entry("CAD", 1.36), Map.entry("AUD", 1.52), Map.entry("CHF", 0.88), Map.entry("CNY", 7.2),
            Map.entry("INR", 83.0), Map.entry("BRL", 5.0), Map.entry("MXN", 17.0), Map.entry("RUB", 92.0),
            Map.entry("KRW", 1330.0), Map.entry("TRY", 32.0), Map.entry("PLN", 4.0), Map.entry("SEK", 10.5));

    public CurrencyConversionHelper(Context context) {}

    /** The amount (in any unit, e.g. micros) in USD; 0 for a currency without a rate, whose worth is unknown. */
    public double GetRevenueInUSD(String currency, double amount) {
        Double unitsPerUsd = UNITS_PER_USD.get(currency);
        return unitsPerUsd == null ? 0.0 : amount / unitsPerUsd;
    }
}
