/*
 * Shorthands for a View's visibility and enabled state; GONE frees layout space, INVISIBLE keeps
 * it.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}
