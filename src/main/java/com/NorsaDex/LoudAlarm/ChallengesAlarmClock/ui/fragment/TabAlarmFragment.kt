/*
 * Shows the alarm tab, which holds a list of alarms sorted by time of day and a summary of how
 * long the user sleeps, worked out from the saved bed and wake times. Adapter callbacks send edits
 * to MainActivity and send deletes and enable toggles to the view model. Turning an alarm on also
 * toasts how long until it next rings. The sleep summary and sleep reminders are refreshed in both
 * initViews and every onResume, so changes made on other screens show up on return. The
 * change-sleep-time button may first show an interstitial before handing off to MainActivity.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.MainActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.AlarmAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseFragment
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.FragmentTabAlarmBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.gone
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PremiumActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.SettingActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AlarmUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.viewmodel.AlarmViewModel
import com.sonbn.remi.mylib.ads.AdInterstitial
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabAlarmFragment : BaseFragment<FragmentTabAlarmBinding>(FragmentTabAlarmBinding::inflate) {
    private val alarmViewModel by viewModels<AlarmViewModel>()

    override fun onResume() {
        super.onResume()
        if (SharedPrefManager.isPremium(mActivity)) {
            binding.imgPremium.gone()
        }

        setupSleepTime()
    }

    override fun initViews() {
        setupRecyclerView()
        setupSleepTime()
    }

    override fun initEvents() {
        binding.apply {
            imgSetting.setOnClickListener {
                startActivity(Intent(mActivity, SettingActivity::class.java))
            }

            tvChangeSleepTime.setOnClickListener {
                // The interstitial is shown only when all three checks pass. Once it completes,
                // the show flag is cleared, so later taps take the else branch directly until that
                // flag is set again elsewhere.
                if (!SharedPrefManager.isPremium(mActivity) && SharedPrefManager.isShowInterMain(mActivity) && SharedPrefManager.getConfigModel(mActivity).inters) {
                    AdInterstitial.showInterstitial(mActivity, "ca-app-pub-0000000000000000/0000000000", object : AdInterstitial.OnAdInterstitialListener {
                        override fun onCompleted() {
                            SharedPrefManager.setShowInterMain(mActivity, false)
                            (mActivity as? MainActivity)?.apply {
                                onClickChangeSleepTime()
                            }
                        }
                    })
                } else {
                    (mActivity as? MainActivity)?.apply {
                        onClickChangeSleepTime()
                    }
                }
            }

            imgPremium.setOnClickListener {
                startActivity(Intent(mActivity, PremiumActivity::class.java))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        val alarmAdapter = AlarmAdapter(mActivity)
        binding.recyclerView.apply {
            adapter = alarmAdapter
            layoutManager = LinearLayoutManager(mActivity)
        }

        alarmViewModel.getAllAlarm().observe(this) { list ->
            val sortedList = list.sortedWith(compareBy({ it.hour }, { it.minute }))
            alarmAdapter.submitList(sortedList)
        }

        alarmAdapter.setCallback(object : AlarmAdapter.Callback {
            override fun onItemClickListener(position: Int, alarmModel: AlarmModel) {
                // Quick alarms never reach the editor; the tap only raises a toast.
                if (alarmModel.isQuickAlarm) {
                    Toast.makeText(mActivity, getString(R.string.quick_alarms_can_t_be_edited), Toast.LENGTH_SHORT).show()
                    return
                }

                (mActivity as? MainActivity)?.startNewAlarmActivity(alarmModel)
            }

            override fun onItemDeleteListener(position: Int, alarmModel: AlarmModel) {
                alarmViewModel.deleteAlarm(alarmModel)
            }

            override fun onClickEnableListener(position: Int, enable: Boolean, alarmModel: AlarmModel) {
                // The model from the list is changed in place before it is saved through the view
                // model.
                alarmModel.enable = enable
                alarmViewModel.updateAlarm(alarmModel)

                // The time until ringing is computed on the IO dispatcher, and the toast is then
                // posted on Main. The empty handlers swallow any exception in either block.
                // Turning an alarm off shows no toast.
                CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                    val diffInMillis = AlarmUtils.millisUntilNextRing(alarmModel.hour, alarmModel.minute)

                    CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->  }).launch {
                        if (alarmModel.enable) {
                            Toast.makeText(mActivity, convertMillisecondsToHourMinute(diffInMillis), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

        })
    }

    /**
     * Whole hours come first, then the minutes left over, and seconds are dropped. For example,
     * 27,900,000 ms gives 7 hours and a remainder of 2,700,000 ms, which is 45 minutes.
     */
    fun convertMillisecondsToHourMinute(diffInMillis: Long): String {
        val hours = diffInMillis / (1000 * 60 * 60)
        val minutes = (diffInMillis % (1000 * 60 * 60)) / (1000 * 60)
        return String.format(getString(R.string.alarm_set_for_02d_hours_and_02d_minutes), hours, minutes)
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun setupSleepTime() {
        val sleepTimeModel = SharedPrefManager.getSleepTimeModel(mActivity)

        // With nothing saved, it falls back to 22:00 bed and 06:00 wake. Destructuring four values
        // works here because Kotlin's List supplies component1 through component4.
        val (bedHour, bedMinute, wakeHour, wakeMinute) = if (sleepTimeModel != null) {
            listOf(sleepTimeModel.bedHour, sleepTimeModel.bedMinute, sleepTimeModel.wakeHour, sleepTimeModel.wakeMinute)
        } else {
            listOf(22, 0, 6, 0)
        }

        val (diffHour, diffMinutes) = diffSleepTime(bedHour, bedMinute, wakeHour, wakeMinute)

        binding.apply {
            // The singular label is used when the hour count is 0 or 1.
            tvHr.text = if (diffHour < 2) getString(R.string.hour) else getString(R.string.hours)
            tvHour.text = String.format("%02d", diffHour)

            // diffMinutes is the total number of minutes, so % 60 keeps only the part past the
            // whole hours. For example, 510 total minutes shows as 8 hours and 30 minutes.
            tvMinute.text = String.format("%02d", diffMinutes % 60)
            tvMin.text = if (diffMinutes % 60 < 2) getString(R.string.min) else getString(R.string.mins)
        }

        // Reminders are scheduled again each time the summary is refreshed, not only when the
        // setting changes.
        if (SharedPrefManager.isEnableSleepReminders(mActivity)) {
            val alarmUtils = AlarmUtils(mActivity)
            alarmUtils.setSleepReminders(mActivity)
        }
    }

    /**
     * Returns whole hours and total minutes between bed and wake time. Both calendars start from
     * the current moment with only hour and minute replaced, and a wake time earlier than bed time
     * is moved to the next day. For example, bed 22:00 and wake 06:00 give Pair(8, 480). Equal
     * times are not rolled over and give Pair(0, 0).
     */
    private fun diffSleepTime(bedHour: Int, bedMinute: Int, wakeHour: Int, wakeMinute: Int): Pair<Long, Long> {
        val calendarBed = Calendar.getInstance()
        calendarBed.set(Calendar.HOUR_OF_DAY, bedHour)
        calendarBed.set(Calendar.MINUTE, bedMinute)

        val calendarWake = Calendar.getInstance()
        calendarWake.set(Calendar.HOUR_OF_DAY, wakeHour)
        calendarWake.set(Calendar.MINUTE, wakeMinute)

        if (calendarWake.before(calendarBed)) {
            calendarWake.add(Calendar.DAY_OF_MONTH, 1)
        }

        val diffInSeconds = (calendarWake.timeInMillis - calendarBed.timeInMillis) / 1000
        val diffInMinutes = diffInSeconds / 60
        val diffInHours = diffInMinutes / 60

        return Pair(diffInHours, diffInMinutes)
    }
}
