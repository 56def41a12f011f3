/*
 * Robolectric tests for the alarm list tab on MainActivity, using alarms saved and scheduled
 * through TestSupport and AlarmUtils. The first test covers several behaviours in turn. Rows are
 * sorted by time, and tapping a quick alarm only shows a toast. The switch toggles both the
 * schedule and the stored enable flag, and swipe-delete removes the row, the schedule and the
 * record. The second test checks repeat text and mission icons, including an update after a change
 * in the DAO.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.fragment

import android.view.View
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.assertDueAt
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.dao
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.rows
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.saveAlarm
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.scheduled
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.startMain
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AlarmUtils
import com.google.gson.Gson
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TabAlarmFragmentTest {

    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun listSortsSwitchesDeletesAndQuickTapOnlyToasts() {
        // Saved in the order 9:00, quick 7:30, 7:05, and each is scheduled; the ids are
        // destructured as late, quick and early.
        val (late, quick, early) = listOf(AlarmModel(9, 0), AlarmModel(7, 30, isQuickAlarm = true), AlarmModel(7, 5)).map {
            it.id = saveAlarm(it)
            AlarmUtils(app).setAlarm(it)
            it.id
        }
        val main = startMain().get()
        val rows = waitFor { rows(main).takeIf { it.size == 3 } }
        // Displayed by time, not by the order of saving.
        assertEquals(listOf("07:05", "07:30", "09:00"), rows.map { it.tvTime.text.toString() })

        // Row 1 is the quick alarm: tapping it shows a toast and starts no edit screen.
        rows[1].container.performClick()
        assertEquals("Quick alarms can't be edited", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        // Switching 9:00 off removes its scheduled entry and stores enable=false.
        rows[2].sw.performClick()
        waitFor { (scheduled()[late] == null).takeIf { it } }
        assertEquals(false, runBlocking { dao().getAlarmById(late) }!!.enable)
        rows[2].sw.performClick()
        // Switching it back on reschedules it due at 09:00 and stores enable=true.
        assertDueAt(9, 0, waitFor { scheduled()[late] })
        assertEquals(true, runBlocking { dao().getAlarmById(late) }!!.enable)
        // A toast then reports the time left as two-digit hours and minutes.
        waitFor { ShadowToast.getTextOfLatestToast().takeIf { it.matches(Regex("Alarm set for \\d\\d hours and \\d\\d minutes")) } }

        // Opens the row without animation so its delete action can be used at once.
        rows[0].swipeLayout.open(false)
        rows[0].llDelete.performClick()
        waitFor { (rows(main).size == 2 && scheduled()[early] == null).takeIf { it } }
        assertNull(runBlocking { dao().getAlarmById(early) })
        // Deleting the 7:05 alarm leaves the quick alarm's schedule untouched.
        assertTrue(scheduled().containsKey(quick))
    }

    @Test
    fun aRowShowsItsRepeatDaysAndOnlyItsMissionIcons() {
        // Missions of types 1, 2 and 5 should light all three icons; repeats on Monday and
        // Wednesday are shown as "Mon, Wed".
        val alarm = AlarmModel(7, 0, missions = """[{"type":1,"value":"3"},{"type":2,"value":"3"},{"type":5,"value":"10"}]""",
            repeats = Gson().toJson(listOf(RepeatModel(0, Calendar.MONDAY, "Monday"), RepeatModel(2, Calendar.WEDNESDAY, "Wednesday"))))
        alarm.id = saveAlarm(alarm)
        val main = startMain().get()
        // Returns null until exactly one row is shown, so waitFor keeps polling until then.
        fun icons() = rows(main).singleOrNull()?.run { listOf(imgMission1, imgMission2, imgMission3).map { it.visibility } }
        waitFor { icons().takeIf { it == listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE) } }
        rows(main).single().run { assertEquals(listOf("Mon, Wed", true, true), listOf(tvRepeat.text.toString(), tvRepeat.isShown, viewLine.isShown)) }

        // Updating the stored alarm to one mission must reach the list, hiding the second and
        // third icons.
        alarm.missions = """[{"type":1,"value":"3"}]"""
        runBlocking { dao().updateAlarm(alarm) }
        waitFor { icons().takeIf { it == listOf(View.VISIBLE, View.GONE, View.GONE) } }
    }
}
