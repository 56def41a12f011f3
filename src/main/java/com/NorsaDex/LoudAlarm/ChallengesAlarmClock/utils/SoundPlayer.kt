package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer

/**
 * Plays one raw sound at a time on the alarm stream; a new sound stops the one before.
 */
class SoundPlayer(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * volume runs from 0 to 1. A looping sound plays until release().
     */
    fun playSound(resId: Int, volume: Float = 1f, isLooping: Boolean = false) {
        release()
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // create returns null when the resource cannot be played, and nothing plays.
        mediaPlayer = MediaPlayer.create(
            context, resId, audioAttributes, audioManager.generateAudioSessionId()
        )?.apply {
            setVolume(volume, volume)
            this.isLooping = isLooping
            start()
        }
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
