package com.landetor.core.database.ringtones.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One ringtone category from the content list. The first six values come from the list; is_featured
 * is set later through CategoryDAO.setCategoriesAsFeatured.
 */
@Entity
data class Category(
    @PrimaryKey val id: String,
    val image_url: String,
    val lock_type_id: Int,
    val number_of_ringtones: Int,
    val color: String,
    val order: Int,
    val is_featured: Boolean = false
)
