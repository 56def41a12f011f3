package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.dao
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.idle
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.NewAlarmActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing.SentenceActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DaoTest {
    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun savedAlarmIsReadBack() {
        val screen = Robolectric.buildActivity(NewAlarmActivity::class.java).setup().get()
        screen.binding.edtNote.setText("Gym")
        screen.binding.tvSave.performClick()
        val saved = waitFor { runBlocking { dao().getAlarms() }.singleOrNull() }
        assertTrue(saved.id > 0)
        assertEquals(screen.binding.numberPickerHour.value, saved.hour)
        assertEquals(screen.binding.numberPickerMinute.value, saved.minute)
        assertEquals("Gym", saved.note)
        assertEquals("[]", saved.missions)
        assertEquals(50, saved.volume)
        assertEquals(9, saved.snooze)
        assertTrue(saved.enable)
        waitFor { screen.isFinishing.takeIf { it } }

        // the edit screen reads it back by id
        val intent = Intent(app, NewAlarmActivity::class.java).putExtra("alarm_id", saved.id)
        val edit = Robolectric.buildActivity(NewAlarmActivity::class.java, intent).setup().get()
        waitFor { edit.binding.edtNote.text.toString().takeIf { it == "Gym" } }
    }

    @Test
    fun addedSentenceIsReadBack() {
        val screen = Robolectric.buildActivity(SentenceActivity::class.java).setup().get()
        waitFor { runBlocking { dao().getSentence() }.takeIf { it.size == 5 } }
        screen.binding.btnAdd.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtEdit)!!.setText("Up and at them")
        dialog.findViewById<View>(R.id.btnOk)!!.performClick()
        val added = waitFor { runBlocking { dao().getSentence() }.takeIf { it.size == 6 }?.last() }
        assertEquals("Up and at them", added.content)
        assertTrue(added.id > 0)
        waitFor { screen.binding.recyclerView.adapter!!.itemCount.takeIf { it == 6 } }
    }
}
