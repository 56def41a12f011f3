/*
 * Previews the typing challenge: the target sentence is shown in one field and the user types into
 * another. Each edit tints mismatching characters yellow. The screen finishes with RESULT_OK once
 * the typed text equals the target exactly. Back presses and volume keys are swallowed, so only
 * the back image leaves before the sentence is done.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityTypingPreviewBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel

class TypingPreviewActivity : BaseActivity<ActivityTypingPreviewBinding>(ActivityTypingPreviewBinding::inflate) {
    override fun initViews() {
        val sentenceModel = intent?.getSerializableExtra("sentence") as? SentenceModel
        binding.edtHint.setText(sentenceModel?.content)
    }

    /**
     * Volume keys are consumed on both key down and key up, so they have no effect on this screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }

    override fun initEvents() {
        // This callback is enabled and has an empty body, so the system back action does nothing
        // here.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            })
        with(binding) {
            // The target is read once, here, so whatever edtHint holds when initEvents runs is
            // what typing must match.
            val content = edtHint.text.toString()
            var isMarking = false
            imgBack.setOnClickListener {
                finish()
            }
            edtInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                    p0?.let {
                        // The flag is raised around the span changes, so any nested call skips
                        // marking instead of recursing.
                        if (isMarking) return@let
                        isMarking = true
                        val spannable: Spannable = edtInput.text
                        val lengthContent = content.length
                        // Only the characters just inserted, from start to start + count, are
                        // checked. For example, typing "x" at index 2 where the target has "c"
                        // tints index 2. Positions that match, or that lie past the target's end,
                        // get their spans removed instead.
                        for (i in start until start + count) {
                            if (i < lengthContent && it[i] != content[i]) {
                                spannable.setSpan(ForegroundColorSpan(Color.YELLOW), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } else {
                                spannable.getSpans(i, i + 1, ForegroundColorSpan::class.java).forEach { span -> spannable.removeSpan(span) }
                            }
                        }
                        isMarking = false
                    }
                    // This check runs on every change, even when marking was skipped. Only an
                    // exact full match finishes the screen.
                    if (edtInput.text.toString() == content) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }

            })
        }
    }
}
