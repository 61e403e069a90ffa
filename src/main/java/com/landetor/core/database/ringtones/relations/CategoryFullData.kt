package com.landetor.core.database.ringtones.relations

import androidx.room.Embedded
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryName

/**
 * A category with its name in the requested language, and whether the user unlocked it (filled
 * by the category list query only). Sorts by the category's order.
 */
data class CategoryFullData(
    @Embedded val category: Category,
    @Embedded val catName: CategoryName,
    val isUnlocked: Boolean = false
) : Comparable<CategoryFullData> {

    val id get() = category.id

    override fun compareTo(other: CategoryFullData) = category.order.compareTo(other.category.order)
}
