package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget

/**
 * Corner radii in pixels. A radius above 0 applies to every corner and overrides the other four.
 */
data class CornerRadiusModel(
    val radius: Float,
    val topLeftRadius: Float,
    val topRightRadius: Float,
    val bottomLeftRadius: Float,
    val bottomRightRadius: Float
)
