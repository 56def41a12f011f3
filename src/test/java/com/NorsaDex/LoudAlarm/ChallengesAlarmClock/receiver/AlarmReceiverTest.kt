/*
 * Checks that handling a repeating alarm's ring through AlarmReceiver arms the same alarm again
 * for its next repeat day, at its own hour and minute. The receiver is called directly with the
 * alarm_id extra. The test then polls the shadow AlarmManager until an alarm appears and inspects
 * its pending intent and trigger time.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.receiver

import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.alarmManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.saveAlarm
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
import com.google.gson.Gson
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    @Before @After
    fun reset() = TestSupport.reset()

    /** Rung late (e.g. after a snooze), the alarm is still re-armed at its own time on its next repeat day. */
    @Test
    fun repeatingAlarmIsReArmedAtItsTimeOnItsNextDay() {
        val today = Calendar.getInstance()
        val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
        // The repeat days come from Calendar.DAY_OF_WEEK of today and tomorrow, so the test holds
        // on any weekday, including the wrap from Saturday (7) to Sunday (1).
        val repeats = listOf(today, tomorrow).map { RepeatModel(0, it.get(Calendar.DAY_OF_WEEK), "") }
        // Whether 7:30 today is past or still ahead, the ring being handled counts as today's. At
        // 6:00, for instance, the next ring must still be tomorrow at 7:30, not today.
        val id = saveAlarm(AlarmModel(hour = 7, minute = 30, repeats = Gson().toJson(repeats)))

        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java).putExtra("alarm_id", id))
        // single() also asserts that exactly one alarm was scheduled.
        val alarm = waitFor { alarmManager().scheduledAlarms.takeIf { it.isNotEmpty() } }.single()
        // The pending intent carries the same id, so the next ring refers to the same saved row.
        assertEquals(id, shadowOf(alarm.operation).savedIntent.getIntExtra("alarm_id", 0))
        val next = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // Comparing DAY_OF_YEAR works across a year end too, because tomorrow was derived with
        // Calendar.add.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR))
        assertEquals(listOf(7, 30, 0), listOf(next.get(Calendar.HOUR_OF_DAY), next.get(Calendar.MINUTE), next.get(Calendar.SECOND)))
    }
}
