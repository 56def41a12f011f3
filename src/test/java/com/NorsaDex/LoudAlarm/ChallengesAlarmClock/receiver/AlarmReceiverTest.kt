package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.receiver

import android.app.AlarmManager
import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PreviewActivityTest
import com.google.gson.Gson
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    @Before
    fun setUp() = PreviewActivityTest.resetDatabase()

    /** Rung late (e.g. after a snooze), the alarm is still re-armed at its own time on its next repeat day. */
    @Test
    fun repeatingAlarmIsReArmedAtItsTimeOnItsNextDay() {
        val app = RuntimeEnvironment.getApplication()
        val today = Calendar.getInstance()
        val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
        val repeats = listOf(today, tomorrow).map { RepeatModel(0, it.get(Calendar.DAY_OF_WEEK), "") }
        val id = PreviewActivityTest.saveAlarm(AlarmModel(hour = 7, minute = 30, repeats = Gson().toJson(repeats)))

        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java).putExtra("alarm_id", id))
        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
        PreviewActivityTest.idleUntil { alarmManager.scheduledAlarms.isNotEmpty() }
        val alarm = alarmManager.scheduledAlarms.single()
        assertEquals(id, shadowOf(alarm.operation).savedIntent.getIntExtra("alarm_id", 0))
        val next = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR))
        assertEquals(listOf(7, 30, 0), listOf(next.get(Calendar.HOUR_OF_DAY), next.get(Calendar.MINUTE), next.get(Calendar.SECOND)))
    }
}
