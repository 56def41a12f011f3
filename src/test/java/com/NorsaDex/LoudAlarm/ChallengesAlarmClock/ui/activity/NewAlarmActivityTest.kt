/*
 * Drives the create and edit flows of NewAlarmActivity from the main screen and checks what
 * reaches the DAO and AlarmManager. The first test sets every field through the screen's pickers
 * and dialogs, adds three missions and saves. It then checks the stored row, its repeats and
 * missions as JSON, the schedule and the confirmation toast. The second test opens a disabled
 * saved alarm from the list, changes its minute and saves. It checks that the same row is updated,
 * stays off and is not scheduled, and that no toast appears.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.view.View
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.addMission
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.answerChild
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.answerDialog
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.assertDueAt
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.dao
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.rows
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.saveAlarm
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.scheduled
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.startMain
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewAlarmActivityTest {

    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun newAlarmSavesStoresAndSchedulesIt() {
        ShadowSettings.setCanDrawOverlays(true)
        val main = startMain().get()
        // The add button opens a popup, and its new-alarm item starts the screen that is built on
        // the next line from the started intent.
        main.binding.imgAdd.performClick()
        shadowOf(app).latestPopupWindow.contentView!!.requireViewById<View>(R.id.llNewAlarm).performClick()
        val screen = Robolectric.buildActivity(NewAlarmActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val b = screen.binding
        b.numberPickerHour.value = 6
        b.numberPickerMinute.value = 0
        b.edtNote.setText("Gym")
        // A seekbar progress of 80 is stored as a volume of 80.
        b.seekbar.progress = 80

        b.llSnooze.performClick()
        // Setting the dialog's minute picker to 5 gives a stored snooze of 5.
        answerDialog(R.id.numberPickerMinute to 5)
        // Each repeat click opens the picker once. Rows 0 and 2 together give Monday and
        // Wednesday, so the second pick adds to the first rather than replacing it.
        b.llRepeat.performClick()
        answerChild(screen, 0)
        b.llRepeat.performClick()
        answerChild(screen, 2)
        b.llAlarmSound.performClick()
        // Picking sound row 0 leads to a stored soundResId of 0.
        answerChild(screen, 0)

        // These are math with an empty value, tap 10 and shake 20. Three missions fill the grid,
        // so no add tile remains: three items and "3/3".
        val missions = listOf(MissionModel(MissionType.MATH.id, ""), MissionModel(MissionType.TAP.id, "10"), MissionModel(MissionType.SHAKE.id, "20"))
        missions.forEachIndexed { i, mission -> addMission(screen, b.recyclerView, i, mission) }
        assertEquals("3/3", b.tvCountMission.text.toString())
        assertEquals(3, b.recyclerView.adapter!!.itemCount)

        b.tvSave.performClick()
        waitFor { screen.isFinishing.takeIf { it } }
        val saved = runBlocking { dao().getAlarms() }.single()
        // The fields are hour, minute, note, volume, snooze, soundResId and enable, in that order.
        assertEquals(listOf(6, 0, "Gym", 80, 5, 0, true), with(saved) { listOf(hour, minute, note, volume, snooze, soundResId, enable) })
        assertEquals(listOf(Calendar.MONDAY, Calendar.WEDNESDAY), Gson().fromJson(saved.repeats, Array<RepeatModel>::class.java).map { it.dayOfWeek })
        // The missions are stored as a JSON array that reads back equal to the inputs, in order.
        assertEquals(missions, Gson().fromJson(saved.missions, Array<MissionModel>::class.java).toList())
        // The scheduled map is keyed by alarm id, and the alarm must be due at 6:00.
        assertDueAt(6, 0, scheduled()[saved.id])
        // The toast names the wait as two-digit hours and two-digit minutes.
        assertTrue(ShadowToast.getTextOfLatestToast().matches(Regex("Alarm set for \\d\\d hours and \\d\\d minutes")))
    }

    @Test
    fun openingASavedAlarmFromTheListEditsItAndKeepsItOff() {
        val id = saveAlarm(AlarmModel(7, 0, note = "Run", enable = false))
        val main = startMain().get()
        // The test waits until the list holds one row, then clicks that row's container to open
        // it.
        waitFor { rows(main).singleOrNull() }.container.performClick()
        val screen = Robolectric.buildActivity(NewAlarmActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val b = screen.binding
        waitFor { b.edtNote.text.toString().takeIf { it == "Run" } }
        assertEquals(7 to 0, b.numberPickerHour.value to b.numberPickerMinute.value)
        b.numberPickerMinute.value = 45
        b.tvSave.performClick()
        waitFor { screen.isFinishing.takeIf { it } }
        val saved = runBlocking { dao().getAlarms() }.single()
        // The same id shows the save updated the row instead of inserting one, and single() rules
        // out a second row.
        assertEquals(listOf(id, 7, 45, false), listOf(saved.id, saved.hour, saved.minute, saved.enable))
        // A disabled alarm is neither scheduled nor announced with a toast.
        assertNull(scheduled()[id])
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
