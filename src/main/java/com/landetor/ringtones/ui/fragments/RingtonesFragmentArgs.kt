/*
 * Reads a ringtones list's four arguments back from a bundle, throwing IllegalArgumentException
 * when any is missing or a string is null.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException
import kotlin.Int
import kotlin.String
import kotlin.jvm.JvmStatic

public data class RingtonesFragmentArgs(
  public val categoryId: String,
  public val categoryName: String,
  public val numberOfRingtones: Int,
  public val categoryImageUrl: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RingtonesFragmentArgs {
      // Lets the bundle unparcel with this module's class loader.
      bundle.setClassLoader(RingtonesFragmentArgs::class.java.classLoader)
      val __categoryId = requiredString(bundle, "categoryId")
      val __categoryName = requiredString(bundle, "categoryName")
      // Checked apart from the strings because getInt returns 0 for a missing key instead of
      // failing.
      if (!bundle.containsKey("numberOfRingtones")) {
        throw IllegalArgumentException("Required argument \"numberOfRingtones\" is missing and does not have an android:defaultValue")
      }
      val __numberOfRingtones = bundle.getInt("numberOfRingtones")
      val __categoryImageUrl = requiredString(bundle, "categoryImageUrl")
      return RingtonesFragmentArgs(__categoryId, __categoryName, __numberOfRingtones, __categoryImageUrl)
    }

    private fun requiredString(bundle: Bundle, name: String): String {
      if (!bundle.containsKey(name)) {
        throw IllegalArgumentException("Required argument \"$name\" is missing and does not have an android:defaultValue")
      }
      // A key present with a null value still fails, e.g. categoryName put as null.
      return bundle.getString(name)
          ?: throw IllegalArgumentException("Argument \"$name\" is marked as non-null but was passed a null value.")
    }
  }
}
