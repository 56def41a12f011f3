/*
 * Lists alarm sounds and marks one row as selected, tracked by position and starting at index 1.
 * The selection moves either to a given position or to the sound that matches a resource id, and
 * each move redraws both the old row and the new one.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemAlarmSoundBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmSoundModel

class AlarmSoundAdapter(
) : BaseRecyclerViewAdapter<AlarmSoundModel, ItemAlarmSoundBinding>(
	ItemAlarmSoundBinding::inflate,
) {

	private var positionSelected = DEFAULT_POSITION

	override fun bind(binding: ItemAlarmSoundBinding, position: Int, item: AlarmSoundModel?) {
		if (item == null) return

		binding.imgCheckbox.isSelected = position == positionSelected
		binding.tvName.text = item.name
	}

	fun setPositionSelected(position: Int) {
		// The old row is notified before the position changes, so its check mark is cleared.
		this.notifyItemChanged(positionSelected, String::class)
		positionSelected = position
		this.notifyItemChanged(positionSelected, String::class)
	}

	fun setResourceId(resourceId: Int) {
		// last matching sound, or the first item when none matches
		val index = items.indexOfLast {
			it?.resourcesId == resourceId
		}.coerceAtLeast(0)
		this.notifyItemChanged(positionSelected, String::class)
		positionSelected = index
		this.notifyItemChanged(positionSelected, String::class)
	}

	fun getSelectedPosition() = positionSelected

	fun getAlarmSoundModel(): AlarmSoundModel? {
		// This throws when the list has no item at the selected position, for example the default
		// 1 on a one-item list.
		return items[positionSelected]
	}

	companion object {
		private const val DEFAULT_POSITION = 1
	}
}
