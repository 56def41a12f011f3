/*
 * Lets the user choose how many shakes a shake mission needs. The choice is either returned to the
 * caller as a mission result or opened in a preview.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.shake

import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityShakeBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PreviewActivity

class ShakeActivity : BaseActivity<ActivityShakeBinding>(ActivityShakeBinding::inflate) {
    override fun initViews() {
    }

    override fun initEvents() {
        // Closing here sets no result, so the caller sees RESULT_CANCELED.
        binding.imgBack.setOnClickListener { finish() }
        binding.btnOk.setOnClickListener {
            val intent = Intent()
            // The picker value is stored as a string next to the shake type id. The caller reads
            // it from the "mission" extra with RESULT_OK.
            val mission = MissionModel(MissionType.SHAKE.id, binding.numberStepPicker.value.toString())
            intent.putExtra("mission", mission)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.btnPreview.setOnClickListener {
            val numberShake = binding.numberStepPicker.value
            PreviewActivity.startPreviewShake(this, numberShake)
        }
    }
}
