package com.landetor.core.database.ringtones.entity

import androidx.room.Entity

/**
 * A category's name in one language.
 */
@Entity(primaryKeys = ["language", "catId"])
data class CategoryName(
    val language: String,
    val catId: String,
    val catName: String
)
