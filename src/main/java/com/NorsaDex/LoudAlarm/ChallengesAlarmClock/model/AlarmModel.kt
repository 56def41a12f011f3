/*
 * Holds one alarm's settings as a row of the Room table "alarm".
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "alarm")
data class AlarmModel(
    var hour: Int = 0,
    var minute: Int = 0,
    var missions: String = "",
    var note: String = "",
    var repeats: String = "",
    var soundResId: Int = -1,
    var volume: Int = 50,
    var snooze: Int = 9,
    var enable: Boolean = true,
    var isQuickAlarm: Boolean = false,
    var isEnableVibrate: Boolean = true,
    var isEnableSound: Boolean = true
) {
    /**
     * Declared outside the constructor, so equals and copy ignore it; Room replaces 0 with a
     * generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
