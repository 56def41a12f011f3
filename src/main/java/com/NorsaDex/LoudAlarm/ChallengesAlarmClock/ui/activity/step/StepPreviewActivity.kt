/*
 * Counts down a step goal read from the launching intent, shows the steps left on a number picker
 * and finishes with RESULT_OK at zero or below. Counting starts in onCreate and stops only in
 * onDestroy, so it keeps running while the activity is paused. Volume keys and system back are
 * consumed, so only the on-screen back button leaves, and it sets no result.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.step

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityStepPreviewBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.StepCounterUtils

class StepPreviewActivity : BaseActivity<ActivityStepPreviewBinding>(ActivityStepPreviewBinding::inflate) {
    private val stepCounterUtils: StepCounterUtils by lazy {
        StepCounterUtils(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stepCounterUtils.startStepCounting()
    }

    // Volume keys are swallowed while the preview is running
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true
        } else {
            return super.onKeyUp(keyCode, event)
        }
    }

    override fun onDestroy() {
        stepCounterUtils.stopStepCounting()
        super.onDestroy()
    }

    override fun initViews() {
        // This is a var because the step callback captures it and decrements it. A missing extra
        // gives 0.
        var numberStep = intent.getIntExtra("number_step", 0)
        val pickerCountdown = binding.numberCountdown
        // The range runs from 1 to the goal and starts at the goal, so the picker reads as steps
        // remaining.
        pickerCountdown.minValue = 1
        pickerCountdown.maxValue = numberStep
        pickerCountdown.value = numberStep
        pickerCountdown.setOnValueChangedListener { _, _, newVal ->
            binding.tvStep.text = getString(if (newVal <= 1) R.string.step else R.string.steps)
        }
        stepCounterUtils.setStepCountCallback(object : StepCounterUtils.StepCountCallback{
            override fun onStepCountUpdated(stepCount: Int) {
                // The stepCount argument is not read, so each callback counts as exactly one step.
                numberStep--
                binding.numberCountdown.value = numberStep
                // The preview ends when no step is left. For example, starting from 20 it ends
                // after 20 updates.
                if (numberStep <= 0) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })
    }

    override fun initEvents() {
        // Back press is ignored during the preview
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })

        // Leaves without setting a result, so the caller sees RESULT_CANCELED.
        binding.imgBack.setOnClickListener {
            finish()
        }
    }
}
