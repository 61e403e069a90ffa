/*
 * Builds a context whose resources use a given locale. It sets that locale on the source context's
 * configuration, creates a configuration context from it, and wraps the result in a plain Android
 * ContextWrapper.
 */
package com.landetor.classes.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import java.util.Locale

class ContextWrapper(base: Context) : android.content.ContextWrapper(base) {

	companion object {
		fun wrap(context: Context, newLocale: Locale): android.content.ContextWrapper {
			val res: Resources = context.resources
			val configuration: Configuration = res.configuration
			// API 24 and later take a locale list, while older versions set a single locale.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				configuration.setLocales(LocaleList(newLocale))
			} else {
				configuration.setLocale(newLocale)
			}
			val configurationContext: Context = context.createConfigurationContext(configuration)
			return android.content.ContextWrapper(configurationContext)
		}
	}
}
