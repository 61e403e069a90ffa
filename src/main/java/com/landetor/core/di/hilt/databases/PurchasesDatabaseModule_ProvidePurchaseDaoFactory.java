/*
 * Dagger Factory for the PurchaseDao binding. get() pulls the PurchasesDatabase from its provider
 * and passes it, with the stored module, to the static providePurchaseDao. That method asks the
 * module for the DAO and does not allow null.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.inapp.billing.db.PurchaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import db.PurchasesDatabase;

import javax.inject.Provider;

/**
 * Dagger factory for PurchasesDatabaseModule.providePurchaseDao.
 * The component calls the static method with the module instance it holds.
 */
public final class PurchasesDatabaseModule_ProvidePurchaseDaoFactory implements Factory<PurchaseDao> {
  private final PurchasesDatabaseModule module;

  /**
   * A Provider rather than the database itself, so the database is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<PurchasesDatabase> databaseProvider;

  public PurchasesDatabaseModule_ProvidePurchaseDaoFactory(PurchasesDatabaseModule module, Provider<PurchasesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PurchaseDao get() {
    return providePurchaseDao(module, databaseProvider.get());
  }

  public static PurchasesDatabaseModule_ProvidePurchaseDaoFactory create(PurchasesDatabaseModule module, Provider<PurchasesDatabase> databaseProvider) {
    return new PurchasesDatabaseModule_ProvidePurchaseDaoFactory(module, databaseProvider);
  }

  public static PurchaseDao providePurchaseDao(PurchasesDatabaseModule instance, PurchasesDatabase database) {
    // A null DAO from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseDao(database));
  }
}
