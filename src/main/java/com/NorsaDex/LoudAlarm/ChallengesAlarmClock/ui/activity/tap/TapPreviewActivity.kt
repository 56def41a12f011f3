/*
 * Counts down from the "number_tap" extra, showing the remaining count, and finishes with
 * RESULT_OK once the count reaches zero.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.tap

import android.app.Activity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityTapPreviewBinding

class TapPreviewActivity : BaseActivity<ActivityTapPreviewBinding>(ActivityTapPreviewBinding::inflate) {

    private var numberTap = 0
    override fun initViews() {
        numberTap = intent.getIntExtra("number_tap", 0)
        binding.tvNumberTap.text = "$numberTap"
    }

    override fun initEvents() {
        binding.flTap.setOnClickListener {
            numberTap -= 1
            // The check is <=, so a missing extra (0) ends on the first tap; a start of 3 goes 2,
            // 1, 0 and then finishes.
            if (numberTap <= 0) {
                setResult(Activity.RESULT_OK)
                finish()
            }
            binding.tvNumberTap.text = "$numberTap"
        }
    }
}
