/*
 * Implements PurchaseDao with Room over purchases_table, whose rows hold skuID, timeOfPurchase and
 * purchaseState. insert and both deletes run inside an explicit transaction that commits only if
 * setTransactionSuccessful runs before endTransaction. insert uses INSERT OR REPLACE. Both deletes
 * reuse shared compiled statements, which are acquired, bound, run and then released. Both reads
 * filter on purchaseState and map each cursor row to a PurchaseObject. One read returns LiveData
 * that reruns the query when the table is invalidated. The other runs once on the caller's thread.
 */
package com.landetor.core.inapp.billing.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import db.PurchaseObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDao_Impl implements PurchaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchaseObject> __insertionAdapterOfPurchaseObject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeletePurchaseWithSku;

  public PurchaseDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfPurchaseObject = new EntityInsertionAdapter<PurchaseObject>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `purchases_table` (`skuID`,`timeOfPurchase`,`purchaseState`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseObject value) {
        // A null skuID is bound as SQL NULL rather than as a string. Bind indexes start at 1 and
        // follow the column list in createQuery.
        if (value.getSkuID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSkuID());
        }
        stmt.bindLong(2, value.getTimeOfPurchase());
        // purchaseState is an int and is widened to long for binding.
        stmt.bindLong(3, value.getPurchaseState());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM purchases_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePurchaseWithSku = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM purchases_table WHERE skuID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PurchaseObject word) {
    // Guards this blocking call against use inside a suspending transaction. If the adapter
    // throws, endTransaction runs without the success flag and the insert is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchaseObject.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the shared statement. release() runs in finally, after endTransaction,
    // so the statement returns to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deletePurchaseWithSku(final String skuToDelete) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePurchaseWithSku.acquire();
    // In SQL, skuID = NULL is never true, so a null argument deletes no rows.
    if (skuToDelete == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, skuToDelete);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePurchaseWithSku.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PurchaseObject>> getAllPurchasedItems(final int purchasedState) {
    final String _sql = "SELECT * FROM  purchases_table WHERE purchaseState = ?";
    // Takes a pooled query with one argument slot. It is not released after one run because call()
    // reuses it on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purchasedState);
    // The false flag means the query does not run inside a transaction. call() runs while the
    // LiveData is active and again after each change to purchases_table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"purchases_table"}, false, new Callable<List<PurchaseObject>>() {
      @Override
      public List<PurchaseObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found by name once per run; getColumnIndexOrThrow throws if a
          // column is missing.
          final int _cursorIndexOfSkuID = CursorUtil.getColumnIndexOrThrow(_cursor, "skuID");
          final int _cursorIndexOfTimeOfPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfPurchase");
          final int _cursorIndexOfPurchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseState");
          // The list is sized to the row count. No matching rows gives an empty list, not null.
          final List<PurchaseObject> _result = new ArrayList<PurchaseObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseObject _item;
            final String _tmpSkuID;
            if (_cursor.isNull(_cursorIndexOfSkuID)) {
              _tmpSkuID = null;
            } else {
              _tmpSkuID = _cursor.getString(_cursorIndexOfSkuID);
            }
            final long _tmpTimeOfPurchase;
            _tmpTimeOfPurchase = _cursor.getLong(_cursorIndexOfTimeOfPurchase);
            final int _tmpPurchaseState;
            _tmpPurchaseState = _cursor.getInt(_cursorIndexOfPurchaseState);
            _item = new PurchaseObject(_tmpSkuID,_tmpTimeOfPurchase,_tmpPurchaseState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this callable is garbage collected, because it
        // stays bound for the LiveData's whole life.
        _statement.release();
      }
    });
  }

  @Override
  public List<PurchaseObject> getAllPendingItems(final int pendingState) {
    final String _sql = "SELECT * FROM  purchases_table WHERE purchaseState = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pendingState);
    // Unlike the LiveData read, this runs synchronously and returns a single snapshot. The
    // statement is released right after the cursor closes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSkuID = CursorUtil.getColumnIndexOrThrow(_cursor, "skuID");
      final int _cursorIndexOfTimeOfPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfPurchase");
      final int _cursorIndexOfPurchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseState");
      final List<PurchaseObject> _result = new ArrayList<PurchaseObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchaseObject _item;
        final String _tmpSkuID;
        if (_cursor.isNull(_cursorIndexOfSkuID)) {
          _tmpSkuID = null;
        } else {
          _tmpSkuID = _cursor.getString(_cursorIndexOfSkuID);
        }
        final long _tmpTimeOfPurchase;
        _tmpTimeOfPurchase = _cursor.getLong(_cursorIndexOfTimeOfPurchase);
        final int _tmpPurchaseState;
        _tmpPurchaseState = _cursor.getInt(_cursorIndexOfPurchaseState);
        _item = new PurchaseObject(_tmpSkuID,_tmpTimeOfPurchase,_tmpPurchaseState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps directly to String, long or int.
    return Collections.emptyList();
  }
}
