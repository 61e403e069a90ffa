/*
 * Room database with one table of PurchaseObject rows, read and written through PurchaseDao.
 */
package db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.inapp.billing.db.PurchaseDao

@Database(entities = [PurchaseObject::class], version = 1, exportSchema = false)
abstract class PurchasesDatabase : RoomDatabase() {
    abstract fun purchaseDao(): PurchaseDao
}
