/*
 * Counts down a shake goal read from the launching intent, subtracting one per shake that
 * ShakeDetector reports and finishing with RESULT_OK at zero or below. The detector is created
 * lazily with this activity as its listener and listens only between onResume and onPause.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.shake

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityShakePreviewBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.ShakeDetector

class ShakePreviewActivity : BaseActivity<ActivityShakePreviewBinding>(ActivityShakePreviewBinding::inflate),
    ShakeDetector.OnShakeListener {
    private var numberShake = 0

    private val shakeDetector: ShakeDetector by lazy {
        ShakeDetector(this, this)
    }

    override fun onResume() {
        super.onResume()
        shakeDetector.start()
    }

    override fun onPause() {
        super.onPause()
        shakeDetector.stop()
    }

    override fun initViews() {
        // A missing extra gives 0, so the first shake drops the count to -1 and finishes at once.
        numberShake = intent.getIntExtra("number_shake", 0)
        binding.tvNumberShake.text = numberShake.toString()
    }

    override fun initEvents() {
    }

    override fun onShake() {
        numberShake--
        binding.tvNumberShake.text = numberShake.toString()
        if (numberShake <= 0) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
