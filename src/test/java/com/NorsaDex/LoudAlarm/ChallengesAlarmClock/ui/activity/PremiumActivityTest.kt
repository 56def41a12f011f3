package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.os.Looper
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.AppStartTest
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.FreshPrefs
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    @get:Rule
    val prefs = FreshPrefs()

    @Test
    fun unpaidShowsNoPlanAndDisabledUpgrade() {
        // The splash sets up billing as on every start.
        AppStartTest.start()
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = AppStartTest.visibleTexts(premium.window.decorView)
        assertTrue(texts.contains(premium.getString(R.string.bt_upgrade_now)))
        assertFalse(texts.contains(premium.getString(R.string.lifetime)))
        assertFalse(texts.contains(premium.getString(R.string.monthly)))
        assertFalse(premium.binding.tvUpgrade.isEnabled)
    }
}
