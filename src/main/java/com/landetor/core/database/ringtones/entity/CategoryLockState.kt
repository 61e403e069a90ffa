package com.landetor.core.database.ringtones.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row exists only while the category is unlocked.
 */
@Entity
data class CategoryLockState(
    @PrimaryKey val category_id: String,
    val is_locked: Boolean
)
