/*
 * Creates the ringtone schema in SQLite and connects Room's create, open, invalidation and
 * clearing hooks to it. createOpenHelper wraps a delegate in RoomOpenHelper. On first creation
 * RoomOpenHelper runs createAllTables and then onCreate. On every open it runs onOpen, which
 * stores the database and starts invalidation tracking before any user callbacks run. The
 * invalidation tracker watches the same six tables the schema creates, so observing queries re-run
 * after writes. categoryDao builds one DAO on first use and shares it through a volatile field.
 */
package com.landetor.core.database.ringtones;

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
 * Room implementation of RingtonesDatabase, schema version 1. Room.databaseBuilder finds this
 * class by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RingtonesDatabase_Impl extends RingtonesDatabase {
  // Volatile so the unlocked read in categoryDao sees a fully built instance.
  private volatile CategoryDAO _categoryDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 must match the @Database version. RoomOpenHelper compares the two hash
    // strings with the one stored in room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Backticks let the reserved word order serve as a column name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type_id` INTEGER NOT NULL, `number_of_ringtones` INTEGER NOT NULL, `color` TEXT NOT NULL, `order` INTEGER NOT NULL, `is_featured` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite key allows one name per category per language, so a second row for the
        // same language and catId pair is a key conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryName` (`language` TEXT NOT NULL, `catId` TEXT NOT NULL, `catName` TEXT NOT NULL, PRIMARY KEY(`language`, `catId`))");
        // cat_id has no foreign key, so SQLite accepts ringtones whose category row is absent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Ringtone` (`id` TEXT NOT NULL, `cat_id` TEXT NOT NULL, `name` TEXT NOT NULL, `ringtone_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `artistName` TEXT NOT NULL, `artistImageUrl` TEXT NOT NULL, `albumName` TEXT NOT NULL, `albumImageUrl` TEXT NOT NULL, `ringtoneDuration` TEXT NOT NULL, `listNumberIndicator` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RingtoneFavorites` (`ringtone_id` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`ringtone_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryLockState` (`category_id` TEXT NOT NULL, `is_locked` INTEGER NOT NULL, PRIMARY KEY(`category_id`))");
        // The key is this table's only column, so a row carries no data beyond its ringtone id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayedRingtone` (`ringtone_id` TEXT NOT NULL, PRIMARY KEY(`ringtone_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so the stored hash always reflects the latest
        // creation.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61d537abce0ad358f88b2188f62a4c6a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops every table except room_master_table, then notifies callbacks of the destructive
        // migration. createAllTables rebuilds the schema afterwards.
        db.execSQL("DROP TABLE IF EXISTS `Category`");
        db.execSQL("DROP TABLE IF EXISTS `CategoryName`");
        db.execSQL("DROP TABLE IF EXISTS `Ringtone`");
        db.execSQL("DROP TABLE IF EXISTS `RingtoneFavorites`");
        db.execSQL("DROP TABLE IF EXISTS `CategoryLockState`");
        db.execSQL("DROP TABLE IF EXISTS `PlayedRingtone`");
        // The list is read once into a local, and the null check skips notification when no
        // callbacks are registered.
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
        // The database is stored first so the tracker setup and user onOpen callbacks can query
        // it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, "61d537abce0ad358f88b2188f62a4c6a", "61d537abce0ad358f88b2188f62a4c6a");
    // A null name, as an in-memory builder gives, opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // A table missing from this list would never notify observers of its changes.
    return new InvalidationTracker(this, "Category","CategoryName","Ringtone","RingtoneFavorites","CategoryLockState","PlayedRingtone");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All tables are emptied in one transaction, so a failure leaves every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `CategoryName`");
      _db.execSQL("DELETE FROM `Ringtone`");
      _db.execSQL("DELETE FROM `RingtoneFavorites`");
      _db.execSQL("DELETE FROM `CategoryLockState`");
      _db.execSQL("DELETE FROM `PlayedRingtone`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves WAL pages into the main file before VACUUM shrinks it. VACUUM
      // cannot run inside a transaction, so it is skipped while an outer one is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAO reports the converter classes it needs, and Room checks them against the converters
    // given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDAO.class, CategoryDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CategoryDAO categoryDao() {
    // Once the DAO is set, the fast path skips the lock. The recheck under the lock stops two
    // racing threads from each building one.
    if (_categoryDAO != null) {
      return _categoryDAO;
    } else {
      synchronized(this) {
        if(_categoryDAO == null) {
          _categoryDAO = new CategoryDAO_Impl(this);
        }
        return _categoryDAO;
      }
    }
  }
}
