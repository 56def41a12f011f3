/*
 * Difficulty steps whose level numbers match the math seek bar's progress.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.math

enum class MathLevel(val level: Int) {
    SUPER_EASY(0),
    VERY_EASY(1),
    EASY(2),
    NORMAL(3),
    HARD(4),
    VERY_HARD(5)
}
