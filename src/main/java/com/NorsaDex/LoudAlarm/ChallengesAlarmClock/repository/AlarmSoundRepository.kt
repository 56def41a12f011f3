/*
 * Supplies the fixed catalogue of selectable alarm sounds as pairs of display name and raw
 * resource id, and maps a stored resource id back to its display name. getAlarmSoundName searches
 * the list from getAlarmSoundList, so both always work from the same entries. The list is rebuilt
 * on every call, and two of its names are localized strings read through the given Context.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository

import android.content.Context
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmSoundModel

object AlarmSoundRepository {
    /**
     * Returns a new mutable list on each call, so a caller can change it without affecting later
     * calls. The order is the display order. The first entry pairs the localized none label with
     * id 0, which Android never assigns to a resource, so it cannot clash with a real sound. The
     * second entry pairs the localized default label with one of the raw tracks.
     */
    fun getAlarmSoundList(context: Context): MutableList<AlarmSoundModel> {
        return mutableListOf(
            AlarmSoundModel(context.getString(R.string.none), 0),
            AlarmSoundModel(context.getString(R.string.default_), R.raw.iphone_morning_alarm_sound_effect_annoying_ios_ringtone_sound_made_with_voicemod),
            AlarmSoundModel("Alarm Samsung", R.raw.alarm_samsung),
            AlarmSoundModel("Beep Rhythm", R.raw.beep_rhythm),
            AlarmSoundModel("Chip Beat Ringtone", R.raw.chip_beat_ringtone_musicfishaudio_com_28512),
            AlarmSoundModel("Ringtone", R.raw.download_ringtone_827_funonsite_com_16689),
            AlarmSoundModel("Iphone 15", R.raw.iphone_15_alarm),
            AlarmSoundModel("Louder", R.raw.louder),
            AlarmSoundModel("Loudest", R.raw.loudest_alarm_ever_36964),
            AlarmSoundModel("Mere Mehboob Qayamat", R.raw.mere_mehboob_qayamat_8567),
            AlarmSoundModel("Mixkit Alert", R.raw.mixkit_alert_alarm_1005),
            AlarmSoundModel("Mixkit Interface", R.raw.mixkit_interface_hint_notification_911),
            AlarmSoundModel("Mixkit Rooster Crowing",R.raw.mixkit_rooster_crowing_in_the_morning_2462),
            AlarmSoundModel("Morning Sun", R.raw.morning_sun),
            AlarmSoundModel("Nantri Solla Ukkun Marumalarchi", R.raw.nantri_solla_unakku_marumalarchi_23108),
            AlarmSoundModel("Samsung Donkey",R.raw.samsung_donkey_alarm),
            AlarmSoundModel("Samsung" ,R.raw.samsung),
            AlarmSoundModel("Samsung Alarm Meme",R.raw.smasung_alarm_meme),
            AlarmSoundModel("SOS", R.raw.sos),
            AlarmSoundModel("Sunshine Forest", R.raw.sunshine_forest),
            AlarmSoundModel("Tamil Beat", R.raw.tamil_beat_52225),
            AlarmSoundModel("Twirling Intime Lenovo K8 Note Alarm Tone",R.raw.twirling_intime_lenovo_k8_note_alarm_tone_41440),
            AlarmSoundModel("Weather Alarm Xiaomi",R.raw.weather_alarm_xiaomi),
            AlarmSoundModel("Whistl", R.raw.whistl_9388),
            AlarmSoundModel("Xiaomi Alarm", R.raw.xiaomi_alarm),
            AlarmSoundModel("Xiaomi Alarme", R.raw.xiaomi_alarme),
            AlarmSoundModel("Xiaomi Breeze Alarm", R.raw.xiaomi_breeze_alarm),
            AlarmSoundModel("Xiaomi Nature Sounds", R.raw.xiaomi_nature_sounds),
            AlarmSoundModel("Alarm 15", R.raw.alarm_15),
            AlarmSoundModel("Best Alarm", R.raw.best_alarm),
            AlarmSoundModel("Bird Sounds", R.raw.bird_sounds),
            AlarmSoundModel("Early Riser Alarm", R.raw.early_riser_alarm),
            AlarmSoundModel("Good Morning", R.raw.good_morning),
            AlarmSoundModel("Guitar Memory", R.raw.guitar_memory),
            AlarmSoundModel("Lovely Morning", R.raw.lovely_morning_alarm),
            AlarmSoundModel("Minions Wake Up", R.raw.minions_wake_up),
            AlarmSoundModel("Morning Alarm", R.raw.morning_alarm),
            AlarmSoundModel("Rain Alarm", R.raw.rain_alarm),
            AlarmSoundModel("Wake Up Alarm", R.raw.wake_up_alarm),
            AlarmSoundModel("Walk In The Forest", R.raw.walk_in_the_forest)
        )
    }

    /**
     * Does a linear search over a freshly built list. For example, an id of 0 yields the localized
     * none label, while an id that matches no entry leaves name unchanged, so the caller gets an
     * empty string rather than null.
     */
    fun getAlarmSoundName(context: Context, soundResourceId: Int): String {
        var name = ""
        // The loop does not stop at a match, so if two entries shared an id, the later entry's
        // name would be returned.
        getAlarmSoundList(context).forEach {
            if (it.resourcesId == soundResourceId) {
                name = it.name
            }
        }
        return name
    }
}
