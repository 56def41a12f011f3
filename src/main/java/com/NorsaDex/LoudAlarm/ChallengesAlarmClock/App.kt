/*
 * Registers the app's two notification channels when the process starts: an alarm channel at
 * minimal importance, and a sleep-reminder channel at high importance that plays a sound bundled
 * as a raw resource.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

class App : Application() {
	override fun onCreate() {
		super.onCreate()
		createNotificationChannel()
	}

	private fun createNotificationChannel() {
		// Notification channels exist only from API 26, so on older versions this registers
		// nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val sound = Uri.parse("android.resource://"
					+ "com.NorsaDex.LoudAlarm.ChallengesAlarmClock" + "/" + R.raw.bedtime_notif)
			val channel =
				NotificationChannel(CHANNEL_ID, "Alarm Channel", NotificationManager.IMPORTANCE_MIN)
			channel.description = "This is a notification alarm channel"

			val reminderSleepChannel = NotificationChannel(
				CHANNEL_ID_SLEEP_REMINDERS,
				"Sleep reminders Channel",
				NotificationManager.IMPORTANCE_HIGH
			)
			reminderSleepChannel.description = "This is a notification sleep reminders channel"
			val audioAttributes = AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.build()
			// A channel's sound is fixed once the channel exists, because creating an existing
			// channel id again does not change its sound.
			reminderSleepChannel.setSound(sound, audioAttributes)
			val notificationManager = getSystemService(
				NotificationManager::class.java
			)
			notificationManager.createNotificationChannel(channel)
			notificationManager.createNotificationChannel(reminderSleepChannel)
		}
	}

	companion object {
		const val CHANNEL_ID: String = "AlarmChannel"
		const val CHANNEL_ID_SLEEP_REMINDERS: String = "SleepRemindersChannel"
	}
}
