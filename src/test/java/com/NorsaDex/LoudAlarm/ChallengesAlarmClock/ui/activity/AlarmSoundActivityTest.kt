/*
 * Follows the sound picker opened from the new-alarm screen. Tapping a row plays that sound, and
 * going back returns the choice for NewAlarmActivity to show. The picker is built from the intent
 * NewAlarmActivity started for a result, and returnResult hands the picker's result back to it.
 * ShadowMediaPlayer is given media info for the expected resource URI, and a create listener
 * collects every player made.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.clickRow
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.idle
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.returnResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AlarmSoundActivityTest {

    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun tappedSoundPlaysAndReturnsToCaller() {
        val newAlarm = Robolectric.buildActivity(NewAlarmActivity::class.java).setup().get()
        newAlarm.binding.llAlarmSound.performClick()
        val request = shadowOf(newAlarm).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(AlarmSoundActivity::class.java, request.intent).setup().get()
        idle()

        val players = mutableListOf<ShadowMediaPlayer>()
        // The listener is registered after setup, so only players created by the tap are
        // collected, and single() proves exactly one was created.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        // This registers a 1000 ms duration for the android.resource URI of beep_rhythm, the
        // source the tapped row should play.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${screen.packageName}/${R.raw.beep_rhythm}"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        // Row 3 is "Beep Rhythm".
        clickRow(screen.binding.recyclerView, 3)
        assertEquals(R.raw.beep_rhythm, players.single().sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)

        screen.binding.imgBack.performClick()
        // 100 is the result code the picker sets when going back.
        assertEquals(100, shadowOf(screen).resultCode)
        returnResult(newAlarm, request.intent, screen)
        assertEquals("Beep Rhythm", newAlarm.binding.tvAlarmSound.text.toString())
    }
}
