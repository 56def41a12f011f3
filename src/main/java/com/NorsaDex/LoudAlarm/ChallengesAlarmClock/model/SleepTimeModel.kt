/*
 * Bundles bedtime, wake time and alarm settings; every field has a default, so it can be built
 * with no arguments.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model

data class SleepTimeModel(
    var bedHour: Int = 0,
    var bedMinute: Int = 0,
    var wakeHour: Int = 0,
    var wakeMinute: Int = 0,
    var missions: MutableList<MissionModel> = arrayListOf(),
    var isSetAlarm: Boolean = false,
    var snooze: Int = 0,
    var soundResourceId: Int = 0,
    var volume: Int = 50
)
