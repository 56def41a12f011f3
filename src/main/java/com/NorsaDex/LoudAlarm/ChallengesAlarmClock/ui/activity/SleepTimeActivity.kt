/*
 * Edits the one stored sleep-time alarm. On open it loads the saved SleepTimeModel from
 * SharedPrefManager, pushes its times into the clock view, then reads them back into four
 * hour/minute fields. Dialogs update those fields, the clock view and the labels together. One
 * result launcher handles both MissionActivity and AlarmSoundActivity results, told apart by
 * result code. onClickSave builds a new model from the fields, adapter missions, switch, seekbar,
 * snooze and sound, hands it to AlarmViewModel, persists it, and then finishes the screen.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.AddMissionAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivitySleepTimeBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.DialogSetSleepTimeBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.DialogSnoozeBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.gone
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmSoundModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SleepTimeModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository.AlarmSoundRepository
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.Constants
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.viewmodel.AlarmViewModel
import com.sonbn.remi.mylib.ads.AdBanner
import com.sonbn.remi.mylib.ads.AdInterstitial

class SleepTimeActivity :
    BaseActivity<ActivitySleepTimeBinding>(ActivitySleepTimeBinding::inflate) {
    /**
     * Saved model loaded in initViews; when it is null, setData falls back to the 22:00 and 06:00
     * defaults.
     */
    private var sleepTimeModel: SleepTimeModel? = null
    private val alarmViewModel: AlarmViewModel by viewModels()

    /**
     * -1 marks "not read yet"; getTime fills these from the clock view, and they are the values
     * onClickSave stores.
     */
    private var bedTimeHour = -1
    private var bedTimeMinute = -1
    private var wakeUpHour = -1
    private var wakeUpMinute = -1
    private var soundResourceId = Constants.ALARM_SOUND_DEFAULT_RES_ID
    /**
     * Snooze length in minutes, where 0 is shown as "off"; it stays at 9 unless a saved model
     * overrides it.
     */
    private var snoozeValue = 9
    /**
     * Registering imgDelete as a child-click view routes delete taps to onChildItemClick rather
     * than onItemClick.
     */
    private val mAdapter by lazy {
        AddMissionAdapter(this).apply {
            addChildViewClickListener(R.id.imgDelete)
        }
    }

    /**
     * Declared as a property so registration happens while the activity is constructed, before it
     * is started, which registerForActivityResult requires. RESULT_OK carries a "mission" extra
     * and code 100 carries an "alarm_sound_model" extra; any other code is ignored.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val missionModel = it.data?.getSerializableExtra("mission") as MissionModel
                mAdapter.addItem(missionModel)
                // Counter text is the current list size over 3, e.g. two missions give "2/3".
                binding.tvCountMission.text = "${mAdapter.getMissionList().size}/3"
            } else if (it.resultCode == 100) {
                val alarmSoundModel =
                    it.data?.getSerializableExtra("alarm_sound_model") as AlarmSoundModel
                soundResourceId = alarmSoundModel.resourcesId
                binding.tvAlarmSound.text = alarmSoundModel.name
            }
        }

    override fun initViews() {
        setupRecyclerView()
        // Volume range is 0 to 100, starting at the midpoint; setData overwrites it when a saved
        // model exists.
        binding.seekbar.max = 100
        binding.seekbar.progress = 50
        sleepTimeModel = SharedPrefManager.getSleepTimeModel(this)
        // Shows the default snooze label first; setData calls this again after loading a saved
        // value.
        setTvSnooze()
        setData()
        // Must run after setData so the fields pick up the times just pushed into the clock view,
        // whether defaults or saved.
        getTime()
        val adsConfigModel = SharedPrefManager.getConfigModel(this)
        // The banner is shown only when the remote config enables it and the user is not premium;
        // otherwise its container is hidden.
        if (adsConfigModel.banner_sleep && !SharedPrefManager.isPremium(this)) {
            AdBanner.showBanner(this, "YOUR_BANNER_SLEEP_AD_UNIT_ID", binding.flBanner)} else {
            binding.flBanner.gone()
        }

    }

    private fun setData() {
        if (sleepTimeModel == null) {
            binding.clockView.setBedTime(22, 0)
            binding.clockView.setWakeTime(6, 0)

            binding.tvBedTime.text = String.format(
                "%02d:%02d",
                22,
                0
            )
            binding.tvWakeup.text = String.format(
                "%02d:%02d",
                6,
                0
            )

        } else {
            binding.tvBedTime.text = String.format(
                "%02d:%02d",
                sleepTimeModel!!.bedHour,
                sleepTimeModel!!.bedMinute
            )
            binding.tvWakeup.text =
                String.format("%02d:%02d", sleepTimeModel!!.wakeHour, sleepTimeModel!!.wakeMinute)
            binding.seekbar.progress = sleepTimeModel!!.volume
            binding.sw.isChecked = sleepTimeModel!!.isSetAlarm
            snoozeValue = sleepTimeModel!!.snooze
            setTvSnooze()
            binding.tvAlarmSound.text = getString(R.string.default_)
            // toMutableList gives the adapter its own list, so adding or removing missions does
            // not touch the loaded model's list until save.
            mAdapter.submitList(sleepTimeModel!!.missions.toMutableList())
            binding.tvCountMission.text = "${mAdapter.getMissionList().size}/3"
            soundResourceId = sleepTimeModel!!.soundResourceId
            binding.tvAlarmSound.text =
                AlarmSoundRepository.getAlarmSoundName(this, soundResourceId)
            binding.clockView.setBedTime(sleepTimeModel!!.bedHour, sleepTimeModel!!.bedMinute)
            binding.clockView.setWakeTime(sleepTimeModel!!.wakeHour, sleepTimeModel!!.wakeMinute)

        }
    }

    /**
     * Copies the clock view's (hour, minute) pairs, first being the hour, into the fields that the
     * dialogs and onClickSave use.
     */
    private fun getTime() {
        val bedTime = binding.clockView.getBedTime()
        val wakeTime = binding.clockView.getWakeTime()

        bedTimeHour = bedTime.first
        bedTimeMinute = bedTime.second
        wakeUpHour = wakeTime.first
        wakeUpMinute = wakeTime.second
    }

    /**
     * The sound row passes the current resource id so the picker can open on it; its result comes
     * back through the shared launcher with code 100.
     */
    override fun initEvents() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.btnSave.setOnClickListener {
            onClickSave()
        }
        binding.llBedTime.setOnClickListener {
            showSetSleepTimeDialog(true)
        }
        binding.llWakeUp.setOnClickListener {
            showSetSleepTimeDialog(false)
        }
        binding.llAlarmSound.setOnClickListener {
            val intent = Intent(this, AlarmSoundActivity::class.java)
            intent.putExtra("alarm_sound_resource_id", soundResourceId)
            startActivityForResult.launch(intent)
        }
        binding.llSnooze.setOnClickListener {
            showSnoozeDialog()
        }
    }

    private fun showSnoozeDialog() {
        val bindingDialog = DialogSnoozeBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(bindingDialog.root)
        dialog.create()
        dialog.show()

        // The picker is preloaded with the current value. The unit label is singular below 2, so 0
        // and 1 read "min" and 5 reads "mins".
        bindingDialog.numberPickerMinute.value = snoozeValue
        bindingDialog.tvMin.text =
            if (snoozeValue < 2) this@SleepTimeActivity.getString(R.string.min) else this@SleepTimeActivity.getString(
                R.string.mins
            )
        bindingDialog.numberPickerMinute.setOnValueChangedListener { _, _, newVal ->
            bindingDialog.tvMin.text =
                if (newVal < 2) this@SleepTimeActivity.getString(R.string.min) else this@SleepTimeActivity.getString(
                    R.string.mins
                )
        }
        bindingDialog.btnOk.setOnClickListener {
            snoozeValue = bindingDialog.numberPickerMinute.value
            // Same rule as setTvSnooze: 0 shows "off", 1 shows "1 min", 5 shows "5 mins". The
            // value is only committed on OK, so dismissing the dialog keeps the old snooze.
            binding.tvSnooze.text =
                if (snoozeValue == 0) this@SleepTimeActivity.getString(R.string.off)
                else "$snoozeValue ${
                    if (snoozeValue < 2) this@SleepTimeActivity.getString(R.string.min) else this@SleepTimeActivity.getString(
                        R.string.mins
                    )
                }"
            dialog.dismiss()
        }

    }

    /**
     * Builds a fresh model on each save rather than mutating the loaded one. It schedules through
     * the view model, persists, sets the result and finishes; when an interstitial is shown,
     * finish waits for its onCompleted.
     */
    private fun onClickSave() {
        val sleepTimeModel = SleepTimeModel()
        sleepTimeModel.bedHour = bedTimeHour
        sleepTimeModel.bedMinute = bedTimeMinute
        sleepTimeModel.wakeHour = wakeUpHour
        sleepTimeModel.wakeMinute = wakeUpMinute
        sleepTimeModel.missions = mAdapter.getMissionList().toMutableList()
        sleepTimeModel.isSetAlarm = binding.sw.isChecked
        sleepTimeModel.snooze = snoozeValue
        sleepTimeModel.soundResourceId = soundResourceId
        sleepTimeModel.volume = binding.seekbar.progress
        alarmViewModel.setSleepTimeAlarm(sleepTimeModel)
        SharedPrefManager.setSleepTimeModel(this, sleepTimeModel)
        // The result is set before any ad is shown, so the caller receives RESULT_OK whether or
        // not the ad path runs.
        setResult(RESULT_OK)
        val adsConfigModel = SharedPrefManager.getConfigModel(this)
        if (adsConfigModel.inters && !SharedPrefManager.isPremium(this)) {
            AdInterstitial.showInterstitial(this, "YOUR_INTERSTITIAL_SLEEP_AD_UNIT_ID", object :
                AdInterstitial.OnAdInterstitialListener {
                override fun onCompleted() {
                    finish()
                }
            })}
        else {
            finish()
        }

    }

    /**
     * The local binding belongs to the dialog and shadows the activity's. Inside the OK lambda,
     * `this` is still the activity, so `this.binding` reaches the activity's views while plain
     * `binding` reaches the dialog.
     */
    private fun showSetSleepTimeDialog(isBedtime: Boolean) {
        val binding = DialogSetSleepTimeBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(binding.root)
        dialog.create()
        dialog.show()
        // Re-reads the clock view before seeding the pickers, so they open on the times currently
        // shown.
        getTime()
        binding.tvTitle.text =
            if (isBedtime) this@SleepTimeActivity.getString(R.string.bedtime) else this@SleepTimeActivity.getString(
                R.string.wake_up
            )

        if (isBedtime) {
            binding.numberPickerHour.value = this@SleepTimeActivity.bedTimeHour
            binding.numberPickerMinute.value = this@SleepTimeActivity.bedTimeMinute
        } else {
            binding.numberPickerHour.value = this@SleepTimeActivity.wakeUpHour
            binding.numberPickerMinute.value = this@SleepTimeActivity.wakeUpMinute
        }

        binding.btnOk.setOnClickListener {
            val hour = binding.numberPickerHour.value
            val minute = binding.numberPickerMinute.value
            // Zero-padded label, e.g. hour 7 and minute 5 give "07:05".
            val time = String.format("%02d:%02d", hour, minute)
            // Updates the field, the text label and the clock view together, so getTime and
            // onClickSave see the same time that is shown.
            if (isBedtime) {
                this@SleepTimeActivity.bedTimeHour = hour
                this@SleepTimeActivity.bedTimeMinute = minute
                this.binding.tvBedTime.text = time
                this.binding.clockView.setBedTime(
                    this@SleepTimeActivity.bedTimeHour,
                    this@SleepTimeActivity.bedTimeMinute
                )
            } else {
                this@SleepTimeActivity.wakeUpHour = hour
                this@SleepTimeActivity.wakeUpMinute = minute
                this.binding.tvWakeup.text = time
                this.binding.clockView.setWakeTime(
                    this@SleepTimeActivity.wakeUpHour,
                    this@SleepTimeActivity.wakeUpMinute
                )

            }
            dialog.dismiss()
        }
    }


    private fun setupRecyclerView() {
        binding.recyclerView.adapter = mAdapter
        // Missions scroll horizontally.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mAdapter.setOnItemClickListener( object : BaseRecyclerViewAdapter.OnItemClickListener<MissionModel>{
            override fun onItemClick(
                position: Int,
                item: MissionModel?,
            ) {
                if(item == null) return
                // Only the ADD-type entry opens MissionActivity; taps on real missions do nothing,
                // and the new mission arrives through the launcher with RESULT_OK.
                if(item.type == MissionType.ADD.id){
                    val intent = Intent(this@SleepTimeActivity, MissionActivity::class.java)
                    startActivityForResult.launch(intent)
                }
            }

            override fun onChildItemClick(
                position: Int,
                item: MissionModel?,
                view: View,
            ) {
                if (item == null) return
                if (view.id == R.id.imgDelete) {
                    mAdapter.removeItem(position, item)
                }
                // The counter is refreshed after any child click, whether or not it was a delete.
                binding.tvCountMission.text = "${mAdapter.getMissionList().size}/3"
            }

            // Long press is deliberately a no-op.
            override fun onItemLongClick(
                position: Int,
                item: MissionModel?,
            ) {

            }

        })
    }

    /**
     * Maps snooze minutes to a label: 0 gives "off", 1 gives "1 min", 9 gives "9 mins".
     */
    private fun setTvSnooze(){
        binding.tvSnooze.text = when(snoozeValue){
            0 -> getString(R.string.off)
            1 -> "$snoozeValue ${getString(R.string.min)}"
            else -> "$snoozeValue ${getString(R.string.mins)}"
        }
    }
}
