/*
 * Lets the user choose a math mission difficulty with a seek bar and hands it back to the calling
 * screen as an activity result. Seek bar changes update mLevel, the sample problem and the label.
 * Preview and OK both read mLevel, so the value the bar last reported is the one that gets
 * previewed and returned. A banner ad is shown only when the remote config enables mission banners
 * and the user is not premium.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.math

import android.app.Activity
import android.content.Intent
import android.widget.SeekBar
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityMathBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.gone
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.sonbn.remi.mylib.ads.AdBanner

class MathActivity : BaseActivity<ActivityMathBinding>(ActivityMathBinding::inflate) {
    /**
     * Starts at 0, which matches SUPER_EASY, so pressing OK before moving the bar returns level 0.
     */
    private var mLevel = MathLevel.SUPER_EASY.level

    override fun initViews() = binding.run {
        btnPreview.setOnClickListener { PreviewActivity.startPreviewMath(this@MathActivity, mLevel) }
        btnOk.setOnClickListener {
            // The level travels as a string next to the math mission id. For example, level 3
            // (NORMAL) becomes "3".
            val mission = MissionModel(
                MissionType.MATH.id,
                mLevel.toString()
            )
            // The mission is returned under the "mission" key with RESULT_OK. Backing out through
            // imgBack finishes without setting any result.
            val i = Intent().apply { putExtra("mission", mission) }
            setResult(Activity.RESULT_OK, i)
            finish()
        }
        imgBack.setOnClickListener { finish() }
        if (SharedPrefManager.getConfigModel(this@MathActivity).banner_missions && !SharedPrefManager.isPremium(this@MathActivity)) {
            AdBanner.showBanner(this@MathActivity, "ca-app-pub-0000000000000000/2222222222", flBanner)
        } else {
            flBanner.gone()
        }
    }

    override fun initEvents() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = binding.run {
                // Progress is stored as the level unchanged, so the bar's positions must line up
                // with the MathLevel values 0 to 5. A progress outside that range still sets
                // mLevel but leaves both texts as they were.
                mLevel = progress
                if (progress == MathLevel.SUPER_EASY.level) {
                    tvCal.text = "2  +  3"
                    tvLevel.text = getString(R.string.lv_super_easy)
                } else if (progress == MathLevel.VERY_EASY.level) {
                    tvCal.text = "25  +  6"
                    tvLevel.text = getString(R.string.lv_very_easy)
                } else if (progress == MathLevel.EASY.level) {
                    tvCal.text = "25  +  15"
                    tvLevel.text = getString(R.string.lv_easy)
                } else if (progress == MathLevel.NORMAL.level) {
                    tvCal.text = "36  +  10  +  12"
                    tvLevel.text = getString(R.string.lv_normal)
                } else if (progress == MathLevel.HARD.level) {
                    tvCal.text = "(56  x  6)  +  5"
                    tvLevel.text = getString(R.string.lv_hard)
                } else if (progress == MathLevel.VERY_HARD.level) {
                    tvCal.text = "(56  x  11)  +  25"
                    tvLevel.text = getString(R.string.lv_very_hard)
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
    }

}
