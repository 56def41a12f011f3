/*
 * One selectable weekday entry; Serializable so Java serialization can carry it.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model

import java.io.Serializable

data class RepeatModel(
    var id: Int,
    var dayOfWeek: Int,
    var name: String,
    var isSelect: Boolean = false
) : Serializable
