/*
 * Room access to purchases_table: inserts replace a row with the same primary key, and reads
 * filter on purchaseState.
 */
package com.landetor.core.inapp.billing.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import db.PurchaseObject

/**
 * Purchase states are Play Billing's Purchase.PurchaseState values: 1 purchased, 2 pending.
 */
@Dao
interface PurchaseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(word: PurchaseObject)

    @Query("DELETE FROM purchases_table")
    fun deleteAll()

    @Query("DELETE FROM purchases_table WHERE skuID = :skuToDelete")
    fun deletePurchaseWithSku(skuToDelete: String)

    /**
     * Room reruns this query and emits a new list whenever the table changes.
     */
    @Query("SELECT * FROM  purchases_table WHERE purchaseState = :purchasedState")
    fun getAllPurchasedItems(purchasedState: Int = 1): LiveData<List<PurchaseObject>>

    /**
     * Runs on the calling thread, which Room rejects on the main thread unless the database allows
     * it.
     */
    @Query("SELECT * FROM  purchases_table WHERE purchaseState = :pendingState")
    fun getAllPendingItems(pendingState: Int = 2): List<PurchaseObject>
}
