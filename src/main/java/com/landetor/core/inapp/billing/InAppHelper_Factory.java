/*
 * Builds InAppHelper objects for Dagger from eight Providers, one for each constructor dependency.
 * The static create() only wraps the given providers in a factory. The static newInstance() calls
 * the InAppHelper constructor with values that are already resolved. get() connects the two: it
 * resolves every provider and passes the values to newInstance(). The factory stores no
 * InAppHelper, so each get() call builds a new one.
 */
package com.landetor.core.inapp.billing;

import android.content.Context;

import com.landetor.core.ads.ltv.AdsRevenueHelper;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.firebase.FirebaseManager;
import com.landetor.core.firebase.RemoteConfigHelper;
import com.landetor.core.utils.Utils;
import com.currencyconv.currencyconverter.CurrencyConversionHelper;

import dagger.internal.Factory;

import db.PurchasesRepository;

import javax.inject.Provider;

/**
 * Holds the providers without resolving them, so none of the dependencies is created until get()
 * runs.
 */
public final class InAppHelper_Factory implements Factory<InAppHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchasesRepository> purchasesRepoProvider;

  private final Provider<FirebaseManager> fireBaseManagerProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<CurrencyConversionHelper> currencyConversionHelperProvider;

  private final Provider<AdsRevenueHelper> adsRevenueHelperProvider;

  private final Provider<AppEventsHelper> appEventsHelperProvider;

  private final Provider<Utils> utilsProvider;

  public InAppHelper_Factory(Provider<Context> contextProvider,
      Provider<PurchasesRepository> purchasesRepoProvider,
      Provider<FirebaseManager> fireBaseManagerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<CurrencyConversionHelper> currencyConversionHelperProvider,
      Provider<AdsRevenueHelper> adsRevenueHelperProvider,
      Provider<AppEventsHelper> appEventsHelperProvider, Provider<Utils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.purchasesRepoProvider = purchasesRepoProvider;
    this.fireBaseManagerProvider = fireBaseManagerProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.currencyConversionHelperProvider = currencyConversionHelperProvider;
    this.adsRevenueHelperProvider = adsRevenueHelperProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public InAppHelper get() {
    // Each call asks all eight providers for a value, in the order of the InAppHelper constructor
    // parameters. If a provider makes fresh objects, every InAppHelper gets its own copy of that
    // dependency.
    return newInstance(contextProvider.get(), purchasesRepoProvider.get(), fireBaseManagerProvider.get(), remoteConfigHelperProvider.get(), currencyConversionHelperProvider.get(), adsRevenueHelperProvider.get(), appEventsHelperProvider.get(), utilsProvider.get());
  }

  public static InAppHelper_Factory create(Provider<Context> contextProvider,
      Provider<PurchasesRepository> purchasesRepoProvider,
      Provider<FirebaseManager> fireBaseManagerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<CurrencyConversionHelper> currencyConversionHelperProvider,
      Provider<AdsRevenueHelper> adsRevenueHelperProvider,
      Provider<AppEventsHelper> appEventsHelperProvider, Provider<Utils> utilsProvider) {
    // Queries no provider here; resolution is left to get().
    return new InAppHelper_Factory(contextProvider, purchasesRepoProvider, fireBaseManagerProvider, remoteConfigHelperProvider, currencyConversionHelperProvider, adsRevenueHelperProvider, appEventsHelperProvider, utilsProvider);
  }

  public static InAppHelper newInstance(Context context, PurchasesRepository purchasesRepo,
      FirebaseManager fireBaseManager, RemoteConfigHelper remoteConfigHelper,
      CurrencyConversionHelper currencyConversionHelper, AdsRevenueHelper adsRevenueHelper,
      AppEventsHelper appEventsHelper, Utils utils) {
    // Construction happens only here, and get() routes through it. A change to the InAppHelper
    // constructor signature therefore has to be mirrored in this method, in get() and in the
    // provider list.
    return new InAppHelper(context, purchasesRepo, fireBaseManager, remoteConfigHelper, currencyConversionHelper, adsRevenueHelper, appEventsHelper, utils);
  }
}
