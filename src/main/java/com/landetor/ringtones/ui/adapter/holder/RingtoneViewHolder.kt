/*
 * Binds one RingtoneFullData to a ringtone row. It sets the layout's variables and replaces the
 * click listeners on each bind, so a recycled row acts on its new ringtone.
 */
package com.landetor.ringtones.ui.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.databinding.RingtoneListItemBinding
import com.landetor.ringtones.ui.interfaces.RingtoneInterfaces

/** A ringtone row: play/stop, favorite and a tap on the row go to the list's view model. */
class RingtoneViewHolder(
    private val binding: RingtoneListItemBinding,
    private val ringtoneListItem: RingtoneInterfaces.RingtoneListItem
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ringtone: RingtoneFullData) {
        binding.ringtone = ringtone
        binding.ringtoneListItem = ringtoneListItem
        binding.playStopButton.setOnClickListener {
            // The position is read when tapped, not at bind time, so it follows moves; it is
            // RecyclerView.NO_POSITION (-1) if the row is gone.
            ringtoneListItem.playStopSoundsClicked(ringtone.ringtone, bindingAdapterPosition)
        }
        binding.favoriteButton.setOnClickListener { ringtoneListItem.updateFavoriteStateRingtone(ringtone) }
        binding.root.setOnClickListener { ringtoneListItem.RingtoneClickToSinglePage(ringtone) }
        binding.executePendingBindings()
    }
}
