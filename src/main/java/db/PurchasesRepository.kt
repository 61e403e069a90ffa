/*
 * Exposes stored purchases through PurchaseDao: a LiveData list fetched once at construction for
 * observers, plus suspend calls that pass inserts, deletes and the pending-items query straight to
 * the DAO.
 */
package db

import android.content.Context
import androidx.lifecycle.LiveData
import com.landetor.core.inapp.billing.db.PurchaseDao
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PurchasesRepository @Inject constructor(@ApplicationContext val context: Context, val purchaseDao: PurchaseDao) {


    // Observed LiveData will notify the observer when the data has changed.
    val allPurchasedItems: LiveData<List<PurchaseObject>> = purchaseDao.getAllPurchasedItems()


    suspend fun insert(purchaseObject: PurchaseObject) {
        purchaseDao.insert(purchaseObject)
    }

    suspend fun deleteAll() {
        purchaseDao.deleteAll()
    }

    /**
     * Removal is keyed by the SKU string alone; the DAO decides which rows match.
     */
    suspend fun deletePurchaseWithSku(skuToDelete: String) {
        purchaseDao.deletePurchaseWithSku(skuToDelete)
    }

    suspend fun getAllPendingItemsList(): List<PurchaseObject> {
        return purchaseDao.getAllPendingItems()
    }

}
