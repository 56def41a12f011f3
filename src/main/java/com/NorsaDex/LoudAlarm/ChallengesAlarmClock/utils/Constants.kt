package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R

object Constants {
    /**
     * The sound AlarmSoundRepository lists as "Default".
     */
    val ALARM_SOUND_DEFAULT_RES_ID = R.raw.iphone_morning_alarm_sound_effect_annoying_ios_ringtone_sound_made_with_voicemod
}
