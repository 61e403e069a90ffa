/*
 * Builds the navigation action from a ringtones list to the single-ringtone screen with the tapped
 * ringtone as its argument.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.R
import java.io.Serializable
import kotlin.Int

public class RingtonesFragmentDirections private constructor() {
  private data class ActionRingtonesFragmentToSingleRingtoneFragment(
    public val ringtoneFullData: RingtoneFullData
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_ringtonesFragment_to_singleRingtoneFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Throws ClassCastException if the given RingtoneFullData is not Serializable.
      result.putSerializable("ringtoneFullData", this.ringtoneFullData as Serializable)
      return result
    }
  }

  public companion object {
    /**
     * Each call makes a new action; equal ringtones give equal actions, as it is a data class.
     */
    public fun actionRingtonesFragmentToSingleRingtoneFragment(ringtoneFullData: RingtoneFullData):
        NavDirections = ActionRingtonesFragmentToSingleRingtoneFragment(ringtoneFullData)
  }
}
