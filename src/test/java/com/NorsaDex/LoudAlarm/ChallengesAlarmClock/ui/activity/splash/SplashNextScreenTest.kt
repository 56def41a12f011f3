package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.splash

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.AppStartTest
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.FreshPrefs
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.MainActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashNextScreenTest {

    @get:Rule
    val prefs = FreshPrefs()

    @Test
    fun laterStartOpensMainScreenUnpaid() {
        val context = RuntimeEnvironment.getApplication()
        SharedPrefManager.setFirstInstall(context)
        val screen = AppStartTest.start()
        assertEquals(MainActivity::class.java, screen.javaClass)
        assertFalse(SharedPrefManager.isPremium(context))
    }
}
