/*
 * Lets the user choose a step goal for a step mission and either returns it to the caller or opens
 * a preview. Both actions first need the permission checked by PermissionUtils. That permission is
 * requested when the screen opens and again on each button press while it is missing. A denial
 * only shows a toast.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.step

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityStepBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.PermissionUtils

class StepActivity : BaseActivity<ActivityStepBinding>(ActivityStepBinding::inflate) {
    override fun initViews() {
        if (!PermissionUtils.checkPermissionRecognition(this)) {
            PermissionUtils.requestRecognition(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionUtils.REQUEST_CODE_RECOGNITION) {
            // An empty grant array counts as denial too, and only the first result is checked.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initEvents() {
        binding.imgBack.setOnClickListener { finish() }
        binding.btnOk.setOnClickListener {
            // After granting, the user must press OK again, because this press stops here and
            // delivers no result.
            if (!PermissionUtils.checkPermissionRecognition(this)) {
                PermissionUtils.requestRecognition(this)
                return@setOnClickListener
            }
            val intent = Intent()
            // The step goal travels as a string next to the step type id, in the "mission" extra
            // with RESULT_OK.
            val mission = MissionModel(MissionType.STEP.id, binding.numberStepPicker.value.toString())
            intent.putExtra("mission", mission)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.btnPreview.setOnClickListener {
            // Same gate as OK: without the permission the preview is not opened.
            if (!PermissionUtils.checkPermissionRecognition(this)) {
                PermissionUtils.requestRecognition(this)
                return@setOnClickListener
            }
            val numberStep = binding.numberStepPicker.value
            PreviewActivity.startPreviewStep(this, numberStep)
        }
    }
}
