/*
 * Shows RingtoneFullData rows mixed with native ads. Items of other kinds take the ad type, each
 * type gets its own holder, and binding is skipped when holder and item disagree. Every ringtone
 * holder gets the same view model at creation, and its row listeners call it. getItemAtPosition
 * lets callers read a row without the IndexOutOfBoundsException getItem throws out of range.
 */
package com.landetor.ringtones.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.databinding.RingtoneListItemBinding
import com.landetor.ringtones.ui.adapter.holder.NativeAdViewHolder
import com.landetor.ringtones.ui.adapter.holder.RingtoneViewHolder
import com.landetor.ringtones.ui.interfaces.RingtoneInterfaces

/** Ringtone rows (a category's or the favorites), with native ads among them. */
class RingtonesListAdapter(
    private val viewModel: RingtoneInterfaces.RingtoneListItem,
    private val context: Context,
    adsManager: AdsManager
) : ListAdapter<Any, RecyclerView.ViewHolder>(ListItemDiff) {

    /**
     * Returns null for a position outside the current list, e.g. -1 (RecyclerView.NO_POSITION) or
     * the list's size.
     */
    fun getItemAtPosition(position: Int): Any? = currentList.getOrNull(position)

    override fun getItemViewType(position: Int) = if (getItem(position) is RingtoneFullData) TYPE_RINGTONE else TYPE_AD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_RINGTONE) {
            // The view model is fixed per holder here, not per bind.
            RingtoneViewHolder(RingtoneListItemBinding.inflate(LayoutInflater.from(context), parent, false), viewModel)
        } else {
            NativeAdViewHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is RingtoneViewHolder && item is RingtoneFullData) {
            holder.bind(item)
        } else if (holder is NativeAdViewHolder && item is BaseNativeAd) {
            holder.bind(item)
        }
    }

    private companion object {
        const val TYPE_RINGTONE = 0
        const val TYPE_AD = 1
    }
}
