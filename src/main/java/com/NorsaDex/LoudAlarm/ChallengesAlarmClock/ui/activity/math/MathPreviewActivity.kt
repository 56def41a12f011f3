/*
 * Shows a random arithmetic problem sized by the "math_level" extra and closes with RESULT_OK only
 * when the typed answer matches. setMath writes the problem text and stores its answer in result,
 * which the Done-key listener then checks. A wrong answer shows a warning and vibrates, and any
 * edit hides the warning again. System back and the volume keys do nothing here, while the back
 * image closes the screen without setting a result.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.math

import android.app.Activity
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityMathPreviewBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.invisible
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.visible

class MathPreviewActivity : BaseActivity<ActivityMathPreviewBinding>(ActivityMathPreviewBinding::inflate) {

    /**
     * Holds the answer to the displayed problem. If math_level matches no level, it stays 0 and
     * "0" is the accepted answer.
     */
    private var result = 0

    override fun initViews() {
        // The callback is enabled and has an empty body, so system back presses are consumed and
        // do nothing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
        setMath()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Returning true consumes both volume keys, so they don't change the volume on this
            // screen.
            KeyEvent.KEYCODE_VOLUME_UP -> true
            KeyEvent.KEYCODE_VOLUME_DOWN -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> true
            KeyEvent.KEYCODE_VOLUME_DOWN -> true
            else -> super.onKeyUp(keyCode, event)
        }
    }

    private fun setMath() {
        // A missing extra gives 0, which is then compared against each MathLevel value in turn.
        val mathLevel = this.intent?.getIntExtra("math_level", 0) ?: 0
        if (mathLevel == MathLevel.SUPER_EASY.level) {
            // Sums range from 2 to 18. For example, 3 + 8 stores 11.
            val num1 = (1..9).random()
            val num2 = (1..9).random()
            binding.tvCal.text = "$num1 + $num2"
            result = num1 + num2
        } else if (mathLevel == MathLevel.VERY_EASY.level) {
            val num1 = (10..99).random()
            val num2 = (1..9).random()
            binding.tvCal.text = "$num1 + $num2"
            result = num1 + num2
        } else if (mathLevel == MathLevel.EASY.level) {
            val num1 = (10..99).random()
            val num2 = (10..99).random()
            binding.tvCal.text = "$num1 + $num2"
            result = num1 + num2
        } else if (mathLevel == MathLevel.NORMAL.level) {
            val num1 = (10..99).random()
            val num2 = (10..99).random()
            val num3 = (10..99).random()
            binding.tvCal.text = "$num1 + $num2 + $num3"
            result = num1 + num2 + num3
        } else if (mathLevel == MathLevel.HARD.level) {
            val num1 = (10..99).random()
            val num2 = (1..9).random()
            val num3 = (1..99).random()
            // Example: (47 x 6) + 15 stores 297. Answers range from 11 (10 x 1 + 1) to 990 (99 x 9
            // + 99).
            binding.tvCal.text = "($num1  x  $num2)  +  $num3"
            result = num1 * num2 + num3
        } else if (mathLevel == MathLevel.VERY_HARD.level) {
            val num1 = (10..99).random()
            val num2 = (10..99).random()
            val num3 = (10..99).random()
            binding.tvCal.text = "($num1  x  $num2)  +  $num3"
            // Answers range from 110 (10 x 10 + 10) to 9900 (99 x 99 + 99).
            result = num1 * num2 + num3
        }
    }

    override fun initEvents() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.edtResult.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the warning clears as soon as the user edits the
                // answer.
                binding.tvIncorrect.invisible()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.edtResult.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // This is an exact string comparison, so input such as "011" or " 11" is rejected
                // when the answer is 11.
                if (binding.edtResult.text.toString() == result.toString()) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    binding.tvIncorrect.visible()
                    vibrate()
                }
            }
            // Returning true marks every editor action as handled, so the editor's default
            // handling is skipped even for non-Done actions.
            true
        }
    }

    private fun vibrate() {
        // runCatching swallows any failure here, such as a failed cast or a missing permission, so
        // a wrong answer never crashes the screen.
        runCatching {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            // API 26 and above uses a 300 ms one-shot effect at default amplitude, and older
            // versions fall back to the deprecated duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(300)
            }
        }
    }

}
