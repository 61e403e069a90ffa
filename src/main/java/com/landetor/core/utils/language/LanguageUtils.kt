package com.landetor.core.utils.language

import android.content.Context
import com.landetor.core.utils.Utils

/** The languages the app is offered in; content names fall back to English for the others. */
object LanguageUtils {

    data class Language(val shortName: String, val name: String)

    private val languageList = ArrayList<Language>()

    fun initSupportedAppLanguages() {
        if (languageList.isNotEmpty()) return
        languageList.addAll(
            listOf(
                Language("en", "English"),
                Language("de", "Deutsch"),
                Language("es", "Español"),
                Language("fr", "Français"),
                Language("it", "Italiano"),
                Language("pt", "Português")
            )
        )
    }

    fun getLanguageList(): List<Language> {
        initSupportedAppLanguages()
        return languageList
    }

    /** The name of the chosen (else the device's) language; English when it is not supported. */
    fun returnCurrentLanguageName(context: Context): String {
        val code = Utils.GetCurrentLocale(context)
        return (getLanguageList().find { it.shortName == code } ?: languageList[0]).name
    }
}
