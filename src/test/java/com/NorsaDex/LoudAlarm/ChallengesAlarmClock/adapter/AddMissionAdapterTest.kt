/*
 * Checks that the mission adapter holds at most three chosen missions and keeps a trailing add
 * tile while fewer than three are chosen. The first test drives the adapter directly through
 * addItem, removeItem and submitList, comparing its items after each call. The second test runs
 * the adapter inside NewAlarmActivity, deleting the first tile twice and checking the bound rows
 * and the count label. TestSupport.reset runs before and after every test so that no state carries
 * over.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import android.view.View
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.addMission
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.idle
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.visibleTexts
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.NewAlarmActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddMissionAdapterTest {
    @Before @After
    fun reset() = TestSupport.reset()

    /**
     * The add tile is modelled as an ADD mission with an empty value. The list assertions compare
     * it by value against the tile the adapter creates itself.
     */
    private val add = MissionModel(MissionType.ADD.id, "")
    private val step = MissionModel(MissionType.STEP.id, "20")
    private val math = MissionModel(MissionType.MATH.id, "3")
    private val tap = MissionModel(MissionType.TAP.id, "50")

    @Test
    fun holdsThreeMissionsWithTheAddTileWhileRoomIsLeft() {
        // A fresh adapter starts with the add tile alone.
        val adapter = AddMissionAdapter(RuntimeEnvironment.getApplication())
        assertEquals(listOf(add), adapter.items)
        adapter.addItem(step)
        adapter.addItem(math)
        assertEquals(listOf(step, math, add), adapter.items)
        // The third mission fills the last slot, so the tile is dropped rather than pushed to a
        // fourth position: [step, math, add] plus tap gives [step, math, tap].
        adapter.addItem(tap)
        assertEquals(listOf(step, math, tap), adapter.items)
        assertEquals(listOf(step, math, tap), adapter.getMissionList())

        // Removing math at position 1 from a full list frees a slot, so the tile returns at the
        // end: [step, tap, add].
        adapter.removeItem(1, math)
        assertEquals(listOf(step, tap, add), adapter.items)

        // a saved alarm's missions
        adapter.submitList(listOf(math))
        // submitList replaces the contents and appends the tile only while there is room: one
        // mission gives two items, and three give no tile.
        assertEquals(listOf(math, add), adapter.items)
        adapter.submitList(listOf(step, math, tap))
        assertEquals(listOf(step, math, tap), adapter.items)
    }

    @Test
    fun deletingTheFirstTileTwiceKeepsTheGridInStepWithTheList() {
        // The whole screen is built so that the delete click runs through the screen's own
        // handler, which must update both the adapter and the count label.
        val screen = Robolectric.buildActivity(NewAlarmActivity::class.java).setup().get()
        val list = screen.binding.recyclerView
        // Shake 11, tap 22 and step 20 are added at positions 0, 1 and 2.
        listOf(MissionModel(MissionType.SHAKE.id, "11"), MissionModel(MissionType.TAP.id, "22"), step)
            .forEachIndexed { i, mission -> addMission(screen, list, i, mission) }
        // Each pass deletes whatever is at position 0, first shake and then tap. idle() runs
        // before each lookup so the holder fetched for position 0 shows the shifted row.
        repeat(2) {
            idle()
            list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.imgDelete).performClick()
        }
        idle()
        // Reads the visible texts of every bound row. Only step and the add tile should be left.
        val rows = (0 until list.adapter!!.itemCount).map { visibleTexts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertEquals(listOf(listOf("Step", "20 steps"), listOf("Add")), rows)
        // "1/3" means one mission of three.
        assertEquals("1/3", screen.binding.tvCountMission.text.toString())
    }
}
