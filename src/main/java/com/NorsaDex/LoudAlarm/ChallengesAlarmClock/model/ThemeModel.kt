/*
 * Groups the Int values a visual theme uses, such as fonts, backgrounds, text colours and an
 * animation, plus a premium flag; every field defaults to zero or false.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model

data class ThemeModel(
    var id: Int = 0,
    var fontBold: Int = 0,
    var fontRegular: Int = 0,
    var background: Int = 0,
    var textColor: Int = 0,
    var lottieAnimation: Int = 0,
    var backgroundSnoozed: Int = 0,
    var backgroundStartMission: Int = 0,
    var textColorStartMission: Int = 0,
    var textColorSnoozed: Int = 0,
    var textColorNote: Int = 0,
    var type: Int = 0,
    var thumb: Int = 0,
    var isPremium: Boolean = false
)
