/*
 * Exercises the shared list adapter through two subclasses: RepeatAdapter for footer handling and
 * AddMissionAdapter for click positions. The footer is kept as a null entry in items and reported
 * as TYPE_FOOTER. The first test checks that the footer stays last as rows are added and that
 * clear followed by addFooter leaves exactly one footer. The second test checks that a click
 * reports a row's current position after an earlier row was removed.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base

import android.view.View
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.idle
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.AddMissionAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.RepeatAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter.Companion.TYPE_FOOTER
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter.Companion.TYPE_ITEM
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.NewAlarmActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseRecyclerViewAdapterTest {
    @Before @After
    fun reset() = TestSupport.reset()

    /**
     * These are two day rows; only their identity matters in the assertions.
     */
    private val monday = RepeatModel(0, 2, "Monday")
    private val tuesday = RepeatModel(1, 3, "Tuesday")

    @Test
    fun theFooterStaysLastUntilTheListIsReplaced() {
        val adapter = RepeatAdapter()
        // The footer is added before any item, yet add and addAll both insert ahead of it, so the
        // null stays last: [monday, tuesday, null].
        adapter.addFooter()
        adapter.add(monday)
        adapter.addAll(mutableListOf(tuesday))
        assertEquals(listOf(monday, tuesday, null), adapter.items)
        assertEquals(listOf(TYPE_ITEM, TYPE_ITEM, TYPE_FOOTER), (0..2).map { adapter.getItemViewType(it) })

        // refresh swaps in the given list, and the row at 1 is still reported as an item.
        adapter.refresh(listOf(monday, tuesday))
        assertEquals(TYPE_ITEM, adapter.getItemViewType(1))
        adapter.addFooter()
        // clear also drops the footer added just before, so the following addFooter leaves one
        // null rather than two.
        adapter.clear()
        adapter.addFooter()
        assertEquals(listOf(null), adapter.items)
    }

    @Test
    fun aRowShiftedByARemovalReportsItsCurrentPosition() {
        // The real screen is used so that clicks go through bound view holders.
        val screen = Robolectric.buildActivity(NewAlarmActivity::class.java).setup().get()
        val list = screen.binding.recyclerView
        val adapter = list.adapter as AddMissionAdapter
        // One TAP mission gives [tap, add tile].
        adapter.submitList(listOf(MissionModel(MissionType.TAP.id, "10")))
        idle()
        val clicked = mutableListOf<Int>()
        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<MissionModel> {
            override fun onItemClick(position: Int, item: MissionModel?) { clicked += position }
            override fun onItemLongClick(position: Int, item: MissionModel?) {}
            override fun onChildItemClick(position: Int, item: MissionModel?, view: View) {}
        })
        // Removing position 0 moves the add tile from 1 to 0. Its click must report 0, not the 1
        // it held when it was first bound.
        adapter.removeAt(0)
        idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf(0), clicked)
    }
}
