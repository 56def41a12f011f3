package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.receiver

import android.app.AlarmManager
import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.FreshState
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootCompletedReceiverTest {
    @Before @After
    fun fresh() = FreshState.reset()

    @Test
    fun bootReArmsSavedAlarmsThatAreOn() {
        val context = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.getInstance(context).dao()
        val on = runBlocking { listOf(AlarmModel(6, 30), AlarmModel(23, 5)).map { dao.insertAlarm(it).toInt() } }
        runBlocking { dao.insertAlarm(AlarmModel(7, 0, enable = false)) }

        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarmManager = shadowOf(context.getSystemService(AlarmManager::class.java))
        FreshState.waitUntil { alarmManager.scheduledAlarms.size >= 2 }
        Thread.sleep(300)

        val now = System.currentTimeMillis()
        val armed = alarmManager.scheduledAlarms.associate {
            shadowOf(it.operation).savedIntent.getIntExtra("alarm_id", 0) to
                Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }
        }
        assertEquals(on.toSet(), armed.keys)
        assertEquals(listOf(6, 30), armed.getValue(on[0]).let { listOf(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) })
        assertEquals(listOf(23, 5), armed.getValue(on[1]).let { listOf(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) })
        armed.values.forEach { assertTrue(it.timeInMillis > now && it.timeInMillis <= now + 24 * 3600 * 1000L) }
    }
}
