/*
 * Builds the navigation action from the categories screen to a category's ringtones list, packing
 * its four values into the arguments bundle.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.landetor.ringtones.R
import kotlin.Int
import kotlin.String

/**
 * Not instantiable; callers use the companion factory.
 */
public class CategoryFragmentDirections private constructor() {
  /**
   * A data class, so two actions with equal values are equal.
   */
  private data class ActionCategoryFragment2ToRingtonesFragment(
    public val categoryId: String,
    public val categoryName: String,
    public val numberOfRingtones: Int,
    public val categoryImageUrl: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_categoryFragment2_to_ringtonesFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys must match what RingtonesFragmentArgs.fromBundle requires, or that call throws
      // IllegalArgumentException.
      result.putString("categoryId", this.categoryId)
      result.putString("categoryName", this.categoryName)
      result.putInt("numberOfRingtones", this.numberOfRingtones)
      result.putString("categoryImageUrl", this.categoryImageUrl)
      return result
    }
  }

  public companion object {
    public fun actionCategoryFragment2ToRingtonesFragment(
      categoryId: String,
      categoryName: String,
      numberOfRingtones: Int,
      categoryImageUrl: String
    ): NavDirections = ActionCategoryFragment2ToRingtonesFragment(categoryId, categoryName,
        numberOfRingtones, categoryImageUrl)
  }
}
