/*
 * Builds the list of languages the user can pick and decides which one is selected, saving that
 * choice through SharedPrefManager as a side effect. getLanguageList sorts the entries by their
 * localized names. It then picks the saved language, or else the device language, or else English,
 * and moves that choice to the front. getLanguage rebuilds this list and returns the selected
 * entry, so even reading the language can write the preference.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository

import android.content.Context
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.LanguageModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import java.util.Locale

object LanguageRepository {
    fun getLanguageList(context: Context): MutableList<LanguageModel?> {
        val languageList = mutableListOf<LanguageModel?>()
        languageList.addAll(listOf(
            LanguageModel(R.drawable.ic_flag_english, context.getString(R.string.lang_english), "en", false),
            LanguageModel(R.drawable.ic_flag_spanish, context.getString(R.string.lang_spanish), "es", false),
            LanguageModel(R.drawable.ic_flag_german, context.getString(R.string.lang_german), "de", false),
            LanguageModel(R.drawable.ic_flag_hindi, context.getString(R.string.lang_hindi), "hi", false),
            LanguageModel(R.drawable.ic_flag_vietnamese, context.getString(R.string.lang_vietnamese), "vi", false),
            LanguageModel(R.drawable.ic_flag_indonesian, context.getString(R.string.lang_indonesian), "in", false),
            LanguageModel(R.drawable.ic_flag_russian, context.getString(R.string.russian), "ru", false),
            LanguageModel(R.drawable.ic_flag_portuguese, context.getString(R.string.portuguese), "pt", false),
            LanguageModel(R.drawable.ic_flag_turkish, context.getString(R.string.turkish), "tr", false),
            LanguageModel(R.drawable.ic_flag_phillipine, context.getString(R.string.phillipinese), "fil", false),
            LanguageModel(R.drawable.ic_flag_japanese, context.getString(R.string.japanese), "ja", false),
            LanguageModel(R.drawable.ic_flag_korean, context.getString(R.string.korean), "ko", false),
            LanguageModel(R.drawable.ic_flag_french, context.getString(R.string.french), "fr", false)
        ))

        // Sorts by names read from string resources, so the order follows the current UI language.
        // Selection and reordering happen after the sort, so the chosen entry still ends up first.
        if (languageList.size > 1) {
            languageList.sortBy { it?.name }
        }

        var isMatched = false
        var model: LanguageModel? = null
        val savedLanguage = SharedPrefManager.getLanguage(context)
        // When nothing is saved yet, the device locale's language code is matched against the
        // codes. For example, a device language of "de" selects the German entry and saves it, so
        // later calls take the else branch.
        if (savedLanguage == null) {
            val systemLanguage = Locale.getDefault().language
            languageList.forEach {
                if (it?.code == systemLanguage) {
                    isMatched = true
                    model = it
                    it?.isSelect = true
                    if (it != null) {
                        SharedPrefManager.setLanguage(context, it)
                    }
                }
            }
        } else {
            languageList.forEach {
                if (it?.code == savedLanguage.code) {
                    isMatched = true
                    it.isSelect = true
                    model = it
                    SharedPrefManager.setLanguage(context, it)
                }
            }
        }

        // This is the fallback when neither the saved code nor the device code is in the list.
        // English is selected and saved, which overwrites a saved code that matched nothing.
        if (!isMatched) {
            languageList.forEach {
                if (it?.code == "en") {
                    model = it
                    it.isSelect = true
                    SharedPrefManager.setLanguage(context, it)
                }
            }
        }

        // Moves the selected entry to index 0 so it shows first, while the other entries keep
        // their sorted order.
        if (model != null) {
            languageList.remove(model)
            languageList.add(0, model)
        }

        return languageList
    }

    /**
     * Returns the first entry flagged isSelect, which after getLanguageList's reordering is the
     * entry at index 0. Because this runs the whole selection logic, it may also write the
     * preference.
     */
    fun getLanguage(context: Context): LanguageModel? {
        getLanguageList(context).forEach {
            if (it != null && it.isSelect) {
                return it
            }
        }
        return null
    }
}
