/*
 * Builds the navigation action from favorites to the single-ringtone screen, carrying the chosen
 * ringtone in the arguments bundle.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.R
import java.io.Serializable
import kotlin.Int

/**
 * Only the companion factory creates the action; the class itself cannot be instantiated.
 */
public class FavoritesFragmentDirections private constructor() {
  private data class ActionFavoritesFragmentToSingleRingtoneFragment2(
    public val ringtoneFullData: RingtoneFullData
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_favoritesFragment_to_singleRingtoneFragment2

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The cast throws ClassCastException unless the passed RingtoneFullData is Serializable.
      result.putSerializable("ringtoneFullData", this.ringtoneFullData as Serializable)
      return result
    }
  }

  public companion object {
    public fun actionFavoritesFragmentToSingleRingtoneFragment2(ringtoneFullData: RingtoneFullData):
        NavDirections = ActionFavoritesFragmentToSingleRingtoneFragment2(ringtoneFullData)
  }
}
