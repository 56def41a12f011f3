/*
 * Lists six themes, each carrying a fixed Int id from 0 to 5.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model

enum class ThemeType(val id: Int) {
    MORNING(0), KAWAII(1), COLORFUL(2), HALLOWEEN(3), CHRISTMAS(4), COOL(5)
}
