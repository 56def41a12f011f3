/*
 * Converts density-independent (dp) and scale-independent (sp) sizes into pixels using the
 * context's current display metrics; sp also follows the user's font scale.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils

import android.content.Context
import android.util.TypedValue

object DimensionUtils {
    fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    fun spToPx(context: Context, sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }
}
