/*
 * Used by both list adapters to match old and new rows during a list update; rows found to be the
 * same are then checked for changed content.
 */
package com.landetor.ringtones.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData

/** Rows of the lists: categories and ringtones by id, native ads by identity. */
internal object ListItemDiff : DiffUtil.ItemCallback<Any>() {
    /**
     * A category and a ringtone with the same id fall to the reference check and so count as
     * different.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
        oldItem is CategoryFullData && newItem is CategoryFullData -> oldItem.id == newItem.id
        oldItem is RingtoneFullData && newItem is RingtoneFullData -> oldItem.ringtone.id == newItem.ringtone.id
        else -> oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
