/*
 * Handles fired alarm broadcasts, where the alarm_id extra chooses one of three paths: a bedtime
 * reminder, a one-day re-arm for other negative ids, or rescheduling of a stored repeating alarm.
 * A stored alarm is read from the Room database on an IO coroutine. Its JSON repeat days are
 * decoded with Gson, getNextDay picks the next matching date, and AlarmUtils arms it again. Apart
 * from the bedtime case, the broadcast then opens PreviewActivity with the same id while
 * rescheduling runs in the background.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.receiver

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.App
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.splash.SplashActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AlarmUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmReceiver : BroadcastReceiver() {
    private val gson = Gson()
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val alarmUtils = AlarmUtils(context)
        // A missing extra gives -1, which takes the negative branch below rather than a database
        // lookup.
        val alarmId = intent.getIntExtra("alarm_id", -1)
        if (alarmId < 0) {
            // -123 marks the bedtime reminder: it posts a notification instead of ringing and,
            // when reminders are enabled, first arms the next one.
            if (alarmId == -123) {
                var hour = 22
                var minute = 0
                SharedPrefManager.getSleepTimeModel(context)?.let {
                    hour = it.bedHour
                    minute = it.bedMinute
                }

                if(SharedPrefManager.isEnableSleepReminders(context))
                alarmUtils.setSleepReminders(context)

                val title = context.getString(R.string.bedtime_reminder)
                val content = String.format(
                    context.getString(R.string.your_bedtime_is_set_for_02d_02d_good_night),
                    hour,
                    minute
                )
                showNotification(
                    context,
                    title,
                    content
                )
            } else {
                val newCalendar = Calendar.getInstance()
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in Int, so the same id fires
                // again one day from now with seconds zeroed.
                newCalendar.timeInMillis = System.currentTimeMillis() + 24 * 60 * 60 * 1000
                newCalendar.set(Calendar.SECOND, 0)
                alarmUtils.setAlarm(alarmId, newCalendar)
            }
        } else {
            // Exceptions from the lookup or scheduling reach the handler and are dropped, so a
            // failed reschedule does not crash the receiver.
            CoroutineScope(
                Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                }).launch {
                val dao = AppDatabase.getInstance(context).dao()
                val alarm = dao.getAlarmById(alarmId)
                if (alarm != null) {
                    val type = object : TypeToken<List<RepeatModel?>?>() {}.type
                    // A null list gives no days, and with no days the alarm is treated as one-shot
                    // and is not armed again here.
                    val localList: MutableList<RepeatModel>? = gson.fromJson(alarm.repeats, type)
                    val daysOfWeekList = mutableListOf<Int>()
                    localList?.forEach {
                        daysOfWeekList.add(it.dayOfWeek)
                    }
                    if (daysOfWeekList.isNotEmpty()) {
                        // getNextDay keeps the current time of day, so hour, minute and second are
                        // overwritten with the stored alarm's values.
                        val newDate = getNextDay(daysOfWeekList)
                        newDate.set(Calendar.HOUR_OF_DAY, alarm.hour)
                        newDate.set(Calendar.MINUTE, alarm.minute)
                        newDate.set(Calendar.SECOND, 0)
                        alarmUtils.setAlarm(alarmId, newDate)
                    }
                }
            }
        }
        // The bedtime reminder stops here, so it never opens the alarm screen.
        if (alarmId == -123) return
        val activityIntent = Intent(context, PreviewActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("is_preview_alarm", false)
            putExtra("alarm_id", alarmId)
        }
        // A failure to start the activity is swallowed; the rescheduling above has already been
        // launched.
        try {
            context.startActivity(activityIntent)
        } catch (_: Throwable) {
        }
    }
    /**
     * Each day number is set on a calendar in the current week, and the sorted list is scanned for
     * the first date strictly after today, so today never qualifies. On a Wednesday with Monday
     * and Friday, Friday is returned; with Monday and Wednesday, Monday plus 7 days is returned.
     * The list must be non-empty, because first() throws otherwise.
     */
    fun getNextDay(daysOfWeek: List<Int>): Calendar {
        val now = Calendar.getInstance()

        // Midnight of today, so the comparisons below look only at the date.
        val today = Calendar.getInstance().apply {
            clear()
            set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        }

        // Convert user-selected alarm days to Calendar objects
        val calendarDays = daysOfWeek.map {
            Calendar.getInstance().apply {
                set(Calendar.DAY_OF_WEEK, it)
            }
        }.sortedBy { it.time }

        for (day in calendarDays) {
            val candidate = Calendar.getInstance().apply {
                clear()
                set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            }

            if (candidate.after(today)) {
                return day
            }
        }

        // If no future day is found, return the earliest day of the next week
        val fallback = calendarDays.first()
        fallback.add(Calendar.DAY_OF_YEAR, 7)
        return fallback
    }

    private fun showNotification(context: Context, title: String, content: String)
    {
        val channelId = App.CHANNEL_ID_SLEEP_REMINDERS
        // A fixed id means each new bedtime notification replaces the previous one.
        val notificationId = 2

        val intent = Intent(context, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val sound = Uri.parse("android.resource://com.NorsaDex.LoudAlarm.ChallengesAlarmClock/${R.raw.bedtime_notif}")
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_alarm_noti)
            .setContentTitle(title)
            .setContentText(content)
            .setSound(sound)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(context)

        // Without the notification permission nothing is posted and no error is raised.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(notificationId, builder.build())
        }
    }

}
