package db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored purchase, keyed by product id.
 */
@Entity(tableName = "purchases_table")
data class PurchaseObject(
    @PrimaryKey val skuID: String,
    val timeOfPurchase: Long,
    val purchaseState: Int
)
