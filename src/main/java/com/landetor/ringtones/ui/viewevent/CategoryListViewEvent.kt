/*
 * One event kind: a request to open the given category's ringtones.
 */
package com.landetor.ringtones.ui.viewevent

import com.landetor.core.database.ringtones.relations.CategoryFullData

sealed class CategoryListViewEvent {
    data class OpenCategoryRingtones(val category: CategoryFullData) : CategoryListViewEvent()
}
