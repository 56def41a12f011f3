/*
 * Pairs a sound name with an Int resource id, which defaults to -1, and is Serializable.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model

import java.io.Serializable

data class AlarmSoundModel(
    var name: String = "",
    var resourcesId: Int = -1
) : Serializable
