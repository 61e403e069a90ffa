/*
 * Dagger Factory for the PurchasesRepository binding. get() resolves the Context and the
 * PurchaseDao from their providers, and the static method builds the repository through the
 * module, refusing null. Because the DAO arrives through a provider, get() is the point where the
 * DAO binding gets resolved.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;

import com.landetor.core.inapp.billing.db.PurchaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import db.PurchasesRepository;

import javax.inject.Provider;

/**
 * Dagger factory for PurchasesDatabaseModule.providePurchasesRepository.
 * The component calls the static method with the module instance it holds.
 */
public final class PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory implements Factory<PurchasesRepository> {
  private final PurchasesDatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on each get() after contextProvider, since Java evaluates arguments left to right.
   */
  private final Provider<PurchaseDao> purchaseDaoProvider;

  public PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory(PurchasesDatabaseModule module, Provider<Context> contextProvider, Provider<PurchaseDao> purchaseDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.purchaseDaoProvider = purchaseDaoProvider;
  }

  @Override
  public PurchasesRepository get() {
    return providePurchasesRepository(module, contextProvider.get(), purchaseDaoProvider.get());
  }

  public static PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory create(PurchasesDatabaseModule module, Provider<Context> contextProvider, Provider<PurchaseDao> purchaseDaoProvider) {
    return new PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory(module, contextProvider, purchaseDaoProvider);
  }

  public static PurchasesRepository providePurchasesRepository(PurchasesDatabaseModule instance, Context context, PurchaseDao purchaseDao) {
    // A null from the module throws NullPointerException instead of reaching the class being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePurchasesRepository(context, purchaseDao));
  }
}
