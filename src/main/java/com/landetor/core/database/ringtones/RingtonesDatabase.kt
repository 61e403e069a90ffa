/*
 * Declares the Room database over the six ringtone tables: categories, per-language category
 * names, ringtones, favorites, category lock states and played ringtones. Callers reach all of it
 * through one DAO.
 */
package com.landetor.core.database.ringtones

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites

/**
 * Opening an existing database fails its identity check when entity columns change but version
 * stays 1.
 */
@Database(
    entities = [Category::class, CategoryName::class, Ringtone::class, RingtoneFavorites::class,
        CategoryLockState::class, PlayedRingtone::class],
    version = 1,
    exportSchema = false
)
abstract class RingtonesDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDAO
}
