/*
 * Runs as a foreground service with an ongoing, minimum-priority notification. While running, it
 * polls on the main thread every 500 ms and relaunches PreviewActivity whenever that screen
 * reports it was destroyed. onStartCommand shows the notification first and then starts the loop.
 * onDestroy removes the pending loop callbacks and cancels the notification.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.App
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PreviewActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AlarmService : Service() {

    private val notificationId = 1
    /**
     * Bound to the main looper, so the check and restartPreview run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showNotification()
        runHandler()
        // START_STICKY asks the system to recreate the service after killing it; onStartCommand
        // then runs again with a null intent.
        return START_STICKY
    }

    // Checks every 500 ms whether the preview screen was destroyed and brings it back
    private fun runHandler() {
        mHandler.postDelayed({
            if (PreviewActivity.isDestroy()) {
                PreviewActivity.restartPreview(this)
            }
            // Reschedules itself each time, so the loop only ends when onDestroy removes the
            // pending callbacks.
            runHandler()
        }, 500)
    }

    private fun showNotification() {
        // Formatted once, so the text stays as for example "Mon 07:30" and does not tick forward.
        val currentTime = SimpleDateFormat("EEE HH:mm", Locale.getDefault()).format(Date())
        val notification: Notification = NotificationCompat.Builder(this, App.CHANNEL_ID)
            .setContentTitle(getString(R.string.alarm))
            .setContentText(currentTime)
            .setSmallIcon(R.drawable.ic_alarm_noti)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .build()
        // Promotes this to a foreground service with an ongoing notification. On API 26+ the
        // App.CHANNEL_ID channel must already exist.
        startForeground(notificationId, notification)
    }

    private fun cancelNotification() {
        // Any error is swallowed so that onDestroy can still finish its teardown.
        try {
            val mNotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.cancel(notificationId)
        } catch (_: Throwable) {
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending post, which ends the 500 ms loop.
        mHandler.removeCallbacksAndMessages(null)
        cancelNotification()
        stopSelf()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
