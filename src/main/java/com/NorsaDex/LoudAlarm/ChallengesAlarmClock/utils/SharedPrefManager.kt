/*
 * Stores the app's settings in one private SharedPreferences file, opened on first use and then
 * cached for the life of the process. Boolean flags are written directly. The language, sleep-time
 * and theme models are turned into JSON with one shared Gson instance and parsed back on read. A
 * getter returns null when its model was never saved. Every write ends with apply(), which updates
 * the in-memory values at once and saves to disk in the background.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils

import android.content.Context
import android.content.SharedPreferences
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.ConfigModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.LanguageModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SleepTimeModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.ThemeModel
import com.google.gson.Gson

object SharedPrefManager {
    /**
     * Runs the given block against one Editor and then applies it, so several puts made inside the
     * block end up in a single write.
     */
    private fun SharedPreferences.editMe(operation: SharedPreferences.Editor.() -> Unit) {
        val editor = this.edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Picks the typed putter from the runtime type of the value. A Double, a model object or any
     * other type throws IllegalStateException through error() and is not stored, which is why
     * models become JSON strings before they reach this helper.
     */
    private fun SharedPreferences.Editor.put(pair: Pair<String, Any>) {
        val key = pair.first
        when (val value = pair.second) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> error("Only primitive types can be stored in SharedPreferences")
        }
    }

    /**
     * Holds the first SharedPreferences instance obtained; every later call reuses it, whichever
     * Context is passed.
     */
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Opens the file on the first call only; the !! holds because the branch has just assigned the
     * field.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        }
        return sharedPreferences!!
    }

    /**
     * Keys for each stored setting. Changing a value leaves data saved under the old key unread.
     */
    private const val LANGUAGE = "language"
    private const val RATED = "rated"
    private const val SHOW_TUTORIAL_SENTENCE = "show_tutorial"
    private const val SLEEP_TIME_MODEL = "sleep_time_model"
    private const val FIRST_INSTALL = "first_install"
    private const val PREMIUM = "premium"
    private const val SHOW_INTER_MAIN = "show_inter_main"
    private const val CONFIG_MODEL = "config_model"
    private const val START_IN_BACKGROUND_PERMISSION = "start_in_background_permission"
    private const val AUTO_START_PERMISSION = "auto_start_permission"
    private const val THEME = "theme"
    private const val ENABLE_SLEEP_REMINDERS = "enable_sleep_reminders"

    // Create a Gson instance
    private val gson = Gson()

    // Save language as a JSON string
    fun setLanguage(context: Context, languageModel: LanguageModel) {
        val sharedPreferences = getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        // The whole LanguageModel is serialized, so renaming its fields changes what getLanguage
        // can read back from older saves.
        val languageJson = gson.toJson(languageModel)
        editor.put(LANGUAGE to languageJson)
        editor.apply()
    }

    // Retrieve language as a LanguageModel object
    fun getLanguage(context: Context): LanguageModel? {
        val sharedPreferences = getSharedPreferences(context)
        // The null default makes a never-saved language come back as null rather than as a parsed
        // object.
        val languageJson = sharedPreferences.getString(LANGUAGE, null)
        return languageJson?.let {
            gson.fromJson(it, LanguageModel::class.java)
        }
    }

    /**
     * The default of true means a bare setRated(context) marks the app as rated.
     */
    fun setRated(context: Context, value: Boolean = true) {
        val sharedPreferences = getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putBoolean(RATED, value)
        editor.apply()
    }

    fun isRated(context: Context): Boolean {
        val sharedPreferences = getSharedPreferences(context)
        return sharedPreferences.getBoolean(RATED, false)
    }

    /**
     * This only ever writes true; nothing here clears the flag once it is set.
     */
    fun setShowTutorialSentence(context: Context) {
        val sharedPreferences = getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putBoolean(SHOW_TUTORIAL_SENTENCE, true)
        editor.apply()
    }

    fun isShowTutorialSentence(context: Context): Boolean {
        val sharedPreferences = getSharedPreferences(context)
        return sharedPreferences.getBoolean(SHOW_TUTORIAL_SENTENCE, false)
    }

    // Add additional functions for SleepTimeModel
    fun setSleepTimeModel(context: Context, sleepTimeModel: SleepTimeModel) {
        val sharedPreferences = getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        val sleepTimeModelJson = gson.toJson(sleepTimeModel)
        editor.put(SLEEP_TIME_MODEL to sleepTimeModelJson)
        editor.apply()
    }

    fun getSleepTimeModel(context: Context): SleepTimeModel? {
        val sharedPreferences = getSharedPreferences(context)
        val sleepTimeModelJson = sharedPreferences.getString(SLEEP_TIME_MODEL, null)
        return sleepTimeModelJson?.let {
            gson.fromJson(it, SleepTimeModel::class.java)
        }
    }

    /**
     * Returns true until setFirstInstall has run, because the flag is inverted: setFirstInstall
     * records false to mean the first launch is over.
     */
    fun getFirstInstall(context: Context): Boolean {
        val sharedPreferences = getSharedPreferences(context)
        return sharedPreferences.getBoolean(FIRST_INSTALL, true)
    }

    fun setFirstInstall(context: Context) {
        val sharedPreferences = getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putBoolean(FIRST_INSTALL, false)
        editor.apply()
    }

    /**
     * Reads false until setPremium stores a value.
     */
    fun isPremium(context: Context): Boolean {
        val sharedPreferences = getSharedPreferences(context)
        return sharedPreferences.getBoolean(PREMIUM, false)
    }

    fun setPremium(context: Context, value: Boolean) {
        val sharedPreferences = getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putBoolean(PREMIUM, value)
        editor.apply()
    }

    /**
     * Stores the string exactly as given. getConfigModel parses it later, so malformed text is not
     * rejected here.
     */
    fun setConfigModel(context: Context, value: String) {
        val sharedPreferences = getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putString(CONFIG_MODEL, value)
        editor.apply()
    }

    fun getConfigModel(context: Context): ConfigModel {
        // Any Throwable thrown while reading or parsing yields a fresh ConfigModel(), so callers
        // get a default object instead of an exception when the stored text is malformed.
        return try {
            val sharedPreferences = getSharedPreferences(context)
            val stringConfig = sharedPreferences.getString(CONFIG_MODEL, "") ?: ""
            return gson.fromJson(stringConfig, ConfigModel::class.java)
        } catch (e: Throwable) {
            ConfigModel()
        }
    }

    /**
     * Reads false until setShowInterMain stores a value.
     */
    fun isShowInterMain(context: Context): Boolean {
        val sharedPreferences = getSharedPreferences(context)
        return sharedPreferences.getBoolean(SHOW_INTER_MAIN, false)
    }

    fun setShowInterMain(context: Context, value: Boolean) {
        val sharedPreferences = getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putBoolean(SHOW_INTER_MAIN, value)
        editor.apply()
    }

    // Save Theme as a JSON string
    fun setTheme(context: Context, themeModel: ThemeModel) {
        // Stored with putString directly rather than through the put helper; the result is the
        // same because the JSON is a String.
        val json = gson.toJson(themeModel)
        val sharedPreferences = getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putString(THEME, json)
        editor.apply()
    }

    // Retrieve Theme as a ThemeModel object
    fun getTheme(context: Context): ThemeModel? {
        val sharedPreferences = getSharedPreferences(context)
        // Returns null when no theme was ever saved, and the caller must choose a fallback.
        val json = sharedPreferences.getString(THEME, null)
        return json?.let {
            gson.fromJson(it, ThemeModel::class.java)
        }
    }

    // Sleep reminder notification settings
    fun setEnableSleepReminders(context: Context, value: Boolean) {
        val sharedPreferences = getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putBoolean(ENABLE_SLEEP_REMINDERS, value)
        editor.apply()
    }

    fun isEnableSleepReminders(context: Context): Boolean {
        val sharedPreferences = getSharedPreferences(context)
        // Default is true (enabled)
        return sharedPreferences.getBoolean(ENABLE_SLEEP_REMINDERS, true)
    }
}
