/*
 * A RecyclerView adapter over a list of nullable items, where a trailing null entry stands in for
 * a footer row and hasFooter tracks whether it is present. getItemViewType uses that flag and the
 * last index to pick the footer type. onCreateViewHolder builds either a footer holder or an item
 * holder from bindingInflater. onBindViewHolder connects click, long-click and child-view clicks
 * to the listener and then calls the subclass bind.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemFooterBinding

abstract class BaseRecyclerViewAdapter<T, VB : ViewBinding>(private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FOOTER = 1
    }

    /**
     * Includes the null footer placeholder, so getItemCount counts the footer as a row.
     */
    val items: MutableList<T?> = arrayListOf()
    /**
     * Holds view ids registered through addChildViewClickListener. Ids that are not found in a row
     * are skipped.
     */
    private val childViews: MutableList<Int> = arrayListOf()

    private var onItemClickListener: OnItemClickListener<T>? = null

    private var hasFooter = false

    private var footerBinding: ViewBinding? = null

    abstract fun bind(binding: VB, position: Int, item: T?)

    fun refresh(list: List<T?>?) {
        // Replacing the contents drops any footer, and a null list simply empties the adapter.
        hasFooter = false
        if (list == null) {
            items.clear()
            notifyDataSetChanged()
            return
        }
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addAll(list: MutableList<T>) {
        // New items go before the footer, which stays last.
        val lastIndex = if (hasFooter) this.items.size - 1 else this.items.size
        this.items.addAll(lastIndex, list)
        notifyItemRangeInserted(lastIndex, list.size)
    }

    fun add(item: T) {
        // For example, with 3 items plus a footer (size 4), the new item goes in at 3 and the
        // footer moves to 4.
        val position = if (hasFooter) items.size - 1 else items.size
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun insert(position: Int, item: T) {
        // Uses the given position as is, with no adjustment for the footer.
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun removeAt(position: Int) {
        // Positions out of range are ignored.
        if (position in 0 until items.size) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // The old size is captured before clearing, so the removal notice covers every row that
        // was there.
        val size = this.items.size
        hasFooter = false
        this.items.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with a footer and 5 entries, position 4 is the footer and positions 0 to 3
        // are items.
        return if (hasFooter && position == (items.size - 1)) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == TYPE_FOOTER) {
            // If setLayoutFooter supplied a binding, its existing view is used; otherwise the
            // default footer layout is inflated.
            if (footerBinding == null) {
                val binding = ItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterViewHolder(binding)
            } else {
                FooterViewHolder(footerBinding!!)
            }
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = bindingInflater(layoutInflater, parent, false)
            BaseViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders need no binding work, so they fall through.
        when (holder) {
            is BaseViewHolder<*> -> {
                val binding = holder.binding
                val item = items[position] as T
                // The item is captured at bind time; the position is read at click time, because
                // rows shifted by an insert or removal are not bound again.
                binding.root.setOnClickListener {
                    onItemClickListener?.onItemClick(holder.bindingAdapterPosition, item)
                }
                binding.root.setOnLongClickListener {
                    onItemClickListener?.onItemLongClick(holder.bindingAdapterPosition, item)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
                // Listeners are reassigned on every bind because holders are recycled across rows.
                childViews.forEach { viewId ->
                    binding.root.findViewById<View?>(viewId)?.setOnClickListener {
                        onItemClickListener?.onChildItemClick(holder.bindingAdapterPosition, item, it)
                    }
                }
                bind(binding as VB, position, item)
            }
        }
    }

    fun addFooter() {
        if (!hasFooter) {
            hasFooter = true
            // This null entry is the footer placeholder that getItemViewType recognises at the
            // last index.
            items.add(null)
            notifyItemInserted(items.size - 1)
        }
    }

    fun removeFooter() {
        if (hasFooter) {
            val lastPosition = items.size - 1
            // Only a trailing null is removed, but the flag is reset either way.
            if (lastPosition >= 0 && items[lastPosition] == null) {
                items.removeAt(lastPosition)
                notifyItemRemoved(lastPosition)
            }
            hasFooter = false
        }
    }

    fun setLayoutFooter(viewBinding: ViewBinding) {
        // This only affects footer holders created after the call.
        footerBinding = viewBinding
    }

    fun addChildViewClickListener(viewId: Int) {
        childViews.add(viewId)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T?)

        fun onItemLongClick(position: Int, item: T?)

        fun onChildItemClick(position: Int, item: T?, view: View)
    }

    class BaseViewHolder<VB : ViewBinding>(val binding: VB) :
        RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
