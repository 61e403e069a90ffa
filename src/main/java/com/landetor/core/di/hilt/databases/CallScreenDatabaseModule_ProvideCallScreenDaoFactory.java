/*
 * Supplies CallScreenDAO to Dagger. get() resolves the database from its provider and passes it,
 * with the stored module, to provideCallScreenDao. The factory keeps no result, so each get()
 * calls the module method again; this class does not cache the single instance the @Singleton
 * binding promises.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.database.callscreen.CallScreenDAO;
import com.landetor.core.database.callscreen.CallScreenDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CallScreenDatabaseModule.provideCallScreenDao.
 * The component calls the static method with the module instance it holds.
 */
public final class CallScreenDatabaseModule_ProvideCallScreenDaoFactory implements Factory<CallScreenDAO> {
  private final CallScreenDatabaseModule module;

  private final Provider<CallScreenDatabase> databaseProvider;

  public CallScreenDatabaseModule_ProvideCallScreenDaoFactory(CallScreenDatabaseModule module, Provider<CallScreenDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CallScreenDAO get() {
    // databaseProvider.get() runs first, so asking for the DAO can cause the database to be built.
    return provideCallScreenDao(module, databaseProvider.get());
  }

  public static CallScreenDatabaseModule_ProvideCallScreenDaoFactory create(CallScreenDatabaseModule module, Provider<CallScreenDatabase> databaseProvider) {
    return new CallScreenDatabaseModule_ProvideCallScreenDaoFactory(module, databaseProvider);
  }

  public static CallScreenDAO provideCallScreenDao(CallScreenDatabaseModule instance, CallScreenDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCallScreenDao(database));
  }
}
