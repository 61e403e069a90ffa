/*
 * Lists the language names from LanguageUtils. Tapping one stores that entry's short code under
 * CHOSEN_LANGUAGE_KEY in the package-named preferences, then posts whether the code differs from
 * the current locale.
 */
package com.landetor.classes.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.landetor.classes.R
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.Utils
import com.landetor.core.utils.language.LanguageUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's languages. A choice is stored where MainActivity.attachBaseContext reads it; MainActivity
 * then goes back and, when the language changed, recreates itself in it.
 */
@AndroidEntryPoint
class LanguagesFragment : Hilt_LanguagesFragment(R.layout.fragment_languages) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val languages = LanguageUtils.getLanguageList()
        val list = view.findViewById<ListView>(R.id.languages_list)
        list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, languages.map { it.name })
        // The position indexes the same list the adapter was built from, so each name stays paired
        // with its code.
        list.setOnItemClickListener { _, _, position, _ -> chooseLanguage(languages[position].shortName) }
    }

    private fun chooseLanguage(code: String) {
        val context = requireContext()
        // Compared before saving. For example, picking the current locale's code posts false.
        val needToRestart = code != Utils.GetCurrentLocale(context)
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putString("CHOSEN_LANGUAGE_KEY", code).apply()
        UserSettings.userLanguageSelectionLiveData.postValue(needToRestart)
    }
}
