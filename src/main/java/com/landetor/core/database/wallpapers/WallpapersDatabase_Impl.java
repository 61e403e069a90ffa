/*
 * Implements WallpapersDatabase for Room. createOpenHelper builds the SQLite helper whose delegate
 * creates or drops the three tables and passes lifecycle events on to the registered callbacks.
 * createInvalidationTracker names the tables Room watches for writes. wallpapersCategoryDao hands
 * out a single DAO bound to this database. clearAllTables empties all three tables in one
 * transaction and then checkpoints and compacts the file.
 */
package com.landetor.core.database.wallpapers;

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
 * Room implementation of WallpapersDatabase, schema version 1. Room.databaseBuilder finds this
 * class by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpapersDatabase_Impl extends WallpapersDatabase {
  // volatile, so that a DAO assigned inside the lock by one thread is seen fully built by threads
  // that read it outside the lock.
  private volatile WallpapersCategoryDAO _wallpapersCategoryDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries the schema version. RoomOpenHelper compares it with the file's version
    // and checks the stored identity hash against the strings passed below before the database is
    // used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperCategory` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type_id` INTEGER NOT NULL, `number_of_wallpapers` INTEGER NOT NULL, `color` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperCategoryName` (`language` TEXT NOT NULL, `catId` TEXT NOT NULL, `catName` TEXT NOT NULL, PRIMARY KEY(`language`, `catId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Wallpaper` (`id` TEXT NOT NULL, `cat_id` TEXT NOT NULL, `name` TEXT NOT NULL, `small_image_url` TEXT NOT NULL, `big_image_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `listNumberIndicator` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema's identity hash in a single row with a fixed id,
        // which INSERT OR REPLACE keeps at one row; RoomOpenHelper reads it back on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dae9d6cc2e1422f96552105eaeaa889')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called when Room falls back to a destructive migration; the loop below lets callbacks
        // react once the tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `WallpaperCategory`");
        db.execSQL("DROP TABLE IF EXISTS `WallpaperCategoryName`");
        db.execSQL("DROP TABLE IF EXISTS `Wallpaper`");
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
        // mDatabase is set before the invalidation tracker starts and the callbacks run, so both
        // can already use the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, "9dae9d6cc2e1422f96552105eaeaa889", "9dae9d6cc2e1422f96552105eaeaa889");
    // config.name, set through Room.databaseBuilder, becomes the file name, and the configured
    // factory decides which SQLite helper backs the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Every table is listed, so Room can notify observers of any of them after a write to it.
    return new InvalidationTracker(this, "WallpaperCategory","WallpaperCategoryName","Wallpaper");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WallpaperCategory`");
      _db.execSQL("DELETE FROM `WallpaperCategoryName`");
      _db.execSQL("DELETE FROM `Wallpaper`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This is in finally, so the checkpoint runs even when a delete throws; FULL copies the
      // write-ahead log back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was called
      // within an outer transaction that endTransaction above did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WallpapersCategoryDAO.class, WallpapersCategoryDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the first read skips the lock once the DAO exists, and the second read
  // inside the lock stops two threads from each building one.
  @Override
  public WallpapersCategoryDAO wallpapersCategoryDao() {
    if (_wallpapersCategoryDAO != null) {
      return _wallpapersCategoryDAO;
    } else {
      synchronized(this) {
        if(_wallpapersCategoryDAO == null) {
          _wallpapersCategoryDAO = new WallpapersCategoryDAO_Impl(this);
        }
        return _wallpapersCategoryDAO;
      }
    }
  }
}
