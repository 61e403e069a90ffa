/*
 * Dagger Factory for the CategoryDAO binding. get() fetches the RingtonesDatabase from
 * databaseProvider and passes it, with the stored module, to the static provideCategoryDao. That
 * method asks the module for the DAO and rejects null.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.database.ringtones.CategoryDAO;
import com.landetor.core.database.ringtones.RingtonesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RingtonesDatabaseModule.provideCategoryDao.
 * The component calls the static method with the module instance it holds.
 */
public final class RingtonesDatabaseModule_ProvideCategoryDaoFactory implements Factory<CategoryDAO> {
  private final RingtonesDatabaseModule module;

  /**
   * Kept as a Provider so the database is looked up at each get() rather than at construction.
   */
  private final Provider<RingtonesDatabase> databaseProvider;

  public RingtonesDatabaseModule_ProvideCategoryDaoFactory(RingtonesDatabaseModule module, Provider<RingtonesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryDAO get() {
    return provideCategoryDao(module, databaseProvider.get());
  }

  /**
   * Takes providers, not values, so building the factory triggers no lookup.
   */
  public static RingtonesDatabaseModule_ProvideCategoryDaoFactory create(RingtonesDatabaseModule module, Provider<RingtonesDatabase> databaseProvider) {
    return new RingtonesDatabaseModule_ProvideCategoryDaoFactory(module, databaseProvider);
  }

  public static CategoryDAO provideCategoryDao(RingtonesDatabaseModule instance, RingtonesDatabase database) {
    // A null DAO from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryDao(database));
  }
}
