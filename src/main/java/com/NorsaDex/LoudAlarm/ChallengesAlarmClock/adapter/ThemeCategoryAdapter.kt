/*
 * Lists theme categories as labels. The label at the selected position, which starts at 0, is
 * marked selected and given a highlight background.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemThemeCategoryBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.CategoryModel

class ThemeCategoryAdapter : BaseRecyclerViewAdapter<CategoryModel, ItemThemeCategoryBinding>(ItemThemeCategoryBinding::inflate) {

    private var positionSelected: Int = 0

    override fun bind(binding: ItemThemeCategoryBinding, position: Int, item: CategoryModel?) {
        if (item == null) return
        binding.tvCategory.text = item.name
        binding.tvCategory.isSelected = position == positionSelected
        // The selected label gets the first colour and every other label gets the second.
        binding.tvCategory.setBackgroundColor(if (position == positionSelected) 0xFFFFDA19.toInt() else 0xFFF3F3F3.toInt())
    }

    /**
     * The previous position is saved before it is overwritten, so both rows rebind. If the new
     * position equals the old one, that row is notified twice.
     */
    fun setPositionSelected(position: Int) {
        val previousPosition = positionSelected
        positionSelected = position
        notifyItemChanged(previousPosition, String::class)
        notifyItemChanged(positionSelected, String::class)
    }

}
