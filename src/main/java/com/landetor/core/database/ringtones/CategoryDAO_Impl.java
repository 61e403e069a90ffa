/*
 * Carries out the ringtones queries with Room's runtime over one RoomDatabase. Inserts and deletes
 * by entity go through adapters built once in the constructor, fixed bulk statements through
 * shared prepared statements, and id-list updates through SQL built on each call; each write
 * commits in its own transaction. Reads bind their arguments into a pooled RoomSQLiteQuery and
 * convert rows by column name. LiveData reads hand a callable to the invalidation tracker, which
 * runs it again when one of its listed tables changes. Suspend methods run through CoroutinesRoom
 * on Room's executors.
 */
package com.landetor.core.database.ringtones;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landetor.core.database.ringtones.entity.Category;
import com.landetor.core.database.ringtones.entity.CategoryLockState;
import com.landetor.core.database.ringtones.entity.CategoryName;
import com.landetor.core.database.ringtones.entity.PlayedRingtone;
import com.landetor.core.database.ringtones.entity.Ringtone;
import com.landetor.core.database.ringtones.entity.RingtoneFavorites;
import com.landetor.core.database.ringtones.relations.CategoryFullData;
import com.landetor.core.database.ringtones.relations.RingtoneFullData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of CategoryDAO over the ringtones tables. Each write runs in its own
 * transaction; suspend methods run on Room's executors through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDAO_Impl extends CategoryDAO {
  // Every statement, cursor and transaction in this class goes through this database.
  private final RoomDatabase __db;

  // Each insertion adapter holds the INSERT OR REPLACE SQL and the binding for one entity type; it
  // is created once and reused for every insert.
  private final EntityInsertionAdapter<RingtoneFavorites> __insertionAdapterOfRingtoneFavorites;

  private final EntityInsertionAdapter<CategoryLockState> __insertionAdapterOfCategoryLockState;

  private final EntityInsertionAdapter<PlayedRingtone> __insertionAdapterOfPlayedRingtone;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final EntityInsertionAdapter<CategoryName> __insertionAdapterOfCategoryName;

  private final EntityInsertionAdapter<Ringtone> __insertionAdapterOfRingtone;

  // Deletion adapters match rows by one key column only, so the entity's other fields do not
  // affect what is deleted.
  private final EntityDeletionOrUpdateAdapter<RingtoneFavorites> __deletionAdapterOfRingtoneFavorites;

  private final EntityDeletionOrUpdateAdapter<CategoryLockState> __deletionAdapterOfCategoryLockState;

  // Shared statements are compiled once and reused; each use acquires one and releases it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRingtones;

  private final SharedSQLiteStatement __preparedStmtOfSetPremiumCatsCatsAsRewarded;

  // Only defines adapters and statements; the database is not queried here.
  public CategoryDAO_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfRingtoneFavorites = new EntityInsertionAdapter<RingtoneFavorites>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // On a conflicting key the old favorite row is replaced rather than the insert failing.
        return "INSERT OR REPLACE INTO `RingtoneFavorites` (`ringtone_id`,`is_favorite`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, RingtoneFavorites value) {
        // bindString rejects null, so a RingtoneFavorites must carry a ringtone id.
        stmt.bindString(1, value.getRingtone_id());
        // Booleans are stored as 1 or 0.
        stmt.bindLong(2, value.is_favorite() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfCategoryLockState = new EntityInsertionAdapter<CategoryLockState>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CategoryLockState` (`category_id`,`is_locked`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, CategoryLockState value) {
        stmt.bindString(1, value.getCategory_id());
        // is_locked is stored as 1 or 0, but the unlock queries test only whether a row with the
        // category_id exists.
        stmt.bindLong(2, value.is_locked() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfPlayedRingtone = new EntityInsertionAdapter<PlayedRingtone>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // A single column: the row only records that the ringtone was played.
        return "INSERT OR REPLACE INTO `PlayedRingtone` (`ringtone_id`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, PlayedRingtone value) {
        stmt.bindString(1, value.getRingtone_id());
      }
    };
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // order is quoted with backticks because ORDER is an SQL keyword.
        return "INSERT OR REPLACE INTO `Category` (`id`,`image_url`,`lock_type_id`,`number_of_ringtones`,`color`,`order`,`is_featured`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, Category value) {
        // Each text column is bound with bindString, which rejects null, so every Category text
        // field must be set.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getImage_url());
        stmt.bindLong(3, value.getLock_type_id());
        stmt.bindLong(4, value.getNumber_of_ringtones());
        stmt.bindString(5, value.getColor());
        stmt.bindLong(6, value.getOrder());
        // is_featured becomes 1 or 0; the converter below reads any nonzero value back as true.
        stmt.bindLong(7, value.is_featured() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfCategoryName = new EntityInsertionAdapter<CategoryName>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Binding indexes follow this column list: language 1, catId 2, catName 3.
        return "INSERT OR REPLACE INTO `CategoryName` (`language`,`catId`,`catName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, CategoryName value) {
        stmt.bindString(1, value.getLanguage());
        stmt.bindString(2, value.getCatId());
        stmt.bindString(3, value.getCatName());
      }
    };
    this.__insertionAdapterOfRingtone = new EntityInsertionAdapter<Ringtone>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Eleven placeholders, matched by the eleven binds below in the same order.
        return "INSERT OR REPLACE INTO `Ringtone` (`id`,`cat_id`,`name`,`ringtone_url`,`image_url`,`artistName`,`artistImageUrl`,`albumName`,`albumImageUrl`,`ringtoneDuration`,`listNumberIndicator`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, Ringtone value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getCat_id());
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getRingtone_url());
        stmt.bindString(5, value.getImage_url());
        stmt.bindString(6, value.getArtistName());
        stmt.bindString(7, value.getArtistImageUrl());
        stmt.bindString(8, value.getAlbumName());
        stmt.bindString(9, value.getAlbumImageUrl());
        stmt.bindString(10, value.getRingtoneDuration());
        // listNumberIndicator is the column every ringtone list query sorts by.
        stmt.bindLong(11, value.getListNumberIndicator());
      }
    };
    this.__deletionAdapterOfRingtoneFavorites = new EntityDeletionOrUpdateAdapter<RingtoneFavorites>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The favorite row is found by ringtone_id alone; is_favorite plays no part in the delete.
        return "DELETE FROM `RingtoneFavorites` WHERE `ringtone_id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, RingtoneFavorites value) {
        stmt.bindString(1, value.getRingtone_id());
      }
    };
    this.__deletionAdapterOfCategoryLockState = new EntityDeletionOrUpdateAdapter<CategoryLockState>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Removing the row by category_id returns the category to locked for the unlock queries.
        return "DELETE FROM `CategoryLockState` WHERE `category_id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, CategoryLockState value) {
        stmt.bindString(1, value.getCategory_id());
      }
    };
    // Fixed SQL without arguments, so one compiled statement serves every call.
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Category";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM CategoryName";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRingtones = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Ringtone";
        return _query;
      }
    };
    this.__preparedStmtOfSetPremiumCatsCatsAsRewarded = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder takes the new lock type and the second the one being replaced;
        // setPremiumCatsCatsAsRewarded binds them in that order.
        final String _query = "UPDATE Category SET lock_type_id = ? WHERE lock_type_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertFavoriteRingtone(final RingtoneFavorites ringtoneFavorites,
      final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the callable in a transaction context; the caller
    // suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Without setTransactionSuccessful, endTransaction rolls back, so an exception from the
        // insert leaves no partial write.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRingtoneFavorites.insert(ringtoneFavorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCategoryLockState(final CategoryLockState categoryLockState,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryLockState.insert(categoryLockState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertPlayedRingtone(final PlayedRingtone playedRingtone) {
    // A blocking write must not run inside a suspending Room transaction, and Room checks this
    // before starting.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayedRingtone.insert(playedRingtone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllData(final List<Category> listOfCategories,
      final List<CategoryName> listOfCategoryNames, final List<Ringtone> listOfRingtones) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the three lists: either all rows are stored or none.
    __db.beginTransaction();
    try {
      // Categories go in first, then their names, then ringtones; an empty list adds no rows.
      __insertionAdapterOfCategory.insert(listOfCategories);
      __insertionAdapterOfCategoryName.insert(listOfCategoryNames);
      __insertionAdapterOfRingtone.insert(listOfRingtones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteFavoriteRingtone(final RingtoneFavorites ringtoneFavorites,
      final Continuation<? super Unit> $completion) {
    // Runs in a transaction context like the inserts; a delete that matches nothing still commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes the row matching the key; when none matches, nothing changes and no
          // error is raised.
          __deletionAdapterOfRingtoneFavorites.handle(ringtoneFavorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCategoryLockState(final CategoryLockState categoryLockState,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // After this delete the unlock queries report the category as locked again, and
          // observers of isCategoryUnlocked are notified.
          __deletionAdapterOfCategoryLockState.handle(categoryLockState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllData() {
    // The DAO's own body runs inside one transaction, so the three deletes commit together.
    __db.beginTransaction();
    try {
      // super.deleteAllData calls the three delete methods overridden below; their own begin and
      // end nest inside this outer transaction, so nothing is committed before this block ends.
      CategoryDAO_Impl.super.deleteAllData();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategories() {
    // Deletes every Category row through the shared statement, in a transaction of its own.
    __executeShared(__preparedStmtOfDeleteAllCategories);
  }

  @Override
  public void deleteAllCategoryNames() {
    __executeShared(__preparedStmtOfDeleteAllCategoryNames);
  }

  @Override
  public void deleteAllRingtones() {
    __executeShared(__preparedStmtOfDeleteAllRingtones);
  }

  @Override
  public void setPremiumCatsCatsAsRewarded(final int premiumLockType, final int videoLockType) {
    // Checked before any statement is acquired, so misuse fails without taking the shared
    // statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPremiumCatsCatsAsRewarded.acquire();
    int _argIndex = 1;
    // With the defaults premium 2 and video 1, the statement runs as UPDATE Category SET
    // lock_type_id = 1 WHERE lock_type_id = 2.
    _stmt.bindLong(_argIndex, videoLockType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, premiumLockType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally block, so the shared statement is returned even when the update
      // throws.
      __preparedStmtOfSetPremiumCatsCatsAsRewarded.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CategoryFullData>> getAllCategories(final String appLocalization) {
    // is_unlocked is computed per row, 1 when the category id appears in CategoryLockState and 0
    // otherwise, and the converter passes it as CategoryFullData's third argument.
    final String _sql = "SELECT *, Category.id IN (SELECT category_id FROM CategoryLockState) AS is_unlocked FROM Category INNER JOIN CategoryName ON Category.id = CategoryName.catId WHERE CategoryName.language = ? ORDER BY Category.`order`";
    // The LiveData queries again when Category, CategoryName or CategoryLockState changes, so
    // unlocking a category refreshes this list.
    return __categoryFullDataLiveData(_sql, appLocalization);
  }

  @Override
  public String getFirstCatIDForUnlockingOnVideo(final int videoLockType) {
    final String _sql = "SELECT id FROM Category WHERE lock_type_id = ? AND id NOT IN (SELECT category_id FROM CategoryLockState) ORDER BY `order` LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoLockType);
    // LIMIT 1 yields at most one id; with no matching category the cursor is empty and null comes
    // back.
    return __queryString(_statement);
  }

  @Override
  public LiveData<List<CategoryFullData>> getMPCategories(final String appLocalization) {
    // This query has no is_unlocked column, so the converter finds index -1 and every featured
    // category gets false as its third argument.
    final String _sql = "SELECT * FROM Category INNER JOIN CategoryName ON Category.id = CategoryName.catId WHERE CategoryName.language = ? AND Category.is_featured ORDER BY Category.`order`";
    return __categoryFullDataLiveData(_sql, appLocalization);
  }

  @Override
  public CategoryFullData getCategoryById(final String categoryID, final String appLocalization) {
    // Category.id is bound first and the language second, matching the placeholder order.
    final String _sql = "SELECT * FROM Category INNER JOIN CategoryName ON Category.id = CategoryName.catId WHERE Category.id = ? AND CategoryName.language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryID);
    _argIndex = 2;
    _statement.bindString(_argIndex, appLocalization);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, and the finally block closes the cursor and releases
    // the statement.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; null when the category has no name in that language.
      return _cursor.moveToFirst() ? __entityCursorConverter_CategoryFullData(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RingtoneFullData>> getAllRingtonesById(final String categoryId) {
    // The LEFT JOIN keeps ringtones that are not favorites: their RingtoneFavorites.ringtone_id is
    // NULL, so favorite_is_favorite is 0, while favorite_ringtone_id is the ringtone's own id and
    // never NULL.
    final String _sql = "SELECT Ringtone.*, Ringtone.id AS favorite_ringtone_id, RingtoneFavorites.ringtone_id IS NOT NULL AS favorite_is_favorite FROM Ringtone LEFT JOIN RingtoneFavorites ON Ringtone.id = RingtoneFavorites.ringtone_id WHERE Ringtone.cat_id = ? ORDER BY Ringtone.listNumberIndicator";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    // Observed tables are Ringtone and RingtoneFavorites, so adding or removing a favorite emits
    // the list again.
    return __ringtoneFullDataLiveData(_statement);
  }

  @Override
  public LiveData<String> getCategoryNameInEnglishLiveData(final String categoryId,
      final String language) {
    final String _sql = "SELECT catName FROM CategoryName WHERE catId = ? AND language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    // Only CategoryName is observed; the value is null when no row matches or catName is NULL.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CategoryName"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement lives as long as the LiveData's callable, which may run many times, so it
        // is released only when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public String getCategoryNameInEnglish(final String categoryId, final String language) {
    final String _sql = "SELECT catName FROM CategoryName WHERE catId = ? AND language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    return __queryString(_statement);
  }

  @Override
  public LiveData<List<RingtoneFullData>> getFavorites() {
    // The literal 1 marks every row as a favorite; the INNER JOIN drops favorites whose ringtone
    // row is gone, as after deleteAllData, which keeps RingtoneFavorites.
    final String _sql = "SELECT Ringtone.*, Ringtone.id AS favorite_ringtone_id, 1 AS favorite_is_favorite FROM RingtoneFavorites INNER JOIN Ringtone ON Ringtone.id = RingtoneFavorites.ringtone_id ORDER BY Ringtone.listNumberIndicator";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __ringtoneFullDataLiveData(_statement);
  }

  @Override
  public Object isFavorite(final String ringtoneId, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT * FROM RingtoneFavorites WHERE ringtone_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ringtoneId);
    // The signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not run in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // EXISTS yields one row holding 0 or 1; nonzero means a favorite.
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
          // Released here because this statement serves a single call.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<Boolean> isCategoryUnlocked(final String categoryId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM CategoryLockState WHERE category_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    // Emits again whenever CategoryLockState changes, such as after insertCategoryLockState or
    // deleteCategoryLockState.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CategoryLockState"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // The callable runs again on each table change while the LiveData is active; the cursor is
        // closed every run but the statement is kept.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean isCategoryUnlockedBooleanType(final String categoryId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM CategoryLockState WHERE category_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    // EXISTS gives 0 or 1, turned into a boolean.
    return __queryInt(_statement) != 0;
  }

  @Override
  public int getCategoryLockType(final String categoryId) {
    final String _sql = "SELECT lock_type_id FROM Category WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    // __queryInt returns 0 when no category has that id, so callers get 0 rather than a lock type
    // for an unknown id.
    return __queryInt(_statement);
  }

  @Override
  public Category getCategoryByRingtoneId(final String ringtoneID) {
    // Only Category columns are selected, which is all __entityCursorConverter_Category reads;
    // null when the ringtone id is unknown.
    final String _sql = "SELECT Category.* FROM Category INNER JOIN Ringtone ON Category.id = Ringtone.cat_id WHERE Ringtone.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ringtoneID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_Category(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryFullData> searchCategoryNames(final String searchTerm,
      final String appLocalization) {
    final String _sql = "SELECT * FROM Category INNER JOIN CategoryName ON Category.id = CategoryName.catId WHERE CategoryName.language = ? AND CategoryName.catName LIKE '%' || ? || '%' ORDER BY Category.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The language is bound first because its placeholder comes first in the SQL; the term fills
    // the LIKE pattern, and an empty term gives %%, matching every name in that language.
    _statement.bindString(_argIndex, appLocalization);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchTerm);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front, and the loop converts each row in query
      // order.
      final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CategoryFullData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RingtoneFullData> searchRingtones(final String searchTerm) {
    // Same favorite columns as getAllRingtonesById, but searched by name across every category.
    final String _sql = "SELECT Ringtone.*, Ringtone.id AS favorite_ringtone_id, RingtoneFavorites.ringtone_id IS NOT NULL AS favorite_is_favorite FROM Ringtone LEFT JOIN RingtoneFavorites ON Ringtone.id = RingtoneFavorites.ringtone_id WHERE Ringtone.name LIKE '%' || ? || '%' ORDER BY Ringtone.listNumberIndicator";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchTerm);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RingtoneFullData> _result = new ArrayList<RingtoneFullData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_RingtoneFullData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean wasRingtonePlayed(final String rtId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM PlayedRingtone WHERE ringtone_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, rtId);
    // True once insertPlayedRingtone has stored a row for the id.
    return __queryInt(_statement) != 0;
  }

  @Override
  public void setCategoriesAsPremium(final List<String> catIDs, final int premiumLockType) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Category SET lock_type_id = ? WHERE id IN (");
    final int _inputSize = catIDs.size();
    // One placeholder per id, so three ids give IN (?,?,?); because the SQL varies with the list
    // length, it is compiled on each call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    // Index 1 is the lock type; the ids take indexes 2 upward, in list order.
    _stmt.bindLong(_argIndex, premiumLockType);
    _argIndex = 2;
    for (String _item : catIDs) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __executeUpdateDelete(_stmt);
  }

  @Override
  public void setCategoriesAsFeatured(final List<String> catIDs) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Category SET is_featured = 1 WHERE id IN (");
    final int _inputSize = catIDs.size();
    // Here the ids start at index 1, as no other placeholder comes before the list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : catIDs) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __executeUpdateDelete(_stmt);
  }

  // Runs a shared statement in a transaction of its own and returns the statement even when
  // execution throws.
  private void __executeShared(final SharedSQLiteStatement _shared) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = _shared.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  // Used for statements compiled per call; it commits the update in a transaction of its own.
  private void __executeUpdateDelete(final SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row, single-column reads: the first column of the first row, or null / 0 when there
  // is no row.
  private String __queryString(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private int __queryInt(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result gives 0, which the EXISTS callers read as false.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared by getAllCategories and getMPCategories: the language is bound once, and the callable
  // converts every row each time one of the three tables changes.
  private LiveData<List<CategoryFullData>> __categoryFullDataLiveData(final String _sql,
      final String appLocalization) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, appLocalization);
    // false: the callable runs as a plain read, not inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Category","CategoryName","CategoryLockState"}, false, new Callable<List<CategoryFullData>>() {
      @Override
      public List<CategoryFullData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_CategoryFullData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private LiveData<List<RingtoneFullData>> __ringtoneFullDataLiveData(
      final RoomSQLiteQuery _statement) {
    // Shared by getAllRingtonesById and getFavorites, whose statements arrive already bound; it
    // queries again when Ringtone or RingtoneFavorites changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Ringtone","RingtoneFavorites"}, false, new Callable<List<RingtoneFullData>>() {
      @Override
      public List<RingtoneFullData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RingtoneFullData> _result = new ArrayList<RingtoneFullData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_RingtoneFullData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private Category __entityCursorConverter_Category(@NonNull final Cursor cursor) {
    // Columns are looked up by name, and getColumnIndexOrThrow throws when one is missing; in the
    // joins, id is Category.id because CategoryName's columns are language, catId and catName.
    return new Category(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image_url")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "lock_type_id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "number_of_ringtones")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "color")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_featured")) != 0);
  }

  private CategoryFullData __entityCursorConverter_CategoryFullData(@NonNull final Cursor cursor) {
    // The name part comes from the CategoryName columns of the same joined row.
    final CategoryName _tmpCatName = new CategoryName(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "language")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "catId")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "catName")));
    // getColumnIndex returns -1 instead of throwing, so queries without is_unlocked, such as
    // getMPCategories, still convert with false.
    final int _cursorIndexOfIsUnlocked = cursor.getColumnIndex("is_unlocked");
    return new CategoryFullData(__entityCursorConverter_Category(cursor), _tmpCatName,
        _cursorIndexOfIsUnlocked != -1 && cursor.getInt(_cursorIndexOfIsUnlocked) != 0);
  }

  // Ringtone queries select only Ringtone columns plus the two favorite aliases, so names such as
  // image_url are the ringtone's own.
  private RingtoneFullData __entityCursorConverter_RingtoneFullData(@NonNull final Cursor cursor) {
    final Ringtone _tmpRingtone = new Ringtone(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "cat_id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ringtone_url")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image_url")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "artistName")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "artistImageUrl")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "albumName")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "albumImageUrl")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ringtoneDuration")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "listNumberIndicator")));
    // Both favorite values come from the aliases favorite_ringtone_id and favorite_is_favorite,
    // which every ringtone query defines.
    return new RingtoneFullData(_tmpRingtone,
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "favorite_ringtone_id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "favorite_is_favorite")) != 0);
  }

  // No type converters are needed: every column maps directly to a string, an integer or a
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
