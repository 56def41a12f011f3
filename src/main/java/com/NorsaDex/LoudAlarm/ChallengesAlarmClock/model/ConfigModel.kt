/*
 * Holds Boolean switches, all off by default: one per banner placement, plus the inters, native
 * and open flags.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model

data class ConfigModel(
    var banner_main: Boolean = false,
    var banner_create: Boolean = false,
    var banner_sleep: Boolean = false,
    var banner_sound: Boolean = false,
    var banner_missions: Boolean = false,
    var inters: Boolean = false,
    var native: Boolean = false,
    var open: Boolean = false,
)
