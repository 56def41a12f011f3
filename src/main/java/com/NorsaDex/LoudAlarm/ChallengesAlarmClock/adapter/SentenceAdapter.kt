/*
 * Shows sentences as swipeable rows and keeps one row selected by position. Changing the selection
 * notifies the old row and the new row so both rebind. Binding the selected row reports
 * onItemSelect to the callback. Edit and delete taps on a row's swipe actions send the row's
 * current position and its item to the callback. While no callback is set, these calls are
 * skipped.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemSentenceBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper

import java.util.concurrent.Executors

/**
 * List diffs are computed on a single-thread executor that each adapter instance creates for
 * itself, so updates are applied in the order they were submitted.
 */
class SentenceAdapter : ListAdapter<SentenceModel, SentenceAdapter.ViewHolder>(
    AsyncDifferConfig.Builder(SentenceDiffUtil())
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    /**
     * Keys each row's swipe open or closed state by item id, so a recycled view shows the state of
     * the item it now holds.
     */
    private val viewBinderHelper = ViewBinderHelper()
    /**
     * Starts at 0, so the first row is selected until something else is chosen.
     */
    private var positionSelected: Int = 0
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * The old row is notified before the field changes and the new row after it. For example,
     * going from 2 to 5 rebinds rows 2 and 5, and row 5 then reports onItemSelect.
     */
    fun setPositionSelected(position: Int) {
        notifyItemChanged(positionSelected, SentenceModel::class)
        positionSelected = position
        notifyItemChanged(position, SentenceModel::class)
    }

    fun getSelectedPosition() = positionSelected

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSentenceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvContent.text = item.content
        viewBinderHelper.bind(holder.binding.swipeLayout, item.id.toString())
        // Selection is shown through the checkbox's selected state, not its checked state.
        holder.binding.checkbox.isSelected = positionSelected == position

        // This runs on every bind of the selected row, including rebinds caused by scrolling, so
        // the callback can receive the same selection several times.
        if (holder.binding.checkbox.isSelected)
            callback?.onItemSelect(position, item)

        // A tap only moves the selection; onItemSelect is reported when the newly selected row
        // rebinds. A row moved up by a delete is not rebound, so clicks read its current position.
        holder.binding.content.setOnClickListener {
            notifyItemChanged(positionSelected, SentenceModel::class)
            positionSelected = holder.bindingAdapterPosition
            notifyItemChanged(positionSelected, SentenceModel::class)
        }

        holder.binding.llEdit.setOnClickListener {
            // The swipe layout is passed along with the position, so the receiver can act on the
            // row that is open.
            callback?.onEdit(holder.bindingAdapterPosition, item, holder.binding.swipeLayout)
        }

        holder.binding.llDelete.setOnClickListener {
            // The item is captured at bind time, but the position is read when the click happens.
            callback?.onDelete(holder.bindingAdapterPosition, item)
        }
    }

    interface Callback {
        fun onEdit(position: Int, item: SentenceModel, swipeRevealLayout: SwipeRevealLayout)
        fun onDelete(position: Int, item: SentenceModel)
        fun onItemSelect(position: Int, item: SentenceModel)
    }

    inner class ViewHolder(val binding: ItemSentenceBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
