/*
 * Builds the SQLite open helper and DAO for the live-wallpaper database, which has no entity
 * tables. The RoomOpenHelper delegate creates only Room's master table holding the schema identity
 * hash and passes create, open and destructive-migration events on to any registered callbacks. On
 * open it also records the database and starts invalidation tracking. liveWallpaperDao hands out
 * one DAO, created on first use.
 */
package com.landetor.core.database.livewallpapers;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of LiveWallpaperDatabase, schema version 1, with no tables yet.
 * Room.databaseBuilder finds this class by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveWallpaperDatabase_Impl extends LiveWallpaperDatabase {
  // Created on first request and then reused; volatile lets the unlocked read in liveWallpaperDao
  // see a fully built DAO.
  private volatile LiveWallpaperDAO _liveWallpaperDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 agrees with the version declared on LiveWallpaperDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The master table is created if missing and its row rewritten with this schema's identity
        // hash, which Room compares on each open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7d756442de82260db81be53d1706b02')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // There are no entity tables to remove, so dropping only tells the callbacks of the
        // destructive migration.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Invalidation tracking is set up on this connection before the callbacks see the open
        // database.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, "c7d756442de82260db81be53d1706b02", "c7d756442de82260db81be53d1706b02");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // config.sqliteOpenHelperFactory creates the helper from the name and callback gathered above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this);
  }

  @Override
  public void clearAllTables() {
    // There are no entity tables to empty; only the main-thread check runs.
    super.assertNotMainThread();
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LiveWallpaperDAO.class, LiveWallpaperDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LiveWallpaperDAO liveWallpaperDao() {
    if (_liveWallpaperDAO != null) {
      return _liveWallpaperDAO;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check still end with
        // one DAO.
        if(_liveWallpaperDAO == null) {
          _liveWallpaperDAO = new LiveWallpaperDAO_Impl(this);
        }
        return _liveWallpaperDAO;
      }
    }
  }
}
