/*
 * Rebuilds the single-ringtone screen's navigation arguments from a Bundle. The Bundle must hold
 * one serializable RingtoneFullData under the key "ringtoneFullData".
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import java.lang.IllegalArgumentException
import kotlin.jvm.JvmStatic

public data class SingleRingtoneFragmentArgs(
  public val ringtoneFullData: RingtoneFullData
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SingleRingtoneFragmentArgs {
      // The class loader is set first so that getSerializable can resolve the app's own class when
      // it reads the value.
      bundle.setClassLoader(SingleRingtoneFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("ringtoneFullData")) {
        throw IllegalArgumentException("Required argument \"ringtoneFullData\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but holds null fails here, with a message separate from the
      // missing-key case.
      val __ringtoneFullData = bundle.getSerializable("ringtoneFullData") as RingtoneFullData?
          ?: throw IllegalArgumentException("Argument \"ringtoneFullData\" is marked as non-null but was passed a null value.")
      return SingleRingtoneFragmentArgs(__ringtoneFullData)
    }
  }
}
