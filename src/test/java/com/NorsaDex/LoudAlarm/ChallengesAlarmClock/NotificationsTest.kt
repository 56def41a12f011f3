/*
 * Checks that the application creates two notification channels at start. The alarm channel uses
 * minimum importance, and the sleep-reminder channel uses high importance with a bundled raw
 * sound. The test also checks that snooze and dismiss broadcasts sent within the package reach a
 * receiver that shows a toast for each.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Test
    fun appCreatesChannelsAndReceiverAnswersActions() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)
        assertEquals(NotificationManager.IMPORTANCE_MIN, manager.getNotificationChannel("AlarmChannel").importance)
        val sleep = manager.getNotificationChannel("SleepRemindersChannel")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, sleep.importance)
        assertEquals(Uri.parse("android.resource://${context.packageName}/${R.raw.bedtime_notif}"), sleep.sound)

        for ((action, toast) in listOf("snooze_action" to "Snooze clicked", "dismiss_action" to "Dismiss clicked")) {
            context.sendBroadcast(Intent(action).setPackage(context.packageName))
            // Broadcast delivery is queued on the main looper; idling it runs the receiver before
            // the latest toast is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
    }
}
