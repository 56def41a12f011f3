/*
 * Creates a new alarm or edits a stored one. When the launching intent carries an alarm id, the
 * row is read on a background coroutine and its fields are pushed into the pickers, seekbar, note
 * and mission list on the main thread. The chosen sound, repeat JSON and snooze minutes live in
 * activity fields. The repeat, sound and mission screens all report back through one shared result
 * launcher, told apart by result code. Saving builds a fresh AlarmModel, inserts or updates it in
 * the Room database, passes it to the view model, shows the time left, then closes, after an
 * interstitial when the config allows.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.AddMissionAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityNewAlarmBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.DialogSnoozeBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.gone
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmSoundModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository.AlarmSoundRepository
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AlarmUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AppUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.Constants
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.viewmodel.AlarmViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sonbn.remi.mylib.ads.AdBanner
import com.sonbn.remi.mylib.ads.AdInterstitial
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewAlarmActivity : BaseActivity<ActivityNewAlarmBinding>(ActivityNewAlarmBinding::inflate) {
    /**
     * Alarm loaded for editing. It stays null for a new alarm, and onClickSave uses that null
     * check to choose insert over update.
     */
    internal var mAlarmModel: AlarmModel? = null
    /**
     * Built on first use. imgDelete is registered as a child view, and the listener in
     * setupRecyclerView checks for that id in onChildItemClick.
     */
    private val mAdapter by lazy {
        AddMissionAdapter(this).apply {
            addChildViewClickListener(R.id.imgDelete)
        }
    }
    internal val alarmViewModel: AlarmViewModel by viewModels()
    private val gson = Gson()
    /**
     * Sound for the alarm. It starts at the constant default and is replaced by the stored value
     * in setupData or by the sound screen's result.
     */
    private var soundResourceId: Int = Constants.ALARM_SOUND_DEFAULT_RES_ID
    /**
     * Repeat days as a Gson-serialized List<RepeatModel>. It is empty until an alarm is loaded or
     * the repeat screen returns, and is passed unchanged to RepeatActivity and into the saved
     * model.
     */
    private var repeats: String = ""
    /**
     * Snooze length in minutes. A value of 0 is shown as off by setTvSnooze.
     */
    private var snoozeValue: Int = 9
    /**
     * Enabled state of the loaded alarm. It is copied onto the model only when updating, while new
     * alarms always save as enabled.
     */
    internal var enable: Boolean = true

    /**
     * getDataIntent only starts a coroutine, so the defaults set below are shown first and are
     * then overwritten when setupData runs on the main thread.
     */
    override fun initViews() {
        getDataIntent()
        setupRecyclerView()
        binding.seekbar.apply {
            max = 100
            progress = 50
        }
        // Defaults to the next minute; 60 wraps to 0 of the next hour.
        var minute = getCurrentTime().second + 1
        var hour = getCurrentTime().first
        // Example: at 23:59 the minute becomes 60, so it wraps to 0 and the hour becomes (23 + 1)
        // % 24 = 0, giving 00:00.
        if (minute == 60) {
            minute = 0
            hour = (hour + 1) % 24
        }
        binding.numberPickerHour.value = hour
        binding.numberPickerMinute.value = minute
        setTvSnooze()
        // The banner shows only when the config model's banner_create flag is on and the user is
        // not premium. Otherwise its container is hidden.
        if (SharedPrefManager.getConfigModel(this).banner_create && !SharedPrefManager.isPremium(this)) {
            // show ads
            AdBanner.showBanner(this, "YOUR_BANNER_AD_UNIT_ID", binding.flBanner)
        } else {
            // hide ads
            binding.flBanner.gone()
        }
    }

    private fun getDataIntent() {
        // load the alarm to edit when an id is passed in the intent
        val id = intent.getIntExtra("alarm_id", -1)
        // A missing extra yields -1, which leaves mAlarmModel null so the screen works in add
        // mode.
        if (id != -1) {
            val errorHandler = CoroutineExceptionHandler { _, _ -> }
            // The database read runs on the IO dispatcher. Any exception it throws goes to the
            // empty handler, and the screen keeps its defaults.
            CoroutineScope(Dispatchers.IO + errorHandler).launch {
                val item = AppDatabase.getInstance(this@NewAlarmActivity).dao().getAlarmById(id)
                mAlarmModel = item
                val errorHandler2 = CoroutineExceptionHandler { _, _ -> }
                // Widgets are touched only on the main thread, so setupData is launched there once
                // the read has finished.
                CoroutineScope(Dispatchers.Main + errorHandler2).launch {
                    setupData()
                }
            }
        }
    }

    /**
     * Does nothing when mAlarmModel is null. Otherwise it copies each stored field into the
     * activity fields and widgets, so an unchanged save writes the same values back.
     */
    internal fun setupData() {
        mAlarmModel?.let {
            soundResourceId = it.soundResId
            setTvSoundName()
            binding.edtNote.setText(it.note)
            binding.numberPickerHour.value = it.hour
            binding.numberPickerMinute.value = it.minute
            binding.seekbar.progress = it.volume
            snoozeValue = it.snooze
            setTvSnooze()
            val type = object : TypeToken<List<RepeatModel>>() {}.type
            // Gson returns null for a null or empty string. In that case the repeat label keeps
            // its current text, while repeats still takes the raw stored string.
            val repeatList: List<RepeatModel>? = gson.fromJson(it.repeats, type)
            repeats = it.repeats
            repeatList?.let {
                binding.tvRepeat.text = AppUtils.setDisplayRepeat(this, it)
            }
            val missionListType = object : TypeToken<List<MissionModel>>() {}.type
            // Missions use the same JSON form that onClickSave writes. A null result leaves the
            // adapter's list as it was.
            val missionList: List<MissionModel>? = gson.fromJson(it.missions, missionListType)
            missionList?.let {
                mAdapter.submitList(it)
            }
            // The counter shows the adapter's mission count out of 3, for example 2/3, rather than
            // the size of the parsed JSON.
            binding.tvCountMission.text = "${mAdapter.getMissionList().size}/3"
            enable = it.enable
        }
    }

    private fun setTvSoundName() {
        val soundName =
            AlarmSoundRepository.getAlarmSoundName(context = this, soundResourceId = soundResourceId)
        binding.tvAlarmSound.text = soundName
        binding.tvAlarmSound.isSelected = true
    }

    private fun setTvSnooze() {
        // Example: 0 gives the off string, 1 gives "1" plus the singular unit, and 9 gives "9"
        // plus the plural unit.
        binding.tvSnooze.text = when (snoozeValue) {
            0 -> getString(R.string.off)
            1 -> "${snoozeValue} ${getString(R.string.min)}"
            else -> "${snoozeValue} ${getString(R.string.mins)}"
        }
    }

    /**
     * All three child screens share startActivityForResult and are told apart only by the result
     * code they return.
     */
    override fun initEvents() {
        binding.imgBack.setOnClickListener { finish() }
        binding.llRepeat.setOnClickListener {
            val intent = Intent(this@NewAlarmActivity, RepeatActivity::class.java)
            // The current repeat JSON is sent under the same key that resultRepeat later reads
            // back.
            intent.putExtra("repeat_model_list", repeats)
            startActivityForResult.launch(intent)
        }
        binding.llAlarmSound.setOnClickListener {
            val intent = Intent(this@NewAlarmActivity, AlarmSoundActivity::class.java)
            intent.putExtra("alarm_sound_resource_id", soundResourceId)
            startActivityForResult.launch(intent)
        }
        binding.llSnooze.setOnClickListener { showSnoozeDialog() }
        binding.tvSave.setOnClickListener {
            onClickSave()
        }
    }

    /**
     * Always builds a new AlarmModel from the widgets and fields rather than changing mAlarmModel.
     * On update, any field not set here takes AlarmModel's default value.
     */
    private fun onClickSave() {
        val alarmModel = AlarmModel().apply {
            hour = binding.numberPickerHour.value
            minute = binding.numberPickerMinute.value
            // Missions are stored as a JSON string of the adapter's list, the same form that
            // setupData parses back.
            this.missions = gson.toJson(mAdapter.getMissionList())
            this.note = binding.edtNote.text.toString()
            repeats = this@NewAlarmActivity.repeats
            soundResId = this@NewAlarmActivity.soundResourceId
            volume = binding.seekbar.progress
            snooze = this@NewAlarmActivity.snoozeValue
            enable = true
        }
        val errorHandler = CoroutineExceptionHandler { _, _ -> }
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            // A null mAlarmModel means add mode. The field is read here on the IO thread after
            // getDataIntent's coroutine has written it.
            if (mAlarmModel == null) {
                // add alarm
                val id =
                    AppDatabase.getInstance(this@NewAlarmActivity).dao().insertAlarm(alarmModel)
                // insertAlarm returns the new row id as a Long. It is narrowed to Int and set
                // before the model reaches the view model.
                alarmModel.id = id.toInt()
                alarmViewModel.setAlarm(alarmModel)
            } else {
                // update alarm
                alarmModel.id = mAlarmModel!!.id
                alarmModel.enable = enable
                alarmModel.isQuickAlarm = false
                AppDatabase.getInstance(this@NewAlarmActivity).dao().updateAlarm(alarmModel)
                alarmViewModel.updateAlarm(alarmModel)
            }
            // time left until the alarm next goes off
            val diffInMillis = AlarmUtils.millisUntilNextRing(alarmModel.hour, alarmModel.minute)
            val errorHandler2 = CoroutineExceptionHandler { _, _ -> }
            CoroutineScope(Dispatchers.Main + errorHandler2).launch {
                // Only enabled alarms show the toast. A new alarm is always enabled, and an edited
                // one keeps its stored state.
                if (alarmModel.enable) {
                    Toast.makeText(
                        this@NewAlarmActivity,
                        convertMillisecondsToHourMinute(diffInMillis),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The interstitial shows when the config's inters flag is on and the user is not
                // premium, and the activity finishes in onCompleted. Otherwise it finishes right
                // away.
                if (SharedPrefManager.getConfigModel(this@NewAlarmActivity).inters && !SharedPrefManager.isPremium(
                        this@NewAlarmActivity
                    )
                ) {
                    // show ads
                    AdInterstitial.showInterstitial(
                        this@NewAlarmActivity,
                        "YOUR_INTERSTITIAL_AD_UNIT_ID",
                        object : AdInterstitial.OnAdInterstitialListener {
                            override fun onCompleted() {
                                finish()
                            }
                        })
                } else {
                    finish()
                }
            }
        }
    }


    @SuppressLint("DefaultLocale")
    fun convertMillisecondsToHourMinute(diffInMillis: Long): String {
        val hours = diffInMillis / (1000 * 60 * 60)
        val minutes = (diffInMillis % (1000 * 60 * 60)) / (1000 * 60)
        return String.format(getString(R.string.alarm_set_for_02d_hours_and_02d_minutes), hours, minutes)
    }

    /**
     * Returns the device's current (hour 0-23, minute 0-59).
     */
    private fun getCurrentTime(): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        return Pair(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }

    @SuppressLint("SetTextI18n")
    private fun showSnoozeDialog() {
        val bindingDialog = DialogSnoozeBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(bindingDialog.root)
        dialog.create()
        dialog.show()
        bindingDialog.apply {
            tvMin.text = getString(if (snoozeValue >= 2) R.string.mins else R.string.min)
            numberPickerMinute.value = snoozeValue
            numberPickerMinute.setOnValueChangedListener { _, _, newVal ->
                tvMin.text = getString(if (newVal >= 2) R.string.mins else R.string.min)
            }
            btnOk.setOnClickListener {
                snoozeValue = numberPickerMinute.value
                setTvSnooze()
                dialog.dismiss()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.apply {
            recyclerView.adapter = mAdapter
            // Missions are laid out in one horizontal row.
            recyclerView.layoutManager = LinearLayoutManager(
                this@NewAlarmActivity,
                LinearLayoutManager.HORIZONTAL, false
            )
        }
        mAdapter.setOnItemClickListener(
            object : BaseRecyclerViewAdapter.OnItemClickListener<MissionModel> {
                override fun onItemClick(position: Int, item: MissionModel?) {
                    item ?: return
                    // Only the item whose type matches MissionType.ADD opens MissionActivity. Taps
                    // on real missions do nothing.
                    if (item.type == MissionType.ADD.id) {
                        val intent = Intent(this@NewAlarmActivity, MissionActivity::class.java)
                        startActivityForResult.launch(intent)
                    }
                }

                override fun onChildItemClick(position: Int, item: MissionModel?, view: View) {
                    item ?: return
                    if (view.id == R.id.imgDelete) {
                        mAdapter.removeItem(position, item)
                    }
                    // The counter refreshes after any child click, whether or not it was a delete.
                    binding.tvCountMission.text = "${mAdapter.getMissionList().size}/3"
                }

                override fun onItemLongClick(position: Int, item: MissionModel?) {}
            }
        )
    }

    // RESULT_OK: mission added, 100: alarm sound chosen, 101: repeat days chosen
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when {
                // Branches are checked in order, and any other result code, such as a cancel, is
                // ignored.
                it.resultCode == RESULT_OK -> {
                    val missionModel = it.data?.getSerializableExtra("mission") as MissionModel
                    mAdapter.addItem(missionModel)
                    binding.tvCountMission.text = "${mAdapter.getMissionList().size}/3"
                }

                it.resultCode == 100 -> {
                    val alarmSoundModel =
                        it.data?.getSerializableExtra("alarm_sound_model") as AlarmSoundModel
                    // Only the resource id is kept, and the display name is looked up again from
                    // the repository.
                    soundResourceId = alarmSoundModel.resourcesId
                    setTvSoundName()
                }

                it.resultCode == 101 -> {
                    resultRepeat(it)
                }
            }
        }

    /**
     * Sorts the returned days by id before storing, so the saved JSON and the label keep a fixed
     * order whatever order the days were picked in. repeats is then replaced with the sorted JSON.
     */
    private fun resultRepeat(activityResult: ActivityResult) {
        val repeatListToString = activityResult.data?.getStringExtra("repeat_model_list")
        val type = object : TypeToken<List<RepeatModel>>() {}.type
        val repeatList: List<RepeatModel> = Gson().fromJson(repeatListToString, type)
        val sortedRepeatList = repeatList.sortedBy { it.id }
        repeats = Gson().toJson(sortedRepeatList)
        binding.tvRepeat.text = AppUtils.setDisplayRepeat(this, sortedRepeatList)
    }
}
