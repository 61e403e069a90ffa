/*
 * Forwards ringtone and category reads and writes to one CategoryDAO. Most calls are wrapped in
 * withContext(Dispatchers.IO), so a coroutine on the main thread can call them without blocking
 * it. The repository keeps no state of its own beyond the injected context and DAO. Reads pass
 * along a localization string when the DAO query needs one. Favorite and lock flags become entity
 * rows that are either inserted or deleted. The bulk methods load, clear or re-tag whole sets of
 * categories.
 */
package com.landetor.core.database.ringtones.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.landetor.core.database.ringtones.CategoryDAO
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hilt's singleton scope gives every injection point the same instance and so the same DAO.
 */
@Singleton
class RingtonesRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val categoryDAO: CategoryDAO
) {

    /**
     * Return types throughout are inferred from the DAO methods, so changing a DAO signature
     * changes this public API too.
     */
    suspend fun getAllCategories(appLocalization: String) =
        withContext(Dispatchers.IO) { categoryDAO.getAllCategories(appLocalization) }

    suspend fun getFirstCatIDForUnlockingOnVideo() =
        withContext(Dispatchers.IO) { categoryDAO.getFirstCatIDForUnlockingOnVideo() }

    suspend fun getMPCategories(appLocalization: String) =
        withContext(Dispatchers.IO) { categoryDAO.getMPCategories(appLocalization = appLocalization) }

    suspend fun getCategoryById(categoryID: String, appLocalization: String) =
        withContext(Dispatchers.IO) {
            categoryDAO.getCategoryById(
                categoryID = categoryID,
                appLocalization = appLocalization
            )
        }

    suspend fun getAllRingtonesById(categoryId: String) =
        withContext(Dispatchers.IO) { categoryDAO.getAllRingtonesById(categoryId = categoryId) }

    suspend fun getCategoryNameInEnglishLiveData(categoryId: String) =
        withContext(Dispatchers.IO) {
            categoryDAO.getCategoryNameInEnglishLiveData(
                categoryId
            )
        }

    suspend fun getCategoryNameInEnglish(categoryId: String) =
        withContext(Dispatchers.IO) { categoryDAO.getCategoryNameInEnglish(categoryId) }

    suspend fun getFavorites() = withContext(Dispatchers.IO) { categoryDAO.getFavorites() }

    /**
     * A ringtone is marked favorite by whether a RingtoneFavorites row exists: true inserts the
     * entity and false deletes the matching one. This method runs on the caller's dispatcher
     * because it is not wrapped in withContext.
     */
    suspend fun updateFavRingtone(isFavorite: Boolean, ringtoneId: String) {
        val entity = RingtoneFavorites(ringtoneId, isFavorite)
        if (isFavorite) {
            categoryDAO.insertFavoriteRingtone(entity)
        } else {
            categoryDAO.deleteFavoriteRingtone(entity)
        }
    }

    /**
     * Like updateFavRingtone, this method calls the DAO on the caller's dispatcher instead of
     * switching to IO.
     */
    suspend fun isFavorite(ringtoneId: String) = categoryDAO.isFavorite(ringtoneId)

    /**
     * The flag maps inversely to the stored row: isLocked = true deletes the CategoryLockState row
     * and false inserts it. Passing false is therefore what records a row for categoryId. This
     * method also runs on the caller's dispatcher.
     */
    suspend fun updateCategoryLockState(categoryId: String, isLocked: Boolean) {
        val entity = CategoryLockState(categoryId, isLocked)
        if (isLocked)
            categoryDAO.deleteCategoryLockState(entity)
        else
            categoryDAO.insertCategoryLockState(entity)
    }

    suspend fun isCategoryUnlocked(categoryId: String) =
        withContext(Dispatchers.IO) { categoryDAO.isCategoryUnlocked(categoryId) }

    /**
     * This is a second form of the unlock check. Whatever result type it has comes straight from
     * the DAO.
     */
    suspend fun isCategoryUnlockedBooleanType(categoryId: String) =
        withContext(Dispatchers.IO) { categoryDAO.isCategoryUnlockedBooleanType(categoryId) }

    suspend fun getCategoryLockType(categoryId: String) =
        withContext(Dispatchers.IO) { categoryDAO.getCategoryLockType(categoryId) }

    suspend fun getCategoryByRingtoneId(ringtoneID: String) =
        withContext(Dispatchers.IO) { categoryDAO.getCategoryByRingtoneId(ringtoneID) }

    suspend fun SearchCategoryNames(searchTerm: String, appLocalization: String) =
        withContext(Dispatchers.IO) {
            categoryDAO.searchCategoryNames(
                searchTerm = searchTerm,
                appLocalization = appLocalization
            )
        }


    suspend fun SearchRingtones(searchTerm: String) =
        withContext(Dispatchers.IO) { categoryDAO.searchRingtones(searchTerm) }


    suspend fun insertPlayedRingtone(playedRingtone: PlayedRingtone) {
        withContext(Dispatchers.IO) { categoryDAO.insertPlayedRingtone(playedRingtone) }
    }

    /**
     * The explicit Boolean return type pins this method's signature even if the DAO's inferred
     * type changes.
     */
    suspend fun wasRingtonePlayed(rtId: String): Boolean =
        withContext(Dispatchers.IO) { categoryDAO.wasRingtonePlayed(rtId) }


    /**
     * All three lists go to the DAO in a single call, so the DAO's handling applies to categories,
     * names and ringtones together. For example, an empty ringtone list is still passed along with
     * non-empty category lists.
     */
    suspend fun insertAllData(
        listOfCategories: ArrayList<Category>, listOfCategoryNames: ArrayList<CategoryName>,
        listOfRingtones: ArrayList<Ringtone>
    ) {
        withContext(Dispatchers.IO) {
            categoryDAO.insertAllData(
                listOfCategories = listOfCategories,
                listOfCategoryNames = listOfCategoryNames,
                listOfRingtones = listOfRingtones
            )
        }
    }

    suspend fun deleteAllData(){
        withContext(Dispatchers.IO) { categoryDAO.deleteAllData() }
    }

    /**
     * The IDs are forwarded as given, so an empty list still reaches the DAO call.
     */
    suspend fun setCategoriesAsPremium(catIDs: List<String>){
        withContext(Dispatchers.IO){ categoryDAO.setCategoriesAsPremium(catIDs) }
    }

    suspend fun setCategoriesAsFeatured(catIDs: List<String>){
        withContext(Dispatchers.IO){ categoryDAO.setCategoriesAsFeatured(catIDs) }
    }

    /**
     * The method takes no arguments, so the DAO query alone decides which categories it changes.
     */
    suspend fun setPremiumCatsCatsAsRewarded(){
        withContext(Dispatchers.IO){ categoryDAO.setPremiumCatsCatsAsRewarded() }
    }

}
