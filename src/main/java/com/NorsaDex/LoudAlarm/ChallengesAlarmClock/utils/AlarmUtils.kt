/*
 * Schedules and cancels exact wake-up broadcasts to AlarmReceiver, one PendingIntent per integer
 * id. Each scheduling method turns a time or snooze offset into a Calendar and passes it to
 * setAlarm(id, calendar). That method stores the id as the "alarm_id" extra and uses it as the
 * request code, so scheduling the same id again replaces the earlier alarm and cancelAlarm finds
 * it by id alone.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.receiver.AlarmReceiver
import java.util.Calendar

class AlarmUtils(private val context: Context) {

    companion object{
        const val BED_ID = -1
        const val WAKE_ID = -2

        /**
         * Time from now until hour:minute next comes round, in whole minutes: seconds and
         * milliseconds are zeroed on both ends, so the current minute counts as passed and rolls to
         * tomorrow. At 22:30 an alarm for 07:15 gives 8 h 45 min.
         */
        fun millisUntilNextRing(hour: Int, minute: Int): Long {
            val ring = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val now = Calendar.getInstance().apply {
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            if (!now.before(ring)) {
                ring.add(Calendar.DAY_OF_MONTH, 1)
            }
            return ring.timeInMillis - now.timeInMillis
        }
    }

    /**
     * Fetched from the context on first use, then reused by every later call.
     */
    private val alarmManager: AlarmManager by lazy {
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Schedules a reminder ten minutes before the saved bedtime, falling back to 22:00 (so 21:50)
     * when no sleep model is stored. The fixed id is cancelled first so only one such reminder is
     * pending.
     */
    fun setSleepReminders(context: Context) {
        val model = SharedPrefManager.getSleepTimeModel(context)
        val bedHour = model?.bedHour ?: 22
        val bedMin = model?.bedMinute ?: 0

        val bedTimeAlarmId = -123

        cancelAlarm(bedTimeAlarmId)

        val bedTimeCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, bedHour)
            set(Calendar.MINUTE, bedMin)
            set(Calendar.SECOND, 0)
            // The ten minutes come off before the past-time check, so a bedtime of 00:05 first
            // becomes 23:55 of the previous day, is found to be past and moves to 23:55 today.
            add(Calendar.MINUTE, -10)
            if (before(Calendar.getInstance())) {
                add(Calendar.DAY_OF_YEAR, 1)
            }
        }

        setAlarm(bedTimeAlarmId, bedTimeCal)
    }

    fun setSleepAlarm(hour: Int, minute: Int, id: Int) {
        val calendar = Calendar.getInstance().apply {
            // Compares the current clock with the target before setting the fields: at 23:10
            // asking for 07:00, or at 07:00 asking for 07:00, moves a day ahead, and then the hour
            // and minute are set on that day.
            if (get(Calendar.HOUR_OF_DAY) > hour ||
                (get(Calendar.HOUR_OF_DAY) == hour && get(Calendar.MINUTE) >= minute)
            ) {
                add(Calendar.DAY_OF_YEAR, 1)
            }
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }

        setAlarm(id, calendar)
    }

    /**
     * FLAG_UPDATE_CURRENT keeps one PendingIntent per id and refreshes its extra, and
     * setExactAndAllowWhileIdle fires at the exact wall-clock time even while the device idles.
     */
    @SuppressLint("ScheduleExactAlarm")
    fun setAlarm(id: Int, calendar: Calendar) {

        val alarmIntent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("alarm_id", id)
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            id,
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Set exact alarm
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )
    }

    fun setAlarm(alarmModel: AlarmModel) {
        val alarmId = alarmModel.id
        val alarmHour = alarmModel.hour
        val alarmMinute = alarmModel.minute

        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, alarmHour)
            set(Calendar.MINUTE, alarmMinute)
            set(Calendar.SECOND, 0)
            // If the alarm time is in the past, set it to next day
            val now = System.currentTimeMillis()
            if (timeInMillis <= now) {
                add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        setAlarm(alarmId, calendar)
    }

    /**
     * Rings snoozeMinutes from this moment, seconds included: at 08:00:40 a 5-minute snooze rings
     * at 08:05:40, replacing the pending alarm with that id.
     */
    fun snoozeAlarm(id: Int, snoozeMinutes: Int) {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply {
            timeInMillis = now
            add(Calendar.MINUTE, snoozeMinutes)
        }
        setAlarm(id, calendar)
    }

    fun clearAlarm(list: List<AlarmModel>) {
        list.map {
            cancelAlarm(it.id)
        }
    }

    /**
     * The rebuilt intent carries no extras, which PendingIntent matching ignores. FLAG_NO_CREATE
     * returns null when nothing is scheduled for this id, making the call a no-op; otherwise both
     * the AlarmManager entry and the PendingIntent are cancelled.
     */
    fun cancelAlarm(id: Int) {
        val alarmIntent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            id,
            alarmIntent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
        }
    }

    fun cancelSleepReminders() {
        cancelAlarm(-123)
    }
}
