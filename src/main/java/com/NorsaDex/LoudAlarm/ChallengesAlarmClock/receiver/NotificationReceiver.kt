/*
 * Answers two notification button actions, snooze_action and dismiss_action, with a short toast
 * naming the tapped button. Other actions and null inputs are ignored, and no alarm state changes
 * here.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if(context==null || intent==null)
            return
        when (intent.action) {
            "snooze_action" -> {
                Toast.makeText(context, "Snooze clicked", Toast.LENGTH_SHORT).show()
            }

            "dismiss_action" -> {
                Toast.makeText(context, "Dismiss clicked", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
