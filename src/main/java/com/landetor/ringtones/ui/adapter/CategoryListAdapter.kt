/*
 * Shows a mixed list of CategoryFullData rows and native ads in a RecyclerView. getItemViewType
 * sorts each item into a category type or an ad type. onCreateViewHolder then inflates a category
 * row or a bare ad container for that type, and onBindViewHolder fills the holder only when holder
 * and item types match. ListItemDiff decides, on each submitted list, which rows moved or changed.
 */
package com.landetor.ringtones.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.ringtones.databinding.CategoryListItemBinding
import com.landetor.ringtones.ui.adapter.holder.NativeAdViewHolder
import com.landetor.ringtones.ui.interfaces.RingtoneInterfaces

/** The categories, with native ads among them; the ads come placed by the fragment. */
class CategoryListAdapter(
    private val context: Context,
    private val viewModel: RingtoneInterfaces.CategoryListItem,
    adsManager: AdsManager
) : ListAdapter<Any, RecyclerView.ViewHolder>(ListItemDiff) {

    class CategoryViewHolder(val binding: CategoryListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Anything that is not a CategoryFullData gets the ad type; onBindViewHolder then binds it
     * only if it is a BaseNativeAd.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is CategoryFullData) TYPE_CATEGORY else TYPE_AD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_CATEGORY) {
            CategoryViewHolder(CategoryListItemBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            NativeAdViewHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is CategoryViewHolder && item is CategoryFullData) {
            holder.binding.category = item
            holder.binding.viewModel = viewModel
            // Applies the category and viewModel at once instead of on the next frame, so the row
            // is measured with its content.
            holder.binding.executePendingBindings()
        } else if (holder is NativeAdViewHolder && item is BaseNativeAd) {
            holder.bind(item)
        }
    }

    private companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_AD = 1
    }
}
