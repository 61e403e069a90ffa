/*
 * Supplies CallScreenDatabase to Dagger. get() resolves the application Context from its provider
 * and passes it, with the stored module, to provideCallScreenDatabase. Nothing is cached here, so
 * each get() would build a new Room database; this class does not hold the single instance.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;

import com.landetor.core.database.callscreen.CallScreenDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CallScreenDatabaseModule.provideCallScreenDatabase.
 * The component calls the static method with the module instance it holds.
 */
public final class CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory implements Factory<CallScreenDatabase> {
  private final CallScreenDatabaseModule module;

  private final Provider<Context> contextProvider;

  public CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory(CallScreenDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallScreenDatabase get() {
    // The Context is taken fresh from contextProvider on every call, not stored in the factory.
    return provideCallScreenDatabase(module, contextProvider.get());
  }

  public static CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory create(CallScreenDatabaseModule module, Provider<Context> contextProvider) {
    return new CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory(module, contextProvider);
  }

  public static CallScreenDatabase provideCallScreenDatabase(CallScreenDatabaseModule instance, Context context) {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // code that uses the database.
    return Preconditions.checkNotNullFromProvides(instance.provideCallScreenDatabase(context));
  }
}
