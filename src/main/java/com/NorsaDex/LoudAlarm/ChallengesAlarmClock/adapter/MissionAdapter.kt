package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import android.content.Context

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemMissionBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel

/**
 * The mission grid. Each tile shows the icon, name and description of its type through
 * showMission, as AddMissionAdapter shows a chosen mission.
 */
class MissionAdapter(private val context: Context) : BaseRecyclerViewAdapter<MissionModel, ItemMissionBinding>(ItemMissionBinding::inflate) {

    override fun bind(binding: ItemMissionBinding, position: Int, item: MissionModel?) {
        if (item == null) return

        binding.apply {
            showMission(context, item, imgIcon, tvName, tvDescription)
        }
    }
}
