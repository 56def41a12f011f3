/*
 * Hosts the app's two home tabs (alarm and theme) in a pager that cannot be swiped, and handles
 * alarm creation. The add button opens a popup that offers a quick or a full alarm. Either choice
 * may first show an interstitial, then passes a permission gate: overlay access, plus two custom
 * ops when xiaomiUtilities.isMIUI is true. It ends in NewAlarmActivity or in a dialog that stores
 * and schedules a quick alarm. When the gate fails, PermissionActivity is launched with request
 * code 102 or 105, and the shared result launcher resumes the matching flow.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.TabHomeAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityMainBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.DialogAddAlarmBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.DialogQuickAlarmBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.gone
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.NewAlarmActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PermissionActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.SleepTimeActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AlarmUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.Constants
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.PermissionUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.XiaomiUtilities
import com.sonbn.remi.mylib.ads.AdBanner
import com.sonbn.remi.mylib.ads.AdInterstitial
import com.sonbn.remi.mylib.ext.disable
import com.sonbn.remi.mylib.ext.enable
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    /**
     * Counts back presses inside the current 3-second window; at 0 the next press only warns.
     */
    private var backPressCount = 0
    /**
     * Set when the add popup is created and cleared by its dismiss listener, so imgAdd can tell
     * whether to open or close it.
     */
    private var mPopupWindow: PopupWindow? = null
    /**
     * Records the popup choice; startNewAlarmActivity reads it later, possibly after a
     * PermissionActivity round trip, to choose between the quick dialog and NewAlarmActivity.
     */
    private var isQuickAlarm = false
    private val xiaomiUtilities: XiaomiUtilities by lazy { XiaomiUtilities.getInstance() }
    /**
     * Main-looper handler used only to schedule the back-press counter reset.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * One launcher is shared by PermissionActivity and SleepTimeActivity launches, so both results
     * pass through this when; result codes other than 102 and 105 do nothing.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // 102 is the request code startNewAlarm sends; isQuickAlarm still holds the popup
                // choice, so a quick alarm reopens the quick dialog rather than NewAlarmActivity.
                102 -> {
                    startNewAlarmActivity()
                }

                // 105 is the request code onClickChangeSleepTime sends.
                105 -> {
                    startChangeSleepTime()
                }
            }
        }

    companion object {
        // Khai báo mã xin quyền
        private const val REQUEST_NOTIFICATION_PERMISSION = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermission()
        SharedPrefManager.setRated(this, false)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a banner that initViews showed is hidden once the user is
        // premium.
        if (SharedPrefManager.isPremium(this)) {
            binding.flBanner.gone()
        }
    }

    private fun requestPermission() {
        // The runtime notification permission exists only from API 33; older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Xin quyền POST_NOTIFICATIONS
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    REQUEST_NOTIFICATION_PERMISSION
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Kiểm tra kết quả xin quyền
        if (requestCode == REQUEST_NOTIFICATION_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
            }
        }
    }

    override fun initViews() {
        setupViewPager()
        // The remote config flag decides whether the main banner is loaded at all.
        if (SharedPrefManager.getConfigModel(this).banner_main) {
            AdBanner.showBanner(
                this, "ca-app-pub-0000000000000000/0000000000", binding.flBanner
            )
        } else {
            binding.flBanner.gone()
        }
        setTabSelected(0)
    }

    override fun initEvents() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The first press in a window only warns, and a second press before the reset
                // finishes the activity. For example, presses at 0 s and 2 s exit, while presses
                // at 0 s and 4 s warn twice.
                if (backPressCount == 0) {
                    Toast.makeText(
                        this@MainActivity,
                        getString(R.string.press_again_to_exit),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    finish()
                }
                backPressCount++
                mHandler.postDelayed({
                    backPressCount = 0
                }, 3000)
            }
        })

        binding.llAlarm.setOnClickListener {
            setTabSelected(0)
        }
        binding.llTheme.setOnClickListener {
            setTabSelected(1)
        }
        // Works as a toggle: a tap while the popup is open dismisses it, and the dismiss listener
        // then clears mPopupWindow and the selected state.
        binding.imgAdd.setOnClickListener {
            if (mPopupWindow != null) {
                mPopupWindow?.dismiss()
            } else {
                onClickAdd()
                binding.imgAdd.isSelected = true
            }
        }
    }

    private fun onClickAdd() {
        val bd = DialogAddAlarmBinding.inflate(layoutInflater)
        val view = bd.root
        mPopupWindow = PopupWindow(
            bd.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
        // close it through the same dismiss listener.
        mPopupWindow?.isOutsideTouchable = true
        mPopupWindow?.isFocusable = true
        val addButton = binding.imgAdd
        val location = IntArray(2)
        addButton.getLocationOnScreen(location)
        // The popup has not been laid out yet, so it is measured without constraints to learn its
        // height before it is placed.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = view.measuredHeight
        // Places the popup so its bottom meets the add button's top: a button at screen y 1800
        // with a 400 px popup gives y 1400.
        val y = location[1] - popupHeight
        mPopupWindow?.showAtLocation(addButton, Gravity.NO_GRAVITY, location[0], y)
        mPopupWindow?.setOnDismissListener {
            mPopupWindow = null
            binding.imgAdd.isSelected = false
        }
        // Both options dismiss the popup first and record the choice, then share the
        // onClickAddAlarm path.
        bd.llQuickAlarm.setOnClickListener {
            mPopupWindow?.dismiss()
            isQuickAlarm = true
            onClickAddAlarm()
        }
        bd.llNewAlarm.setOnClickListener {
            mPopupWindow?.dismiss()
            isQuickAlarm = false
            onClickAddAlarm()
        }
    }

    private fun setupViewPager() {
        val adapter = TabHomeAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        // With swiping disabled, the page changes only through setTabSelected.
        binding.viewPager.isUserInputEnabled = false
    }

    /**
     * Index 0 selects the alarm tab and 1 the theme tab; the labels, icons, pager page and status
     * bar colour all follow it.
     */
    private fun setTabSelected(index: Int) {
        binding.tvAlarm.isSelected = index == 0
        binding.tvTheme.isSelected = index == 1
        binding.imgAlarm.isSelected = index == 0
        binding.imgTheme.isSelected = index == 1
        binding.viewPager.setCurrentItem(index)
        setStatusBarColor(if (index == 0) Color.parseColor("#1E1A3D") else Color.parseColor("#443750"))
    }

    /**
     * When isQuickAlarm is set and no model is passed, the quick dialog opens. Passing a model
     * opens NewAlarmActivity for that alarm id.
     */
    fun startNewAlarmActivity(alarmModel: AlarmModel? = null) {
        if (isQuickAlarm && alarmModel == null) {
            showDialogQuickAlarm()
        } else {
            val intent = Intent(this, NewAlarmActivity::class.java)
            alarmModel?.let {
                intent.putExtra("alarm_id", it.id)
            }
            startActivity(intent)
        }
    }

    private fun startChangeSleepTime() {
        val intent = Intent(this, SleepTimeActivity::class.java)
        startActivityForResult.launch(intent)
    }

    private fun onClickAddAlarm() {
        // The interstitial appears only for non-premium users when both the local show flag and
        // the remote inters flag are set; otherwise the flow goes straight on.
        if (!SharedPrefManager.isPremium(this) && SharedPrefManager.isShowInterMain(this) && SharedPrefManager.getConfigModel(
                this
            ).inters
        ) {
            AdInterstitial.showInterstitial(this,
                "ca-app-pub-0000000000000000/1111111111",
                object : AdInterstitial.OnAdInterstitialListener {
                    override fun onCompleted() {
                        // startNewAlarm runs only from onCompleted, so the flow resumes after the
                        // ad. Clearing the flag sends later taps straight to startNewAlarm while
                        // it stays false.
                        SharedPrefManager.setShowInterMain(this@MainActivity, false)
                        startNewAlarm()
                    }
                })
        } else {
            startNewAlarm()
        }
    }

    fun onClickChangeSleepTime() {
        // Uses the same gate as startNewAlarm. A failure detours through PermissionActivity with
        // 105, and the launcher then continues with startChangeSleepTime.
        if (PermissionUtils.isSystemAlertWindow(this)) {
            if (permissionXiaomiGranted()) {
                startChangeSleepTime()
            } else {
                startPermissionActivity(105)
            }
        } else {
            startPermissionActivity(105)
        }
    }

    private fun startPermissionActivity(requestCode: Int) {
        val intent = Intent(this@MainActivity, PermissionActivity::class.java)
        intent.putExtra("request_code", requestCode)
        startActivityForResult.launch(intent)
    }

    private fun startNewAlarm() {
        // Failing either check sends 102, which the result launcher turns back into
        // startNewAlarmActivity.
        if (PermissionUtils.isSystemAlertWindow(this)) {
            if (permissionXiaomiGranted()) {
                startNewAlarmActivity()
            } else {
                startPermissionActivity(102)
            }
        } else {
            startPermissionActivity(102)
        }
    }

    private fun permissionXiaomiGranted(): Boolean {
        // Off MIUI the check passes; on MIUI both OP_AUTO_START and OP_BACKGROUND_START_ACTIVITY
        // must be granted.
        if (xiaomiUtilities.isMIUI) {
            if (!xiaomiUtilities.isCustomPermissionGranted(
                    this, xiaomiUtilities.OP_AUTO_START
                ) || !xiaomiUtilities.isCustomPermissionGranted(
                    this, xiaomiUtilities.OP_BACKGROUND_START_ACTIVITY
                )
            ) {
                return false
            }
        }
        return true
    }

    @SuppressLint("MissingInflatedId")
    private fun showDialogQuickAlarm() {
        // Offset from now, in minutes. The buttons only add to it, and Reset returns it to 0,
        // where Save and Reset are disabled. For example, tapping 5m twice and then 1m gives 11,
        // shown as 00 : 11.
        var quickMinutes = 0
        val dialog = Dialog(this@MainActivity, R.style.CustomDialog)
        val binding = DialogQuickAlarmBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.create()
        dialog.show()

        binding.tvTime.text = formatMinutesToTimeString(quickMinutes)
        disableButton(binding)
        binding.tv1m.setOnClickListener {
            quickMinutes++
            binding.tvTime.text = formatMinutesToTimeString(quickMinutes)
            enableButton(binding)
        }
        binding.tv5m.setOnClickListener {
            quickMinutes += 5
            binding.tvTime.text = formatMinutesToTimeString(quickMinutes)
            enableButton(binding)
        }
        binding.tv10m.setOnClickListener {
            quickMinutes += 10
            binding.tvTime.text = formatMinutesToTimeString(quickMinutes)
            enableButton(binding)
        }
        binding.tv15m.setOnClickListener {
            quickMinutes += 15
            binding.tvTime.text = formatMinutesToTimeString(quickMinutes)
            enableButton(binding)
        }
        binding.tv30m.setOnClickListener {
            quickMinutes += 30
            binding.tvTime.text = formatMinutesToTimeString(quickMinutes)
            enableButton(binding)
        }
        binding.tv60m.setOnClickListener {
            quickMinutes += 60
            binding.tvTime.text = formatMinutesToTimeString(quickMinutes)
            enableButton(binding)
        }
        binding.btnReset.setOnClickListener {
            quickMinutes = 0
            binding.tvTime.text = formatMinutesToTimeString(quickMinutes)
            disableButton(binding)
        }
        // Only toggles the icon state; Save reads it later and treats a selected icon as the
        // feature turned off.
        binding.frameSound.setOnClickListener {
            binding.imgSound.isSelected = !binding.imgSound.isSelected
        }
        binding.frameVibrate.setOnClickListener {
            binding.imgVibrate.isSelected = !binding.imgVibrate.isSelected
        }
        binding.btnSave.setOnClickListener {
            val alarmDao = AppDatabase.getInstance(this@MainActivity).dao()
            // A selected icon means off, so each stored flag is the negation of its icon state.
            val isVibrationOn = !binding.imgVibrate.isSelected
            val isSoundOn = !binding.imgSound.isSelected
            // Hour and minute of the current time plus quickMinutes.
            val (hour, minute) = getTimeQuickAlarm(quickMinutes)
            val alarm = AlarmModel(
                hour,
                minute,
                soundResId = Constants.ALARM_SOUND_DEFAULT_RES_ID,
                enable = true,
                isQuickAlarm = true,
                isEnableVibrate = isVibrationOn,
                isEnableSound = isSoundOn
            )
            // The insert and scheduling run off the main thread. The empty handler discards any
            // exception, and in that case no toast is shown.
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                val alarmId = alarmDao.insertAlarm(alarm)
                // The row id returned by the insert is copied into the model before setAlarm, so
                // the scheduled alarm carries its database id.
                alarm.id = alarmId.toInt()
                val alarmUtils = AlarmUtils(this@MainActivity)
                alarmUtils.setAlarm(alarm)
                // The message uses the offset, not the clock time: 75 minutes reads as 1 hour and
                // 15 minutes.
                val hours = quickMinutes / 60
                val minutes = quickMinutes % 60
                val alarmSetMessage = String.format(
                    getString(R.string.alarm_set_for_02d_hours_and_02d_minutes), hours, minutes
                )
                // The toast is posted back to the main thread.
                CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
                    Toast.makeText(this@MainActivity, alarmSetMessage, Toast.LENGTH_SHORT).show()
                }
            }
            // The dialog closes at once, without waiting for the background insert.
            dialog.dismiss()
        }
    }

    /**
     * The lowered alpha marks Save and Reset as unavailable while the offset is 0.
     */
    private fun disableButton(bd: DialogQuickAlarmBinding) {
        bd.btnReset.alpha = 0.5F
        bd.btnSave.alpha = 0.5F
        bd.btnSave.disable()
        bd.btnReset.disable()
    }

    private fun enableButton(bd: DialogQuickAlarmBinding) {
        bd.btnReset.alpha = 1F
        bd.btnSave.alpha = 1F
        bd.btnSave.enable()
        bd.btnReset.enable()
    }

    /**
     * For example, 75 minutes gives "01 : 15".
     */
    private fun formatMinutesToTimeString(totalMinutes: Int): String {
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return String.format(Locale.getDefault(), "%02d : %02d", hours, minutes)
    }

    /**
     * Calendar rolls hours over into the next day, but only the clock time is returned. For
     * example, at 23:50 an offset of 15 gives 0 and 5, and the date is dropped.
     */
    private fun getTimeQuickAlarm(m: Int): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, m)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return Pair(hour, minute)
    }
}
