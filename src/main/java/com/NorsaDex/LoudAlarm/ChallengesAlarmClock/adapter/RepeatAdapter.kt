package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemRepeatBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.invisible
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.visible
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel

class RepeatAdapter : BaseRecyclerViewAdapter<RepeatModel, ItemRepeatBinding>(ItemRepeatBinding::inflate) {

    /**
     * The selected days in list order, read fresh from the rows on every access.
     */
    val repeatList: List<RepeatModel>
        get() = items.filterNotNull().filter { it.isSelect }

    override fun bind(binding: ItemRepeatBinding, position: Int, item: RepeatModel?) {
        if (item == null) return
        binding.tvName.text = item.name
        // The tick shows only on a selected day.
        if (item.isSelect) binding.imgTick.visible() else binding.imgTick.invisible()
    }

}
