/*
 * Lets the user choose how many taps a tap mission needs, then either return that choice to the
 * caller or try it out first.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.tap

import android.app.Activity
import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityTapBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PreviewActivity

class TapActivity : BaseActivity<ActivityTapBinding>(ActivityTapBinding::inflate) {


    override fun initViews() {

    }

    override fun initEvents() {
        with(binding) {
            imgBack.setOnClickListener {
                finish()
            }
            btnOk.setOnClickListener {
                val intent = Intent()
                // The picker's int is stored as a string in the MissionModel, so whoever reads the
                // "mission" extra must parse it back into a number.
                intent.putExtra("mission", MissionModel(MissionType.TAP.id, numberStepPicker.value.toString()))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            btnPreview.setOnClickListener {
                val numberTap = numberStepPicker.value
                // The preview gets the raw int, not the string form used in the result.
                PreviewActivity.startPreviewTap(this@TapActivity, numberTap)
            }
        }
    }
}
