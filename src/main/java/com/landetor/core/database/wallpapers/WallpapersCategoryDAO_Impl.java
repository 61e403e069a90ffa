/*
 * Implements WallpapersCategoryDAO over one RoomDatabase. The constructor prepares an insert
 * adapter for each entity and a reusable DELETE statement for each table, all tied to that
 * database. insertAllData runs the three adapters inside one transaction. Each single-table delete
 * goes through __executeShared, which borrows its statement, runs it in its own transaction and
 * hands it back. deleteAllData wraps the DAO's own body in an outer transaction, so the three
 * per-table transactions nest inside it and last only if the outer one commits.
 */
package com.landetor.core.database.wallpapers;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landetor.core.database.wallpapers.entity.Wallpaper;
import com.landetor.core.database.wallpapers.entity.WallpaperCategory;
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of WallpapersCategoryDAO. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpapersCategoryDAO_Impl extends WallpapersCategoryDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WallpaperCategory> __insertionAdapterOfWallpaperCategory;

  private final EntityInsertionAdapter<WallpaperCategoryName> __insertionAdapterOfWallpaperCategoryName;

  private final EntityInsertionAdapter<Wallpaper> __insertionAdapterOfWallpaper;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWallpapers;

  public WallpapersCategoryDAO_Impl(RoomDatabase database) {
    this.__db = database;
    // Each insert adapter binds and executes its statement once for every element of the list it
    // receives; an empty list inserts nothing.
    this.__insertionAdapterOfWallpaperCategory = new EntityInsertionAdapter<WallpaperCategory>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // `order` is quoted because ORDER is an SQL keyword; bind positions 1 to 6 below follow
        // this column list in the same order.
        return "INSERT OR REPLACE INTO `WallpaperCategory` (`id`,`image_url`,`lock_type_id`,`number_of_wallpapers`,`color`,`order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, WallpaperCategory value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getImage_url());
        stmt.bindLong(3, value.getLock_type_id());
        stmt.bindLong(4, value.getNumber_of_wallpapers());
        stmt.bindString(5, value.getColor());
        stmt.bindLong(6, value.getOrder());
      }
    };
    this.__insertionAdapterOfWallpaperCategoryName = new EntityInsertionAdapter<WallpaperCategoryName>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Replacement keys on the pair (language, catId): storing ("en", "c1") twice keeps only
        // the second name, while ("de", "c1") is a separate row.
        return "INSERT OR REPLACE INTO `WallpaperCategoryName` (`language`,`catId`,`catName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, WallpaperCategoryName value) {
        stmt.bindString(1, value.getLanguage());
        stmt.bindString(2, value.getCatId());
        stmt.bindString(3, value.getCatName());
      }
    };
    this.__insertionAdapterOfWallpaper = new EntityInsertionAdapter<Wallpaper>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // listNumberIndicator is stored exactly as given, so each row keeps the running index it
        // had in the list.
        return "INSERT OR REPLACE INTO `Wallpaper` (`id`,`cat_id`,`name`,`small_image_url`,`big_image_url`,`licence`,`licence_url`,`author`,`author_url`,`listNumberIndicator`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, Wallpaper value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getCat_id());
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getSmall_image_url());
        stmt.bindString(5, value.getBig_image_url());
        stmt.bindString(6, value.getLicence());
        stmt.bindString(7, value.getLicence_url());
        stmt.bindString(8, value.getAuthor());
        stmt.bindString(9, value.getAuthor_url());
        stmt.bindLong(10, value.getListNumberIndicator());
      }
    };
    // The three DELETE statements take no bind arguments, so one compiled statement per table can
    // serve every call.
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WallpaperCategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WallpaperCategoryName";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWallpapers = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Wallpaper";
        return _query;
      }
    };
  }

  @Override
  public void insertAllData(final List<WallpaperCategory> listOfCategories,
      final List<WallpaperCategoryName> listOfCategoryNames, final List<Wallpaper> listOfWallpapers) {
    // Room throws here when the call comes from a coroutine context inherited from a suspending
    // transaction while this thread holds no transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction for the three lists: either all rows are stored or none.
    __db.beginTransaction();
    try {
      // An exception from any of the three adapters skips setTransactionSuccessful, so
      // endTransaction rolls back the rows that earlier adapters already wrote.
      __insertionAdapterOfWallpaperCategory.insert(listOfCategories);
      __insertionAdapterOfWallpaperCategoryName.insert(listOfCategoryNames);
      __insertionAdapterOfWallpaper.insert(listOfWallpapers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    // The DAO's own body runs inside one transaction, so the three deletes commit together.
    __db.beginTransaction();
    try {
      // This runs the Kotlin body, which deletes from each table through a method that begins and
      // ends its own transaction. Here those transactions nest inside this one, so none of them
      // commits alone. If one delete throws, the exception skips setTransactionSuccessful and all
      // three deletes roll back.
      WallpapersCategoryDAO_Impl.super.deleteAllData();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategories() {
    __executeShared(__preparedStmtOfDeleteAllCategories);
  }

  @Override
  public void deleteAllCategoryNames() {
    __executeShared(__preparedStmtOfDeleteAllCategoryNames);
  }

  @Override
  public void deleteAllWallpapers() {
    __executeShared(__preparedStmtOfDeleteAllWallpapers);
  }

  private void __executeShared(final SharedSQLiteStatement _shared) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached statement when it is free and builds a fresh one when another
    // caller is using it, so concurrent deletes never share a statement.
    final SupportSQLiteStatement _stmt = _shared.acquire();
    __db.beginTransaction();
    try {
      // Deleting from an empty table changes nothing but still commits; the returned row count is
      // not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction and sits in finally, so the statement is returned even
      // when the delete or the commit throws.
      _shared.release(_stmt);
    }
  }

  // Empty, since every column maps to String or Int without a type converter;
  // getRequiredTypeConverters in WallpapersDatabase_Impl reads this list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
