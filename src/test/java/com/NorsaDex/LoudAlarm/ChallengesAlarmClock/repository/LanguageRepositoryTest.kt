/*
 * Checks which language the language list puts first and marks as selected: a saved choice if any,
 * else the system language when listed, else English. The test changes the process-wide default
 * Locale, so the field captures it at construction and tearDown restores it.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository

import android.content.Context
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageRepositoryTest {
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = TestSupport.reset()

    @After
    fun tearDown() {
        TestSupport.reset()
        Locale.setDefault(locale)
    }

    @Test
    fun fallsBackToEnglishWhenTheSystemLanguageIsNotListed() {
        // The test expects Swedish to be absent from the list.
        Locale.setDefault(Locale("sv"))
        val list = LanguageRepository.getLanguageList(app)
        assertEquals("en", list[0]!!.code)
        assertEquals(listOf("en"), list.filter { it!!.isSelect }.map { it!!.code })
        // The fallback is also stored, since SharedPrefManager now returns English.
        assertEquals("en", SharedPrefManager.getLanguage(app)!!.code)

        // a listed system language is taken on a first start; a saved one wins over it
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().clear().commit()
        Locale.setDefault(Locale("ja"))
        assertEquals("ja", LanguageRepository.getLanguage(app)!!.code)
        // French is saved while the system stays Japanese, and the saved choice moves to index 0.
        SharedPrefManager.setLanguage(app, list.first { it!!.code == "fr" }!!)
        assertEquals("fr", LanguageRepository.getLanguageList(app)[0]!!.code)
    }
}
