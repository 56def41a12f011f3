package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddMissionAdapterTest {
    private val add = MissionModel(MissionType.ADD.id, "")
    private val step = MissionModel(MissionType.STEP.id, "20")
    private val math = MissionModel(MissionType.MATH.id, "3")
    private val tap = MissionModel(MissionType.TAP.id, "50")

    @Test
    fun holdsThreeMissionsWithTheAddTileWhileRoomIsLeft() {
        val adapter = AddMissionAdapter(RuntimeEnvironment.getApplication())
        assertEquals(listOf(add), adapter.items)
        adapter.addItem(step)
        adapter.addItem(math)
        assertEquals(listOf(step, math, add), adapter.items)
        adapter.addItem(tap)
        assertEquals(listOf(step, math, tap), adapter.items)
        assertEquals(listOf(step, math, tap), adapter.getMissionList())

        adapter.removeItem(1, math)
        assertEquals(listOf(step, tap, add), adapter.items)

        // a saved alarm's missions
        adapter.submitList(listOf(math))
        assertEquals(listOf(math, add), adapter.items)
        adapter.submitList(listOf(step, math, tap))
        assertEquals(listOf(step, math, tap), adapter.items)
    }
}
