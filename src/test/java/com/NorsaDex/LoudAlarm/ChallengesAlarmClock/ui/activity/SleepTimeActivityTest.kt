/*
 * Covers the sleep-time screen: bed and wake times are edited through number-picker dialogs,
 * snooze, sound and a mission are set, and saving must store a SleepTimeModel, schedule the bed
 * alarm under id -1 and the wake alarm under -2, and finish with RESULT_OK. The main tab's sleep
 * length is checked before and after saving. A second test loads a stored model whose alarms are
 * already scheduled, turns the switch off and saves, which must clear the flag and cancel both
 * ids.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.app.Activity
import android.view.View
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.addMission
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.answerChild
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.answerDialog
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.assertDueAt
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.scheduled
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.startMain
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.tab
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SleepTimeModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AlarmUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.shawnlin.numberpicker.NumberPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SleepTimeActivityTest {

    @Before @After
    fun reset() = TestSupport.reset()

    /**
     * Opens a row's time dialog, checks the hour and minute it opens with, then answers it with
     * the new values.
     */
    private fun pickTime(row: View, expected: Pair<Int, Int>, hour: Int, minute: Int) {
        row.performClick()
        val picker = { id: Int -> ShadowDialog.getLatestDialog().requireViewById<NumberPicker>(id).value }
        assertEquals(expected, picker(R.id.numberPickerHour) to picker(R.id.numberPickerMinute))
        answerDialog(R.id.numberPickerHour to hour, R.id.numberPickerMinute to minute)
    }

    @Test
    fun sleepTimeSavesSchedulesAndTabShowsTheLength() {
        ShadowSettings.setCanDrawOverlays(true)
        val mainController = startMain()
        val tab = tab(mainController.get()).binding
        // The defaults 22:00 to 06:00 give 8 hours, shown as "08", "hours", "00", "min".
        assertEquals(listOf("08", "hours", "00", "min"), listOf(tab.tvHour, tab.tvHr, tab.tvMinute, tab.tvMin).map { it.text.toString() })
        tab.tvChangeSleepTime.performClick()
        val screen = Robolectric.buildActivity(SleepTimeActivity::class.java, shadowOf(mainController.get()).nextStartedActivity).setup().get()
        val b = screen.binding
        assertEquals("22:00" to "06:00", b.tvBedTime.text.toString() to b.tvWakeup.text.toString())

        pickTime(b.llBedTime, 22 to 0, 23, 30)
        pickTime(b.llWakeUp, 6 to 0, 7, 15)
        assertEquals("23:30" to "07:15", b.tvBedTime.text.toString() to b.tvWakeup.text.toString())
        assertEquals((23 to 30) to (7 to 15), b.clockView.getBedTime() to b.clockView.getWakeTime())
        b.llSnooze.performClick()
        // A snooze of 0 minutes is shown as "Off".
        answerDialog(R.id.numberPickerMinute to 0)
        assertEquals("Off", b.tvSnooze.text.toString())
        b.llAlarmSound.performClick()
        // Picks entry 0 of the sound chooser, which is saved as soundResourceId 0.
        answerChild(screen, 0)
        addMission(screen, b.recyclerView, 0, MissionModel(MissionType.MATH.id, ""))
        // The switch starts off in this test, so one click turns the sleep alarms on and
        // isSetAlarm is saved as true.
        b.sw.performClick()
        b.btnSave.performClick()

        val saved = SharedPrefManager.getSleepTimeModel(app)!!
        assertEquals(listOf(23, 30, 7, 15, 0, 0, true), with(saved) { listOf(bedHour, bedMinute, wakeHour, wakeMinute, snooze, soundResourceId, isSetAlarm) })
        assertEquals(listOf(MissionModel(MissionType.MATH.id, "")), saved.missions)
        assertDueAt(23, 30, scheduled()[-1])
        assertDueAt(7, 15, scheduled()[-2])
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        mainController.pause().resume()
        // The tab updates on resume, hence pause().resume(); 23:30 to 07:15 is 7 hours 45 minutes,
        // and the minute label now reads "mins" where 00 read "min".
        assertEquals(listOf("07", "hours", "45", "mins"), listOf(tab.tvHour, tab.tvHr, tab.tvMinute, tab.tvMin).map { it.text.toString() })
    }

    @Test
    fun savedTimesReloadAndSwitchOffCancelsTheSleepAlarms() {
        SharedPrefManager.setSleepTimeModel(app, SleepTimeModel(23, 30, 7, 15, isSetAlarm = true, snooze = 0, soundResourceId = 0, volume = 70))
        // Both ids are scheduled beforehand so the test can check that saving with the switch off
        // cancels them.
        AlarmUtils(app).setSleepAlarm(23, 30, -1)
        AlarmUtils(app).setSleepAlarm(7, 15, -2)
        val screen = Robolectric.buildActivity(SleepTimeActivity::class.java).setup().get()
        val b = screen.binding
        // Snooze 0 reads "Off", sound id 0 reads "None", and the stored volume 70 sets the seek
        // bar.
        assertEquals(listOf("23:30", "07:15", "Off", "None"), listOf(b.tvBedTime, b.tvWakeup, b.tvSnooze, b.tvAlarmSound).map { it.text.toString() })
        assertEquals(70, b.seekbar.progress)
        assertTrue(b.sw.isChecked)
        // Reopening the wake dialog must show the stored 7:15; answering with the same values
        // changes nothing.
        pickTime(b.llWakeUp, 7 to 15, 7, 15)

        b.sw.performClick()
        b.btnSave.performClick()
        assertFalse(SharedPrefManager.getSleepTimeModel(app)!!.isSetAlarm)
        assertFalse(scheduled().containsKey(-1) || scheduled().containsKey(-2))
    }
}
