/*
 * Checks, under Robolectric, that the premium screen opened after a normal app start with nothing
 * bought shows the upgrade label but neither plan label, and keeps the upgrade view disabled. The
 * shared reset runs before and after the test, so stored state from other tests cannot change what
 * the screen shows.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.idle
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.start
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.visibleTexts
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    /**
     * Runs as both setup and teardown, so every test begins and ends from the same reset state.
     */
    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun unpaidShowsNoPlanAndDisabledUpgrade() {
        // The splash sets up billing as on every start.
        start()
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // Idles after setup so the check sees the screen after its pending work, not just as first
        // created.
        idle()
        val texts = visibleTexts(premium.window.decorView)
        assertTrue(texts.contains(premium.getString(R.string.bt_upgrade_now)))
        assertFalse(texts.contains(premium.getString(R.string.lifetime)))
        assertFalse(texts.contains(premium.getString(R.string.monthly)))
        assertFalse(premium.binding.tvUpgrade.isEnabled)
    }
}
