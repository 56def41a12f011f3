/*
 * Lets the user pick an alarm sound from a list, plays each choice as a preview, and hands the
 * choice back as the activity result. The list comes from AlarmSoundRepository, and the caller's
 * current choice arrives as "alarm_sound_resource_id". Each click marks the row, plays it, and
 * resets the result to the adapter's selected model under "alarm_sound_model" with code 100. A
 * banner is shown or hidden according to the saved config. The SoundPlayer is released in
 * onDestroy.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.AlarmSoundAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityAlarmSoundBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.gone
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmSoundModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository.AlarmSoundRepository
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SoundPlayer
import com.sonbn.remi.mylib.ads.AdBanner

class AlarmSoundActivity :
    BaseActivity<ActivityAlarmSoundBinding>(ActivityAlarmSoundBinding::inflate) {

    private val mAdapter by lazy { AlarmSoundAdapter() }
    private val soundPlayer by lazy { SoundPlayer(this) }

    override fun initViews() {

            setupRecyclerView()
        val mConfigModel = SharedPrefManager.getConfigModel(this)
            // The banner_sound flag from the stored config decides whether the banner loads or its
            // container is hidden.
            if (mConfigModel.banner_sound) {
                AdBanner.showBanner(
                    this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", binding.flBanner
                )
            }else{
                binding.flBanner.gone()
            }
    }

    override fun initEvents() {
        binding.imgBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        soundPlayer.release()
        super.onDestroy()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.refresh(AlarmSoundRepository.getAlarmSoundList(this).toMutableList())
        // Falls back to 1 when the caller passed no id.
        val currentSoundId = intent.getIntExtra("alarm_sound_resource_id", 1)
        mAdapter.setResourceId(currentSoundId)
        // The result is set before any click, so leaving with back still returns the preselected
        // sound.
        setResultIntent()

        mAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<AlarmSoundModel> {
            override fun onItemClick(position: Int, item: AlarmSoundModel?) {
                item?: return
                mAdapter.setPositionSelected(position)
                // A zero id skips playback, but the row is still selected and returned.
                if (item.resourcesId != 0) {
                    soundPlayer.playSound(item.resourcesId)
                }
                setResultIntent()
            }
            override fun onItemLongClick(position: Int, item: AlarmSoundModel?) {
            }
            override fun onChildItemClick(position: Int, item: AlarmSoundModel?, view: View) {
            }
        })
    }

    private fun setResultIntent() {
        val intent = Intent().apply {
            putExtra("alarm_sound_model", mAdapter.getAlarmSoundModel())
        }
        // The result code is 100 rather than RESULT_OK, so the caller must check for 100.
        setResult(100, intent)
    }
}
