/*
 * Hosts a MemoryView challenge and finishes with RESULT_OK when the view reports completion. Its
 * timer comes from the "memory_time" extra. System back and the volume keys are swallowed, and the
 * back image finishes without setting a result.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.memory

import android.app.Activity
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityMemoryPreviewBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.MemoryView

class MemoryPreviewActivity : BaseActivity<ActivityMemoryPreviewBinding>(ActivityMemoryPreviewBinding::inflate) {

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, so the view is restarted whenever
        // the user comes back to it.
        binding.memoryView.restart()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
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

    override fun initViews() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
        // The fallback of 10 applies only when intent is null. An absent extra yields 0.
        val time = this.intent?.getIntExtra("memory_time", 0) ?: 10
        binding.memoryView.setTimer(time)
        binding.memoryView.setCallback(object : MemoryView.Callback {
            // Completion is the only path in this file that reports success to the caller.
            override fun onCompleted() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        binding.memoryView.start()
    }

    override fun initEvents() {
        binding.imgBack.setOnClickListener {
            // Finishing here sets no result, so the caller gets no RESULT_OK from this path.
            finish()
        }
    }

}
