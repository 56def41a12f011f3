package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.start
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.visibleTexts
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.language.LanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: Android resolves the launcher activity from the manifest, the splash runs to its end and
 * the next screen opens; its class and visible texts are printed.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun firstStartOpensLanguageScreen() {
        val screen = start()
        assertEquals(LanguageActivity::class.java, screen.javaClass)
        assertTrue(visibleTexts(screen.window.decorView).containsAll(listOf("English", "Filipino", "French")))
    }
}
