/*
 * Shows a ringing alarm, or previews one mission, and walks the user through the alarm's missions
 * in order. For a real alarm, initViews records the id, starts AlarmService and loads the alarm
 * off the main thread. ring then parses the missions JSON, starts looping sound and vibration and
 * sets up snooze. Start mission launches the challenge for mMissionIndex, each RESULT_OK moves the
 * index on, and going past the last mission dismisses, which stops ringing and the service. The
 * companion's destroyed flag and ringingAlarmId are static state that other code reads through
 * isDestroy and restartPreview.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityPreviewBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.ThemeModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository.ThemeRepository
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.service.AlarmService
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.math.MathPreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.memory.MemoryPreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.shake.ShakePreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.step.StepPreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.tap.TapPreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing.TypingPreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AlarmUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SoundPlayer
import com.airbnb.lottie.LottieDrawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ringing screen of an alarm, or with is_preview_alarm the preview of one mission (no
 * AlarmService, no sound).
 */
class PreviewActivity : BaseActivity<ActivityPreviewBinding>(ActivityPreviewBinding::inflate) {
    /**
     * These fields live as long as the process, not the activity, so a new instance of the screen
     * sees what an earlier one set.
     */
    companion object {
        // Set when the ringing screen of ringingAlarmId is destroyed before it was dismissed.
        private var destroyed = false
        /**
         * Holds the id of the latest ringing screen opened. Opening a second alarm's screen
         * overwrites it, so the first screen's onDestroy no longer matches and leaves destroyed
         * unset.
         */
        private var ringingAlarmId = -1

        /**
         * Turns true only in onDestroy of the current ringing screen. It is cleared again by
         * restartPreview, by a new ringing screen and by dismiss.
         */
        fun isDestroy() = destroyed

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service, start the screen.
         * With is_preview_alarm false, the new screen takes the ringing path again: it reloads the
         * alarm and restarts sound.
         */
        fun restartPreview(context: Context) {
            destroyed = false
            val intent = Intent(context, PreviewActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("is_preview_alarm", false)
                putExtra("alarm_id", ringingAlarmId)
            }
            context.startActivity(intent)
        }

        /**
         * Each helper wraps its setting as a string value, and startNextMission turns it back with
         * toInt. For example, math level 3 travels as "3".
         */
        fun startPreviewMath(context: Context, level: Int) =
            startPreview(context, MissionModel(MissionType.MATH.id, level.toString()))

        fun startPreviewMemory(context: Context, seconds: Int) =
            startPreview(context, MissionModel(MissionType.MEMORY.id, seconds.toString()))

        fun startPreviewShake(context: Context, count: Int) =
            startPreview(context, MissionModel(MissionType.SHAKE.id, count.toString()))

        fun startPreviewStep(context: Context, count: Int) =
            startPreview(context, MissionModel(MissionType.STEP.id, count.toString()))

        fun startPreviewTap(context: Context, count: Int) =
            startPreview(context, MissionModel(MissionType.TAP.id, count.toString()))

        /**
         * Only the sentence text is carried, and startNextMission builds a fresh SentenceModel
         * from it.
         */
        fun startPreviewTyping(context: Context, sentenceModel: SentenceModel) =
            startPreview(context, MissionModel(MissionType.TYPING.id, sentenceModel.content))

        /**
         * No alarm_id is sent, and the preview path of initViews never touches ringingAlarmId or
         * destroyed.
         */
        private fun startPreview(context: Context, missionModel: MissionModel) {
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra("is_preview_alarm", true)
            intent.putExtra("mission", missionModel)
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra reads as false, so an intent with no extras is treated as a ringing alarm.
     */
    private val isPreview by lazy { intent.getBooleanExtra("is_preview_alarm", false) }
    private val mAlarmId by lazy { intent.getIntExtra("alarm_id", -1) }
    private var mAlarmModel: AlarmModel? = null
    private var mMissions: List<MissionModel> = listOf()
    /**
     * Index of the next mission to run. It lives only in memory, so a recreated screen starts
     * again from the first mission.
     */
    private var mMissionIndex = 0
    /**
     * Set by dismiss, so that onDestroy can tell a finished alarm from a screen that was closed in
     * some other way.
     */
    private var isDismiss = false
    private val soundPlayer by lazy { SoundPlayer(this) }
    private val vibrator by lazy { getSystemService(VIBRATOR_SERVICE) as Vibrator }

    /**
     * Each challenge that returns RESULT_OK moves on to the next mission. Any other result leaves
     * the screen up, and start mission runs the same mission again.
     */
    private val startMission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                mMissionIndex++
                startNextMission()
            }
        }

    override fun initViews() {
        // Uses the first theme from ThemeRepository when none is saved.
        setTheme(SharedPrefManager.getTheme(this) ?: ThemeRepository.getTheme()[0])
        if (isPreview) {
            // A preview has exactly one mission and never calls ring, so sound and vibration stay
            // off and the snooze button keeps its layout default.
            mMissions = listOf(intent.getSerializableExtra("mission") as MissionModel)
        } else {
            // Recorded before the alarm loads, so onDestroy can match this screen's id even if it
            // closes before loading finishes.
            ringingAlarmId = mAlarmId
            destroyed = false
            // On newer Android versions a service started this way must call startForeground soon
            // after it starts.
            ContextCompat.startForegroundService(this, Intent(this, AlarmService::class.java))
            loadAlarm()
        }
    }

    override fun initEvents() {
        binding.btnSnooze.setOnClickListener {
            // Snooze is scheduled only once the alarm has loaded. A tap before that just
            // dismisses.
            mAlarmModel?.let { AlarmUtils(this).snoozeAlarm(mAlarmId, it.snooze) }
            dismiss()
        }
        binding.btnStartMission.setOnClickListener {
            startNextMission()
        }
    }

    override fun onResume() {
        super.onResume()
        val now = Date()
        // Refreshed on each resume and not ticked, so a screen resumed at 07:00 still reads 07:00
        // at 07:02.
        binding.tvTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(now)
        binding.tvDate.text = SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault()).format(now)
    }

    /**
     * The sleep-time alarms (-1 bedtime, -2 wake-up) take their settings from the saved
     * SleepTimeModel, other alarms are read from the database.
     */
    private fun loadAlarm() {
        // The empty handler swallows any exception from the load, so a failed read leaves ring
        // uncalled and the screen up.
        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val alarm = if (mAlarmId == AlarmUtils.BED_ID || mAlarmId == AlarmUtils.WAKE_ID) {
                SharedPrefManager.getSleepTimeModel(this@PreviewActivity)?.let {
                    AlarmModel().apply {
                        missions = Gson().toJson(it.missions)
                        soundResId = it.soundResourceId
                        volume = it.volume
                        snooze = it.snooze
                    }
                }
            } else {
                AppDatabase.getInstance(this@PreviewActivity).dao().getAlarmById(mAlarmId)
            }
            // Views and the player are touched back on the main thread. A null result, meaning no
            // saved sleep model or no matching row, never rings.
            withContext(Dispatchers.Main) {
                alarm?.let { ring(it) }
            }
        }
    }

    private fun ring(alarm: AlarmModel) {
        mAlarmModel = alarm
        val type = object : TypeToken<List<MissionModel>>() {}.type
        // fromJson returns null for null JSON, so the list falls back to empty and the first start
        // mission dismisses at once.
        mMissions = Gson().fromJson<List<MissionModel>>(alarm.missions, type) ?: listOf()
        binding.tvNote.text = alarm.note
        // A snooze of 0 means no snooze, so the button is hidden.
        binding.btnSnooze.visibility = if (alarm.snooze != 0) View.VISIBLE else View.GONE
        // The sound loops at the alarm's volume (0-100) until the alarm is dismissed.
        if (alarm.isEnableSound && alarm.soundResId != 0) {
            // For example, volume 80 plays at 0.8.
            soundPlayer.playSound(alarm.soundResId, alarm.volume / 100f, true)
        }
        if (alarm.isEnableVibrate) {
            vibrate()
        }
    }

    private fun startNextMission() {
        // getOrNull ends the run once the index passes the last mission. With two missions, index
        // 2 dismisses.
        val mission = mMissions.getOrNull(mMissionIndex) ?: return dismiss()
        // toInt throws NumberFormatException for a numeric mission type whose value is not a whole
        // number.
        val intent = when (mission.type) {
            MissionType.MATH.id -> Intent(this, MathPreviewActivity::class.java)
                .putExtra("math_level", mission.value.toInt())
            MissionType.MEMORY.id -> Intent(this, MemoryPreviewActivity::class.java)
                .putExtra("memory_time", mission.value.toInt())
            MissionType.SHAKE.id -> Intent(this, ShakePreviewActivity::class.java)
                .putExtra("number_shake", mission.value.toInt())
            MissionType.STEP.id -> Intent(this, StepPreviewActivity::class.java)
                .putExtra("number_step", mission.value.toInt())
            MissionType.TAP.id -> Intent(this, TapPreviewActivity::class.java)
                .putExtra("number_tap", mission.value.toInt())
            MissionType.TYPING.id -> Intent(this, TypingPreviewActivity::class.java)
                .putExtra("sentence", SentenceModel(mission.value))
            else -> {
                // Unknown types are skipped by moving the index on and recursing, so a list of
                // only unknown types ends in dismiss.
                mMissionIndex++
                return startNextMission()
            }
        }
        // The challenge's result comes back through the startMission callback.
        startMission.launch(intent)
    }

    private fun vibrate() {
        // The pattern is 0 ms delay, 1000 ms on, 1000 ms off. Repeat index 0 loops the whole
        // pattern until cancel.
        val pattern = longArrayOf(0, 1000, 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, 0)
        }
    }

    /**
     * Stops only this screen's sound and vibration. AlarmService keeps running unless dismiss
     * stops it.
     */
    private fun stopRinging() {
        soundPlayer.release()
        vibrator.cancel()
    }

    private fun dismiss() {
        // Set first, so onDestroy, which follows finish, sees the alarm as dismissed.
        isDismiss = true
        stopRinging()
        if (!isPreview) {
            // Cleared so that restartPreview is not used for an alarm that was dismissed.
            destroyed = false
            stopService(Intent(this, AlarmService::class.java))
        }
        finish()
    }

    override fun onDestroy() {
        stopRinging()
        // A ringing screen closed without dismissal is brought back by AlarmService. A screen
        // replaced by another alarm's screen, or recreated on a configuration change, is not.
        if (!isPreview && !isDismiss && !isChangingConfigurations && ringingAlarmId == mAlarmId) {
            destroyed = true
        }
        super.onDestroy()
    }

    private fun setTheme(item: ThemeModel) {
        binding.apply {
            // Makes the theme's animation repeat without end.
            lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            showTheme(
                this@PreviewActivity, item, lottieAnimationView, imgBackground, tvTime, tvDate, tvNote,
                btnSnooze, btnStartMission
            )
        }
    }
}
