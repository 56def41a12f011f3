/*
 * Checks that a boot broadcast arms every saved alarm that is on and skips one that is off. Two
 * enabled alarms and one disabled alarm are saved, then ACTION_BOOT_COMPLETED is sent through the
 * application. Each scheduled alarm is mapped from its alarm_id extra to its trigger time, and the
 * keys, hours, minutes and time window are checked.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.receiver

import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.alarmManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.saveAlarm
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootCompletedReceiverTest {
    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun bootReArmsSavedAlarmsThatAreOn() {
        val on = listOf(AlarmModel(6, 30), AlarmModel(23, 5)).map { saveAlarm(it) }
        saveAlarm(AlarmModel(7, 0, enable = false))

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The test waits for at least two alarms, then sleeps 300 ms so that a third, wrongly
        // armed alarm would have time to show up before the key set is compared.
        waitFor { alarmManager().scheduledAlarms.takeIf { it.size >= 2 } }
        Thread.sleep(300)

        val now = System.currentTimeMillis()
        val armed = alarmManager().scheduledAlarms.associate {
            shadowOf(it.operation).savedIntent.getIntExtra("alarm_id", 0) to
                Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }
        }
        // The keys must be exactly the two enabled ids, so the disabled 7:00 alarm must be absent.
        assertEquals(on.toSet(), armed.keys)
        assertEquals(listOf(6, 30), armed.getValue(on[0]).let { listOf(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) })
        assertEquals(listOf(23, 5), armed.getValue(on[1]).let { listOf(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) })
        // Every trigger falls in (now, now + 86,400,000 ms]. At 22:00, for example, 23:05 is due
        // today and 6:30 tomorrow, both within one day.
        armed.values.forEach { assertTrue(it.timeInMillis > now && it.timeInMillis <= now + 24 * 3600 * 1000L) }
    }
}
