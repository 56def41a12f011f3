/*
 * Keeps an editable list of up to three missions with a trailing ADD placeholder tile, which shows
 * the add button instead of a mission and has no delete icon. Adding a mission puts it before the
 * placeholder, and the placeholder is dropped once three missions are set. Removing a mission
 * restores the placeholder. getMissionList returns the missions without it. showMission fills a
 * tile's icon, name and description by mission type, and MissionAdapter shares it.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemAddMissionBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel

class AddMissionAdapter(
	private val context: Context
) : BaseRecyclerViewAdapter<MissionModel, ItemAddMissionBinding>(
	ItemAddMissionBinding::inflate,
) {

	/**
	 * The placeholder exists from construction, so an empty adapter still shows the add tile.
	 */
	init {
		insertAddItem()
	}

	override fun bind(binding: ItemAddMissionBinding, position: Int, item: MissionModel?) {
		if (item == null) return

		binding.apply {
			// The placeholder shows only the add button, and a mission tile shows only its
			// container.
			flAdd.visibility = if (item.type == MissionType.ADD.id) View.VISIBLE else View.GONE
			container.visibility = if (item.type != MissionType.ADD.id) View.VISIBLE else View.GONE

			// INVISIBLE, not GONE, keeps the delete icon's space on the placeholder tile.
			imgDelete.visibility =
				if (item.type == MissionType.ADD.id) View.INVISIBLE else View.VISIBLE

			showMission(context, item, imgIcon, tvName, tvDescription)
		}
	}

	fun getMissionList(): List<MissionModel> {
		val list = ArrayList<MissionModel>()
		items.forEach {
			if (it?.type != MissionType.ADD.id) {
				list.add(it!!)
			}
		}
		return list
	}

	fun removeItem(position: Int, item: MissionModel) {
		// The bound position goes stale after an earlier removal, so notify the item's real index.
		val index = items.indexOf(item)
		if (items.remove(item)) notifyItemRemoved(index)
		// The placeholder is put back only if none is left, as when a mission is removed from a
		// full list of three.
		var isInserted = false
		items.forEach {
			if (it?.type == MissionType.ADD.id) {
				isInserted = true
				return@forEach
			}
		}
		if (isInserted.not()) {
			insertAddItem()
		}
	}

	fun addItem(missionModel: MissionModel) {
		// Example: [A, ADD] gives index 1, so B lands before the placeholder as [A, B, ADD].
		val index = items.size - 1
		items.add(index, missionModel)
		notifyItemInserted(index)

		// Adding C to [A, B, ADD] gives four items, and dropping the last one, the placeholder,
		// leaves three missions.
		if (items.size > 3) {
			items.removeAt(items.size - 1)
			// After the removal, items.size equals the removed item's former index.
			notifyItemRemoved(items.size)
		}
	}

	private fun insertAddItem() {
		val missionModel = MissionModel(MissionType.ADD.id, "")
		items.add(missionModel)
		notifyItemInserted(items.size - 1)
	}

	@SuppressLint("NotifyDataSetChanged")
	fun submitList(list: List<MissionModel>) {
		// This replaces every item without diffing, and a list of three or more missions gets no
		// placeholder.
		items.clear()
		items.addAll(list)

		// show the add button while fewer than three missions are set
		if (items.size < 3) {
			insertAddItem()
		}

		notifyDataSetChanged()
	}
}

/**
 * Shows a mission's icon, name and description; MissionAdapter's tiles are shown the same way. A
 * mission with no value, such as a picker tile, shows no count.
 */
internal fun showMission(
	context: Context, item: MissionModel, imgIcon: ImageView, tvName: TextView, tvDescription: TextView
) {
	// For a value of "20", count gives "20 " followed by the unit string, and an empty value gives
	// an empty description.
	fun count(unit: Int) = if (item.value.isEmpty()) "" else "${item.value} ${context.getString(unit)}"
	// A type not listed here sets nothing, so a reused tile keeps its previous icon and text.
	when {
		item.type == MissionType.STEP.id -> {
			imgIcon.setImageResource(R.drawable.ic_step)
			tvName.text = context.getString(R.string.step)
			tvDescription.text = count(R.string.steps)
		}
		item.type == MissionType.MATH.id -> {
			imgIcon.setImageResource(R.drawable.ic_math)
			tvName.text = context.getString(R.string.math)
			tvDescription.text = context.getString(R.string._1_article)
		}
		item.type == MissionType.MEMORY.id -> {
			imgIcon.setImageResource(R.drawable.ic_memory)
			tvName.text = context.getString(R.string.memory)
			tvDescription.text = context.getString(R.string._1_article)
		}
		item.type == MissionType.TYPING.id -> {
			imgIcon.setImageResource(R.drawable.ic_typing)
			tvName.text = context.getString(R.string.typing)
			tvDescription.text = context.getString(R.string._1_turn)
		}
		item.type == MissionType.TAP.id -> {
			imgIcon.setImageResource(R.drawable.ic_tap)
			tvName.text = context.getString(R.string.tap)
			tvDescription.text = count(R.string.taps)
		}
		item.type == MissionType.SHAKE.id -> {
			imgIcon.setImageResource(R.drawable.ic_shake)
			tvName.text = context.getString(R.string.shake)
			tvDescription.text = count(R.string.times)
		}
	}
}
