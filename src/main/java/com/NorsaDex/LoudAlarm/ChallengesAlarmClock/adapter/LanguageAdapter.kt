/*
 * Renders LanguageModel rows into ItemLanguageBinding. A full bind sets the flag, the name and the
 * selection mark. setSelectMark is the one place the mark is drawn, and both full and payload
 * binds use it, so both show isSelect the same way.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import androidx.recyclerview.widget.RecyclerView

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemLanguageBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.invisible
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.visible
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.LanguageModel

class LanguageAdapter : BaseRecyclerViewAdapter<LanguageModel, ItemLanguageBinding>(ItemLanguageBinding::inflate) {

    override fun bind(binding: ItemLanguageBinding, position: Int, item: LanguageModel?) {
        // A null item returns early and leaves a recycled row showing whatever it was last bound
        // to.
        if (item == null) return
        binding.imgFlag.setImageResource(item.flag)
        binding.tvCountry.text = item.name
        setSelectMark(binding, item)
    }

    /**
     * Partial rebind: with any payload only the selected mark is redrawn; the flag and name stay.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items[position]
        // Any payload value counts here; a null item or a holder of another type takes the full
        // bind path instead.
        if (payloads.isNotEmpty() && holder is BaseRecyclerViewAdapter.BaseViewHolder<*> && item != null) {
            setSelectMark(holder.binding as ItemLanguageBinding, item)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun setSelectMark(binding: ItemLanguageBinding, item: LanguageModel) {
        if (item.isSelect) binding.imgSelectLanguage.visible() else binding.imgSelectLanguage.invisible()
    }

}
