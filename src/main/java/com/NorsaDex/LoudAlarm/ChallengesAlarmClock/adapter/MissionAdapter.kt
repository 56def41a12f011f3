package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import android.content.Context

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemMissionBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel

/**
 * The mission grid. Each tile shows the icon, name and description of its type, the same way
 * AddMissionAdapter shows a chosen mission.
 */
class MissionAdapter(private val context: Context) : BaseRecyclerViewAdapter<MissionModel, ItemMissionBinding>(ItemMissionBinding::inflate) {

    override fun bind(binding: ItemMissionBinding, position: Int, item: MissionModel?) {
        if (item == null) return

        binding.apply {
            when (item.type) {
                MissionType.STEP.id -> {
                    imgIcon.setImageResource(R.drawable.ic_step)
                    tvName.text = context.getString(R.string.step)
                    tvDescription.text = count(item, R.string.steps)
                }
                MissionType.MATH.id -> {
                    imgIcon.setImageResource(R.drawable.ic_math)
                    tvName.text = context.getString(R.string.math)
                    tvDescription.text = context.getString(R.string._1_article)
                }
                MissionType.MEMORY.id -> {
                    imgIcon.setImageResource(R.drawable.ic_memory)
                    tvName.text = context.getString(R.string.memory)
                    tvDescription.text = context.getString(R.string._1_article)
                }
                MissionType.TYPING.id -> {
                    imgIcon.setImageResource(R.drawable.ic_typing)
                    tvName.text = context.getString(R.string.typing)
                    tvDescription.text = context.getString(R.string._1_turn)
                }
                MissionType.TAP.id -> {
                    imgIcon.setImageResource(R.drawable.ic_tap)
                    tvName.text = context.getString(R.string.tap)
                    tvDescription.text = count(item, R.string.taps)
                }
                MissionType.SHAKE.id -> {
                    imgIcon.setImageResource(R.drawable.ic_shake)
                    tvName.text = context.getString(R.string.shake)
                    tvDescription.text = count(item, R.string.times)
                }
            }
        }
    }

    /** A tile with no value, such as the picker's, shows no count. */
    private fun count(item: MissionModel, unit: Int) =
        if (item.value.isEmpty()) "" else "${item.value} ${context.getString(unit)}"
}
