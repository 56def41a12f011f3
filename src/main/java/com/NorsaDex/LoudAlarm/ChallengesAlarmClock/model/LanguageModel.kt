/*
 * Holds one language entry with an Int flag, a name, a code and a selection state.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model

data class LanguageModel(
    var flag: Int,
    var name: String,
    var code: String,
    var isSelect: Boolean
)
