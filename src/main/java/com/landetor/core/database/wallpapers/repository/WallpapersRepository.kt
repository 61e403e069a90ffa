/*
 * Gives callers suspend functions over WallpapersCategoryDAO. Each one blocks an IO thread for the
 * whole DAO transaction, resumes the caller only after the DAO returns, and rethrows any exception
 * the DAO raises.
 */
package com.landetor.core.database.wallpapers.repository

import android.content.Context
import com.landetor.core.database.wallpapers.WallpapersCategoryDAO
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps WallpapersCategoryDAO; calls move to Dispatchers.IO so callers can suspend from the main
 * thread.
 */
@Singleton
class WallpapersRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val wallpapersCategoryDAO: WallpapersCategoryDAO
) {

    /**
     * The ArrayLists go straight to the DAO as Lists, where all three are stored in one
     * transaction, so a failure leaves none of them stored.
     */
    suspend fun insertAllData(
        listOfCategories: ArrayList<WallpaperCategory>,
        listOfCategoryNames: ArrayList<WallpaperCategoryName>,
        listOfWallpapers: ArrayList<Wallpaper>
    ) {
        withContext(Dispatchers.IO) {
            wallpapersCategoryDAO.insertAllData(listOfCategories, listOfCategoryNames, listOfWallpapers)
        }
    }

    /**
     * Returns once all three tables are empty, or rethrows with none of the deletes kept.
     */
    suspend fun deleteAllData() {
        withContext(Dispatchers.IO) { wallpapersCategoryDAO.deleteAllData() }
    }
}
