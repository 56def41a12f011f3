package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import androidx.recyclerview.widget.DiffUtil

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel

/**
 * Rows are the same alarm when their ids match. AlarmModel's equals leaves id out, so the contents
 * check compares only the alarm's settings.
 */
class AlarmDiffUtil : DiffUtil.ItemCallback<AlarmModel>() {

    override fun areItemsTheSame(oldItem: AlarmModel, newItem: AlarmModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AlarmModel, newItem: AlarmModel): Boolean {
        return oldItem == newItem
    }
}
