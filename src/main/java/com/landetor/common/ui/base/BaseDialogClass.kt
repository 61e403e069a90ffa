/*
 * Base for dialog fragments that inflate one layout resource as their whole view. The DialogTags
 * enum supplies string tags for showing dialogs through a fragment manager, as SettingsViewModel
 * does for the theme dialog.
 */
package com.landetor.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

abstract class BaseDialogClass(private val layoutId: Int): DialogFragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(layoutId, container, false)

	companion object {

		enum class DialogTags {
			SystemThemeDialog,
			DeleteCacheMemory,
			GoPremium,
			RingtoneCredits,
			WallpapersCredits,
			SubscriptionCancel,
			SubscriptionGracePeriod,
			SubscriptionRecovered,
			SubscriptionOnHold,
			CategoryUnlockedDialog,
			UserSubscribedDialog,

		}

	}


}
