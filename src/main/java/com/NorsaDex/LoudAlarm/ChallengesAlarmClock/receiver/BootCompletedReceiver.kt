package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AlarmUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stored alarms that are on are re-armed from the database when the device has finished booting.
 * Other actions are ignored, and exceptions in the coroutine are discarded.
 */
class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(context == null||intent == null)
            return
        val alarmUtils = AlarmUtils(context)
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            // Keeps the broadcast, and so the process, alive until every alarm is re-armed.
            val pendingResult = goAsync()
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
            }).launch {
            val dao = AppDatabase.getInstance(context).dao()
            val data = dao.getAlarms()
            data.forEach {
                if (it.enable)
                alarmUtils.setAlarm(it)
            }
            }.invokeOnCompletion { pendingResult.finish() }
        }
    }
}
