/*
 * Five ad states as plain constants, with no data or behavior.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ads

enum class AdsStatus { NotInitialized, NonPersonalized, Personalized, Denied, Error }
