/*
 * Walks the user through granting the draw-over-other-apps permission, plus two extra auto-start
 * and background-start permissions on MIUI, then finishes with the launching intent's code as its
 * result. Tapping the switch either opens the system overlay settings or, if overlay is already
 * granted, shows the extra-permission dialog. While settings are open, a main-thread handler polls
 * every 500 ms for up to 60 seconds and brings this activity back once the grant appears. Both
 * result launchers re-read the permission state on return. AdResume is told to skip resume ads
 * before each settings screen opens, and onResume lifts that again.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityPermissionBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.DialogPermissionBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.PermissionUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.XiaomiUtilities
import com.sonbn.remi.mylib.ads.AdResume

class PermissionActivity : BaseActivity<ActivityPermissionBinding>(
    ActivityPermissionBinding::inflate
) {

    /**
     * Used when the intent has no "request_code" extra; the value is later passed to setResult as
     * the result code.
     */
    private var requestCode = 103

    private val xiaomiUtilities by lazy {
        XiaomiUtilities.getInstance()
    }

    private val bd by lazy {
        DialogPermissionBinding.inflate(layoutInflater)
    }

    private val dialog by lazy {
        Dialog(this, R.style.CustomDialog)
    }

    override fun onResume() {
        super.onResume()
        AdResume.removeActivityDisableAd(PermissionActivity::class.java)
    }

    override fun initViews() {
        // A null intent or a missing extra both fall back to 103.
        requestCode = intent?.getIntExtra("request_code", 103) ?: 103
    }

    override fun initEvents() {
        binding.sw.setOnClickListener {
            // Undoes the switch's own toggle, so the switch only shows the real permission state
            // that the result callback sets.
            binding.sw.isChecked = !binding.sw.isChecked
            if (!PermissionUtils.isSystemAlertWindow(this)) {
                requestPermission()
            } else {
                showDialog()
            }
        }
    }

    private fun requestPermission() {
        //request system alert window permission
        PermissionUtils.requestSystemAlertWindow(activityResultLauncher, this)

        // Must be set before polling starts, because the timeout is measured from this moment.
        startTime = System.currentTimeMillis()
        checkRealTimePermission()
        // Keeps the ad library from showing a resume ad when the user comes back from settings;
        // onResume removes this again.
        AdResume.insertActivityDisableAd(PermissionActivity::class.java)
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private var startTime: Long = 0L
    /**
     * 60000 ms, which at one check per 500 ms is about 120 polls.
     */
    private val timeOut = 60 * 1000L

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val systemAlertWindow = PermissionUtils.isSystemAlertWindow(this)
            binding.sw.isChecked = systemAlertWindow
            if (systemAlertWindow) {
                // On MIUI the overlay grant alone does not finish the flow; the dialog asks for
                // the two extra permissions first.
                if (xiaomiUtilities.isMIUI) {
                    showDialog()
                } else {
                    setResultCode()
                }
            }
        }

    // Polls every 500 ms until the overlay permission is granted or the timeout passes,
    // then brings this activity back to the front
    private fun checkRealTimePermission() {
        mHandler.postDelayed({
            try {
                if (System.currentTimeMillis() - startTime > timeOut) {
                    // Drops every pending callback on this handler, ending the poll chain.
                    mHandler.removeCallbacksAndMessages(null)
                } else {
                    if (PermissionUtils.isSystemAlertWindow(this)) {
                        val intent = Intent(this, PermissionActivity::class.java)
                        // CLEAR_TOP with SINGLE_TOP brings the existing instance forward instead
                        // of stacking a new copy on top of the settings screen.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        mHandler.removeCallbacksAndMessages(null)
                    } else {
                        // Each tick posts only the next one, so at most one poll is pending at a
                        // time.
                        checkRealTimePermission()
                    }
                }
            } catch (ignored: Throwable) {
            }
        }, 500)
    }

    override fun onDestroy() {
        // Stops polling so no callback touches the activity after it is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun setResultCode() {
        // With no extra in the intent this returns result code 103.
        setResult(requestCode)
        finish()
    }

    private fun showDialog() {
        dialog.setContentView(bd.root)
        dialog.setCancelable(false)
        dialog.create()
        // Sets each row's state before the listeners below read isEnabled.
        updateImageView(bd)

        bd.llAutoStart.setOnClickListener {
            AdResume.insertActivityDisableAd(PermissionActivity::class.java)
            PermissionUtils.openAppSettings(this, startActivityForResult)
        }

        bd.llStartInBackground.setOnClickListener {
            AdResume.insertActivityDisableAd(PermissionActivity::class.java)
            val intent = xiaomiUtilities.getPermissionManagerIntent(this)
            try {
                startActivityForResult.launch(intent)
            } catch (ignored: Throwable) {
            }
        }

        bd.btnOk.setOnClickListener {
            // A row stays enabled only while its permission is missing, so OK finishes only once
            // both are granted.
            if (bd.llAutoStart.isEnabled || bd.llStartInBackground.isEnabled) {
                Toast.makeText(this, getString(R.string.please_enable_all_permissions), Toast.LENGTH_SHORT).show()
            } else {
                dialog.dismiss()
                setResultCode()
            }
        }
        dialog.show()
    }

    private fun updateImageView(binding: DialogPermissionBinding) {
        val isCustomAutoStart =
            xiaomiUtilities.isCustomPermissionGranted(this, xiaomiUtilities.OP_AUTO_START)
        val isCustomStartInBackground =
            xiaomiUtilities.isCustomPermissionGranted(this, xiaomiUtilities.OP_BACKGROUND_START_ACTIVITY)
        binding.imgSelectAutoStart.isSelected = isCustomAutoStart
        binding.imgSelectStartInBackground.isSelected = isCustomStartInBackground

        // A granted row is shown selected, at full opacity and disabled; a missing one is dimmed
        // to half and stays tappable.
        binding.llAutoStart.alpha = if (isCustomAutoStart) 1f else 0.5f
        binding.llStartInBackground.alpha = if (isCustomStartInBackground) 1f else 0.5f

        binding.llAutoStart.isEnabled = !isCustomAutoStart
        binding.llStartInBackground.isEnabled = !isCustomStartInBackground
    }

    /**
     * Both dialog rows return here; re-reading the permissions lets the dialog reflect changes
     * made in settings.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            try {
                if (dialog.isShowing) updateImageView(bd)
            } catch (e: Throwable) {
            }
        }
}
