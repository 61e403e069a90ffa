/*
 * Declares the reads and writes of the ringtones database for Room to implement. Categories carry
 * a lock type and an order, with names per language in CategoryName and ringtones linked by
 * cat_id. A row in CategoryLockState marks a category unlocked, RingtoneFavorites marks favorites
 * and PlayedRingtone records plays. LiveData reads emit again when their tables change, while the
 * plain reads and writes block the calling thread.
 */
package com.landetor.core.database.ringtones

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData

/**
 * Queries of the ringtones database. Lock types are CategoryLockTypeEnum values: 1 video lock,
 * 2 premium (their defaults below). Writes the UI makes from the main thread are suspend.
 */
@Dao
abstract class CategoryDAO {

    /**
     * One row per category that has a name in the given language, in Category.order; a category
     * without such a name is left out.
     */
    @Query("SELECT * FROM Category INNER JOIN CategoryName ON Category.id = CategoryName.catId WHERE CategoryName.language = :appLocalization ORDER BY Category.`order`")
    abstract fun getAllCategories(appLocalization: String): LiveData<List<CategoryFullData>>

    /**
     * The first video-locked category by order that still has no lock-state row; null once every
     * one is unlocked or none is video-locked.
     */
    @Query("SELECT id FROM Category WHERE lock_type_id = :videoLockType AND id NOT IN (SELECT category_id FROM CategoryLockState) ORDER BY `order` LIMIT 1")
    abstract fun getFirstCatIDForUnlockingOnVideo(videoLockType: Int = 1): String?

    @Query("SELECT * FROM Category INNER JOIN CategoryName ON Category.id = CategoryName.catId WHERE CategoryName.language = :appLocalization AND Category.is_featured ORDER BY Category.`order`")
    abstract fun getMPCategories(appLocalization: String): LiveData<List<CategoryFullData>>

    /**
     * Null when the id is unknown or has no name in that language, since the join is an inner one.
     */
    @Query("SELECT * FROM Category INNER JOIN CategoryName ON Category.id = CategoryName.catId WHERE Category.id = :categoryID AND CategoryName.language = :appLocalization")
    abstract fun getCategoryById(categoryID: String, appLocalization: String): CategoryFullData?

    @Query("SELECT Ringtone.*, Ringtone.id AS favorite_ringtone_id, RingtoneFavorites.ringtone_id IS NOT NULL AS favorite_is_favorite FROM Ringtone LEFT JOIN RingtoneFavorites ON Ringtone.id = RingtoneFavorites.ringtone_id WHERE Ringtone.cat_id = :categoryId ORDER BY Ringtone.listNumberIndicator")
    abstract fun getAllRingtonesById(categoryId: String): LiveData<List<RingtoneFullData>>

    /**
     * language defaults to en but any code may be passed; the value is null when no such name row
     * exists.
     */
    @Query("SELECT catName FROM CategoryName WHERE catId = :categoryId AND language = :language")
    abstract fun getCategoryNameInEnglishLiveData(categoryId: String, language: String = "en"): LiveData<String?>

    @Query("SELECT catName FROM CategoryName WHERE catId = :categoryId AND language = :language")
    abstract fun getCategoryNameInEnglish(categoryId: String, language: String = "en"): String?

    @Query("SELECT Ringtone.*, Ringtone.id AS favorite_ringtone_id, 1 AS favorite_is_favorite FROM RingtoneFavorites INNER JOIN Ringtone ON Ringtone.id = RingtoneFavorites.ringtone_id ORDER BY Ringtone.listNumberIndicator")
    abstract fun getFavorites(): LiveData<List<RingtoneFullData>>

    /**
     * REPLACE makes marking a favorite twice harmless: a conflicting row is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFavoriteRingtone(ringtoneFavorites: RingtoneFavorites)

    @Delete
    abstract suspend fun deleteFavoriteRingtone(ringtoneFavorites: RingtoneFavorites)

    @Query("SELECT EXISTS(SELECT * FROM RingtoneFavorites WHERE ringtone_id = :ringtoneId)")
    abstract suspend fun isFavorite(ringtoneId: String): Boolean

    /**
     * Deleting the lock-state row locks the category again.
     */
    @Delete
    abstract suspend fun deleteCategoryLockState(categoryLockState: CategoryLockState)

    /**
     * Inserting a row unlocks the category; on a key conflict the old row is replaced instead of
     * the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCategoryLockState(categoryLockState: CategoryLockState)

    /**
     * True while the category is unlocked (a lock-state row exists).
     */
    @Query("SELECT EXISTS(SELECT * FROM CategoryLockState WHERE category_id = :categoryId)")
    abstract fun isCategoryUnlocked(categoryId: String): LiveData<Boolean>

    /**
     * Blocking form of isCategoryUnlocked, for callers off the main thread.
     */
    @Query("SELECT EXISTS(SELECT * FROM CategoryLockState WHERE category_id = :categoryId)")
    abstract fun isCategoryUnlockedBooleanType(categoryId: String): Boolean

    /**
     * Returns 0 when no category has that id.
     */
    @Query("SELECT lock_type_id FROM Category WHERE id = :categoryId")
    abstract fun getCategoryLockType(categoryId: String): Int

    /**
     * Null when the ringtone id is unknown or its category row is missing.
     */
    @Query("SELECT Category.* FROM Category INNER JOIN Ringtone ON Category.id = Ringtone.cat_id WHERE Ringtone.id = :ringtoneID")
    abstract fun getCategoryByRingtoneId(ringtoneID: String): Category?

    @Query("SELECT * FROM Category INNER JOIN CategoryName ON Category.id = CategoryName.catId WHERE CategoryName.language = :appLocalization AND CategoryName.catName LIKE '%' || :searchTerm || '%' ORDER BY Category.`order`")
    abstract fun searchCategoryNames(searchTerm: String, appLocalization: String): List<CategoryFullData>

    /**
     * The term is wrapped in % on both sides, so an empty term returns every ringtone; % and _
     * inside the term also act as LIKE wildcards.
     */
    @Query("SELECT Ringtone.*, Ringtone.id AS favorite_ringtone_id, RingtoneFavorites.ringtone_id IS NOT NULL AS favorite_is_favorite FROM Ringtone LEFT JOIN RingtoneFavorites ON Ringtone.id = RingtoneFavorites.ringtone_id WHERE Ringtone.name LIKE '%' || :searchTerm || '%' ORDER BY Ringtone.listNumberIndicator")
    abstract fun searchRingtones(searchTerm: String): List<RingtoneFullData>

    /**
     * Records a play; REPLACE keeps a repeated play from failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPlayedRingtone(playedRingtone: PlayedRingtone)

    @Query("SELECT EXISTS(SELECT * FROM PlayedRingtone WHERE ringtone_id = :rtId)")
    abstract fun wasRingtonePlayed(rtId: String): Boolean

    /**
     * Stores all three lists in one transaction, and REPLACE overwrites rows whose keys already
     * exist, so it can refill the tables after deleteAllData or write over them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllData(
        listOfCategories: List<Category>,
        listOfCategoryNames: List<CategoryName>,
        listOfRingtones: List<Ringtone>
    )

    /**
     * Clears the list content; favorites, lock states and played ringtones stay.
     */
    @Transaction
    open fun deleteAllData() {
        // The three deletes commit together through the surrounding transaction.
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllRingtones()
    }

    @Query("DELETE FROM Category")
    abstract fun deleteAllCategories()

    @Query("DELETE FROM CategoryName")
    abstract fun deleteAllCategoryNames()

    @Query("DELETE FROM Ringtone")
    abstract fun deleteAllRingtones()

    /**
     * Sets lock type 2, premium by default, on each listed id; ids not in the table change
     * nothing.
     */
    @Query("UPDATE Category SET lock_type_id = :premiumLockType WHERE id IN (:catIDs)")
    abstract fun setCategoriesAsPremium(catIDs: List<String>, premiumLockType: Int = 2)

    /**
     * Only sets the flag; nothing here clears it, so a featured category stays featured until its
     * row is replaced.
     */
    @Query("UPDATE Category SET is_featured = 1 WHERE id IN (:catIDs)")
    abstract fun setCategoriesAsFeatured(catIDs: List<String>)

    /**
     * With the defaults, every category of lock type 2 becomes lock type 1, so all premium
     * categories turn video-locked.
     */
    @Query("UPDATE Category SET lock_type_id = :videoLockType WHERE lock_type_id = :premiumLockType")
    abstract fun setPremiumCatsCatsAsRewarded(premiumLockType: Int = 2, videoLockType: Int = 1)
}
