/*
 * Robolectric tests for where the splash screen leads once the first-install flag has been set
 * through SharedPrefManager. One test starts the app through TestSupport and expects MainActivity,
 * with the premium flag still off. The other rebuilds the splash as a configuration change would,
 * and checks that the new instance still finishes and starts MainActivity.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.splash

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.MainActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.start
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashNextScreenTest {

    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun laterStartOpensMainScreenUnpaid() {
        // Sets the flag the splash reads to choose its next screen; without it the expected
        // destination would differ.
        SharedPrefManager.setFirstInstall(app)
        val screen = start()
        assertEquals(MainActivity::class.java, screen.javaClass)
        assertFalse(SharedPrefManager.isPremium(app))
    }

    @Test
    fun aSplashRecreatedOnRotationStillHandsOn() {
        SharedPrefManager.setFirstInstall(app)
        // setup() drives the splash through create, start, resume and visible before it is
        // recreated.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Destroys and rebuilds the activity, so any hand-off started by the first instance must
        // still happen from the second one.
        splash.recreate()
        // takeIf turns false into null, so waitFor keeps polling until the rebuilt splash is
        // finishing.
        waitFor { splash.get().isFinishing.takeIf { it } }
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
    }
}
