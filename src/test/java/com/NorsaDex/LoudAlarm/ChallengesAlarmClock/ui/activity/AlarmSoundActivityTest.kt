package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.os.Looper
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.FreshPrefs
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AlarmSoundActivityTest {

    @get:Rule
    val prefs = FreshPrefs()

    @Test
    fun tappedSoundPlaysAndReturnsToCaller() {
        val newAlarm = Robolectric.buildActivity(NewAlarmActivity::class.java).setup().get()
        newAlarm.binding.llAlarmSound.performClick()
        val request = shadowOf(newAlarm).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(AlarmSoundActivity::class.java, request.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${screen.packageName}/${R.raw.beep_rhythm}"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        // Row 3 is "Beep Rhythm".
        screen.binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(R.raw.beep_rhythm, players.single().sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)

        screen.binding.imgBack.performClick()
        assertEquals(100, shadowOf(screen).resultCode)
        shadowOf(newAlarm).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals("Beep Rhythm", newAlarm.binding.tvAlarmSound.text.toString())
    }
}
