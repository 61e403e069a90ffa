/*
 * Supplies CallScreenRepository to Dagger. get() resolves the Context first and the DAO second,
 * then passes both, with the stored module, to provideCallScreenRepository. Resolving the DAO can
 * in turn build the database through its own factory. This factory caches nothing, so every get()
 * creates a new repository from whatever the two providers return.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;

import com.landetor.core.database.callscreen.CallScreenDAO;
import com.landetor.core.database.callscreen.repository.CallScreenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CallScreenDatabaseModule.provideCallScreenRepository.
 * The component calls the static method with the module instance it holds.
 */
public final class CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory implements Factory<CallScreenRepository> {
  private final CallScreenDatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CallScreenDAO> callScreenDAOProvider;

  public CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory(CallScreenDatabaseModule module, Provider<Context> contextProvider, Provider<CallScreenDAO> callScreenDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.callScreenDAOProvider = callScreenDAOProvider;
  }

  @Override
  public CallScreenRepository get() {
    // The arguments are evaluated left to right, so contextProvider runs before
    // callScreenDAOProvider.
    return provideCallScreenRepository(module, contextProvider.get(), callScreenDAOProvider.get());
  }

  public static CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory create(CallScreenDatabaseModule module, Provider<Context> contextProvider, Provider<CallScreenDAO> callScreenDAOProvider) {
    return new CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory(module, contextProvider, callScreenDAOProvider);
  }

  public static CallScreenRepository provideCallScreenRepository(CallScreenDatabaseModule instance, Context context, CallScreenDAO callScreenDAO) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCallScreenRepository(context, callScreenDAO));
  }
}
