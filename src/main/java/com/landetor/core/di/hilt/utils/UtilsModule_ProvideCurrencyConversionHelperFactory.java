/*
 * Gets CurrencyConversionHelper from UtilsModule using a Context the component has already
 * resolved, and keeps no state.
 */
package com.landetor.core.di.hilt.utils;

import android.content.Context;
import com.currencyconv.currencyconverter.CurrencyConversionHelper;

import dagger.internal.Preconditions;

/**
 * Dagger factory for UtilsModule.provideCurrencyConversionHelper; the component calls the static method directly.
 */
public final class UtilsModule_ProvideCurrencyConversionHelperFactory {
  /**
   * Private, so the class is never instantiated.
   */
  private UtilsModule_ProvideCurrencyConversionHelperFactory() {
  }

  public static CurrencyConversionHelper provideCurrencyConversionHelper(UtilsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyConversionHelper(context));
  }
}
