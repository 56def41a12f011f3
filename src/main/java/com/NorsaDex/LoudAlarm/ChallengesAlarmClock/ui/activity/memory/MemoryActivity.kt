/*
 * Lets the user pick a step count for the memory mission. Preview launches a trial run with the
 * current picker value. OK returns a MissionModel under the "mission" extra with RESULT_OK. The
 * back image finishes without setting any result.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.memory

import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityMemoryBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PreviewActivity

class MemoryActivity : BaseActivity<ActivityMemoryBinding>(ActivityMemoryBinding::inflate) {

    override fun initViews() {
    }

    override fun initEvents() {
        binding.btnPreview.setOnClickListener {
            // Passes the current picker value to the preview. Nothing from the preview is returned
            // to this screen.
            PreviewActivity.startPreviewMemory(this, binding.numberStepPicker.value)
        }
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.btnOk.setOnClickListener {
            // The step count is stored as a string in value. MissionType.MEMORY.id tells which
            // mission it belongs to.
            val modeSelected = MissionModel(type = MissionType.MEMORY.id, value = "${binding.numberStepPicker.value}")
            val intent = Intent()
            intent.putExtra("mission", modeSelected)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
