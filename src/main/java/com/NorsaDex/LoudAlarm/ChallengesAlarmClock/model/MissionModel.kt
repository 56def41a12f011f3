/*
 * Pairs an Int mission type with a String value and is Java Serializable.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model

import java.io.Serializable

data class MissionModel(
    var type: Int,
    var value: String
) : Serializable
