package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Serializable, so it can travel as the "sentence" extra.
 */
@Entity(tableName = "alarm_sentence")
data class SentenceModel(
    var content: String
) : Serializable {
    /**
     * Declared outside the constructor, so id is left out of equals, hashCode, toString and copy.
     * Room fills it in on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
