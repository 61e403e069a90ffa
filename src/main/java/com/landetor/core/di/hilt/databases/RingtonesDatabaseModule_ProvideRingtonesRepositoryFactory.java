/*
 * Dagger Factory for the RingtonesRepository binding. It holds the module plus providers for the
 * Context and the CategoryDAO, and resolves both in get(). It hands them to the static method,
 * which calls the module's provider method and throws on a null result.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;

import com.landetor.core.database.ringtones.CategoryDAO;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RingtonesDatabaseModule.provideRingtonesRepository.
 * The component calls the static method with the module instance it holds.
 */
public final class RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory implements Factory<RingtonesRepository> {
  private final RingtonesDatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * The DAO lookup waits until get(), so constructing this factory does not touch the ringtones
   * database binding.
   */
  private final Provider<CategoryDAO> categoryDAOProvider;

  public RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory(RingtonesDatabaseModule module, Provider<Context> contextProvider, Provider<CategoryDAO> categoryDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.categoryDAOProvider = categoryDAOProvider;
  }

  @Override
  public RingtonesRepository get() {
    // Context is resolved before the DAO because Java evaluates arguments left to right; both go
    // straight to the module.
    return provideRingtonesRepository(module, contextProvider.get(), categoryDAOProvider.get());
  }

  public static RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory create(RingtonesDatabaseModule module, Provider<Context> contextProvider, Provider<CategoryDAO> categoryDAOProvider) {
    return new RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory(module, contextProvider, categoryDAOProvider);
  }

  public static RingtonesRepository provideRingtonesRepository(RingtonesDatabaseModule instance, Context context, CategoryDAO categoryDAO) {
    // The static form lets the component call the module with values it already holds, without
    // going through the providers.
    return Preconditions.checkNotNullFromProvides(instance.provideRingtonesRepository(context, categoryDAO));
  }
}
