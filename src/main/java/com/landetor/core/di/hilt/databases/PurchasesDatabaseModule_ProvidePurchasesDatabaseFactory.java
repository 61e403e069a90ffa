/*
 * Dagger Factory for the PurchasesDatabase binding. get() takes the application Context from
 * contextProvider and lets the static method run the module's Room builder, failing on a null
 * result.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import db.PurchasesDatabase;

import javax.inject.Provider;

/**
 * Dagger factory for PurchasesDatabaseModule.providePurchasesDatabase.
 * The component calls the static method with the module instance it holds.
 */
public final class PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory implements Factory<PurchasesDatabase> {
  private final PurchasesDatabaseModule module;

  private final Provider<Context> contextProvider;

  public PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory(PurchasesDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchasesDatabase get() {
    // Each get() calls the module method again and so builds a new database object. The module's
    // @Singleton scope, not this class, is what limits it to one per component.
    return providePurchasesDatabase(module, contextProvider.get());
  }

  public static PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory create(PurchasesDatabaseModule module, Provider<Context> contextProvider) {
    return new PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory(module, contextProvider);
  }

  public static PurchasesDatabase providePurchasesDatabase(PurchasesDatabaseModule instance, Context context) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePurchasesDatabase(context));
  }
}
