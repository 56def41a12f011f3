/*
 * Checks the bedtime reminder. The settings switch turns scheduling on and off, the reminder falls
 * due ten minutes before bedtime, and firing it posts a notification. Every test starts from
 * SleepTimeModel(23, 30, 7, 0), whose 23:30 the expected texts use as bedtime. The reminder is
 * found in the scheduled map under alarm id -123 and is delivered to AlarmReceiver like an alarm.
 * The second test checks that a reminder still posts while disabled, but that nothing is posted
 * without the notification permission and that no next reminder is scheduled.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.alarmManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.assertDueAt
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.idle
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.scheduled
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.startMain
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.tab
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SleepTimeModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.receiver.AlarmReceiver
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BedtimeReminderTest {

    @Before
    fun setUp() {
        TestSupport.reset()
        SharedPrefManager.setSleepTimeModel(app, SleepTimeModel(23, 30, 7, 0))
    }

    @After
    fun tearDown() = TestSupport.reset()

    /**
     * Reads every notification posted so far from the shadow NotificationManager.
     */
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun reminderSwitchSchedulesTenMinutesBeforeBedtimeAndTheReminderNotifies() {
        val main = startMain().get()
        tab(main).binding.imgSetting.performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val sw = settings.binding.swReminder
        // The switch starts checked. The first click turns reminders off, which both clears the
        // preference and leaves nothing scheduled under -123.
        assertTrue(sw.isChecked)
        sw.performClick()
        assertFalse(SharedPrefManager.isEnableSleepReminders(app))
        assertNull(scheduled(settings)[-123])
        sw.performClick()
        assertTrue(SharedPrefManager.isEnableSleepReminders(app))
        val reminder = scheduled(settings)[-123]
        // 23:30 minus ten minutes is 23:20.
        assertDueAt(23, 20, reminder)

        // Firing the scheduled intent runs the receiver path for -123.
        alarmManager(settings).fireAlarm(reminder!!)
        idle()
        // single() also proves that exactly one notification was posted.
        val n = notifications().single()
        assertEquals("SleepRemindersChannel", n.channelId)
        assertEquals("Bedtime reminder", n.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString())
        assertEquals("Your bedtime is set for 23:30. Good night!", n.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        // After firing, the reminder is scheduled again for 23:20.
        assertDueAt(23, 20, scheduled(settings)[-123])
    }

    @Test
    fun reminderOffStillNotifiesButSchedulesNoNextAndNoPermissionPostsNothing() {
        SharedPrefManager.setEnableSleepReminders(app, false)
        // The broadcast carries the reminder id directly, bypassing AlarmManager.
        val reminder = Intent(app, AlarmReceiver::class.java).putExtra("alarm_id", -123)
        app.sendBroadcast(reminder)
        idle()
        // Without POST_NOTIFICATIONS granted, nothing is posted, and no activity is started
        // either.
        assertTrue(notifications().isEmpty())
        assertTrue(shadowOf(app).nextStartedActivity == null)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.sendBroadcast(reminder)
        idle()
        // Once the permission is granted, the reminder posts even with reminders disabled.
        assertEquals(1, notifications().size)
        // While disabled, no next reminder is scheduled.
        assertNull(scheduled()[-123])
    }
}
