/*
 * Declares the Room access to the three wallpaper tables: one call stores categories, their
 * per-language names and wallpapers together, and another empties all three tables as a single
 * unit.
 */
package com.landetor.core.database.wallpapers

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName

@Dao
abstract class WallpapersCategoryDAO {

    /**
     * REPLACE overwrites a row whose primary key already exists, so loading the same list again
     * updates those rows instead of failing on a duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllData(
        listOfCategories: List<WallpaperCategory>,
        listOfCategoryNames: List<WallpaperCategoryName>,
        listOfWallpapers: List<Wallpaper>
    )

    @Transaction
    open fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllWallpapers()
    }

    @Query("DELETE FROM WallpaperCategory")
    abstract fun deleteAllCategories()

    @Query("DELETE FROM WallpaperCategoryName")
    abstract fun deleteAllCategoryNames()

    @Query("DELETE FROM Wallpaper")
    abstract fun deleteAllWallpapers()
}
