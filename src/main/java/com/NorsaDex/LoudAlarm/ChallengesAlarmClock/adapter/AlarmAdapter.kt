/*
 * Shows saved alarms in a swipe-to-reveal list and computes list diffs on a dedicated background
 * thread. Each row decodes the alarm's repeats and missions from JSON strings with Gson, then
 * renders the repeat text and up to three mission icons. Clicks on the row, on the revealed delete
 * area and on the switch go to a Callback set through setCallback, together with the bound
 * position and the alarm.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemAlarmBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.gone
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.visible
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AppUtils
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Executors

class AlarmAdapter(private val context: Context) :
	ListAdapter<AlarmModel, AlarmAdapter.ViewHolder>(
		AsyncDifferConfig.Builder(AlarmDiffUtil())
			.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
	) {

	private var mCallback: Callback? = null
	/**
	 * This tracks the swipe-open state per alarm id, so a reused row does not show another alarm's
	 * open state.
	 */
	private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()
	private val gson = Gson()

	interface Callback {
		fun onItemClickListener(position: Int, alarmModel: AlarmModel)
		fun onItemDeleteListener(position: Int, alarmModel: AlarmModel)
		fun onClickEnableListener(position: Int, enable: Boolean, alarmModel: AlarmModel)
	}

	fun setCallback(callback: Callback) {
		this.mCallback = callback
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding =
			ItemAlarmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
		// A non-empty payload list updates only the switch. Each payload must be a Boolean or the
		// cast throws, and the last payload decides the state.
		if (payloads.isNotEmpty()) {
			payloads.forEach {
				holder.binding.sw.isChecked = it as Boolean
			}
		} else {
			super.onBindViewHolder(holder, position, payloads)
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val currentItem = getItem(position)
		holder.binding.apply {
			viewBinderHelper.bind(swipeLayout, currentItem.id.toString())
			// %02d pads both numbers, so hour 7 and minute 5 show as 07:05.
			tvTime.text = String.format("%02d:%02d", currentItem.hour, currentItem.minute)
			sw.isChecked = currentItem.enable

			val repeatListType = object : TypeToken<List<RepeatModel>?>() {}.type
			val repeatModels: List<RepeatModel>? =
				gson.fromJson(currentItem.repeats, repeatListType)

			repeatModels?.let {
				tvRepeat.text = AppUtils.setDisplayRepeat(context, it)
			} ?: run { tvRepeat.text = "" }

			// For quick alarms the quick-alarm label replaces the repeat text.
			if (currentItem.isQuickAlarm) {
				tvRepeat.text = context.getString(R.string.quick_alarm)
			}

			val missionListType = object : TypeToken<List<MissionModel>?>() {}.type
			val missionModels: List<MissionModel>? =
				gson.fromJson(currentItem.missions, missionListType)

			// create the list of image view mission for showing
			val missionImages: List<ImageView> =
				listOf(imgMission1, imgMission2, imgMission3)
			if (missionModels.isNullOrEmpty()) {
				viewLine.gone()
				for (missionImage in missionImages) {
					missionImage.gone()
				}
			} else {
				// The divider shows only when the alarm has missions and also a non-empty repeat
				// list.
				val repeatNum = repeatModels?.size ?: 0
				if (repeatNum > 0) {
					viewLine.visible()
				} else {
					viewLine.gone()
				}

				setMissionImage(missionModels, missionImages)
			}

			// item clicked
			container.setOnClickListener {
				// The callbacks receive the position that was captured when this row was bound.
				mCallback?.onItemClickListener(position, currentItem)
			}

			llDelete.setOnClickListener {
				mCallback?.onItemDeleteListener(position, currentItem)
			}

			sw.setOnClickListener {
				// The switch has already toggled when the click arrives, so isChecked holds the
				// new state.
				val isChecked = sw.isChecked
				mCallback?.onClickEnableListener(position, isChecked, currentItem)
			}
		}
	}

	/**
	 * Fills icon slots in list order. A reused row may hold another alarm's icons, so every slot is
	 * hidden first; missions beyond the third are ignored, and a type with no icon leaves its slot
	 * hidden.
	 */
	private fun setMissionImage(
		missionList: List<MissionModel>,
		imgMissions: List<ImageView>
	) {
		// Mission types without an entry here get no icon.
		val imgMissionMap = mapOf(
			MissionType.MATH.id to R.drawable.ic_math,
			MissionType.STEP.id to R.drawable.ic_step,
			MissionType.MEMORY.id to R.drawable.ic_memory,
			MissionType.TYPING.id to R.drawable.ic_typing,
			MissionType.TAP.id to R.drawable.ic_tap,
			MissionType.SHAKE.id to R.drawable.ic_shake
		)
		imgMissions.forEach { it.gone() }
		for ((index, mission) in missionList.withIndex()) {
			if (index < imgMissions.size) {
				imgMissionMap[mission.type]?.let { resourceId ->
					setMissionImage(
						imgMissions[index],
						resourceId
					)
				}
			}
		}
	}

	/**
	 * This shows a slot and sets its icon, and setMissionImage above calls it for each mission
	 * that has an icon.
	 */
	private fun setMissionImage(imageView: ImageView, resourceId: Int) {
		imageView.visible()
		imageView.setImageResource(resourceId)
	}

	inner class ViewHolder(val binding: ItemAlarmBinding) :
		RecyclerView.ViewHolder(binding.root)
}
