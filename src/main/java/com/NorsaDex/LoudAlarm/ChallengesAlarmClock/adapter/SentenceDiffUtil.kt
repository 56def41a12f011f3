package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import androidx.recyclerview.widget.DiffUtil

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel

/**
 * Rows are the same sentence when their ids match. SentenceModel's equals leaves id out, so the
 * contents check compares only the text.
 */
class SentenceDiffUtil : DiffUtil.ItemCallback<SentenceModel>() {

    override fun areItemsTheSame(oldItem: SentenceModel, newItem: SentenceModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SentenceModel, newItem: SentenceModel): Boolean {
        return oldItem == newItem
    }
}
