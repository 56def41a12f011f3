/*
 * Checks that data entered through the app's screens reaches the DAO and can be read back, and
 * that an existing version 2 database file opens with its rows kept. The DAO's calls run inside
 * runBlocking. waitFor is given lambdas that return null until a condition holds, and it yields
 * the first non-null value. The upgrade test writes the raw SQLite file before the DAO is used for
 * the first time in that test.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.dao
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.idle
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel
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
        // singleOrNull stays null while there are zero rows, so polling continues until exactly
        // one alarm is stored.
        val saved = waitFor { runBlocking { dao().getAlarms() }.singleOrNull() }
        assertTrue(saved.id > 0)
        assertEquals(screen.binding.numberPickerHour.value, saved.hour)
        assertEquals(screen.binding.numberPickerMinute.value, saved.minute)
        assertEquals("Gym", saved.note)
        // These are the values stored for an alarm saved with no missions and no other changes:
        // missions as the JSON "[]", volume 50, snooze 9.
        assertEquals("[]", saved.missions)
        assertEquals(50, saved.volume)
        assertEquals(9, saved.snooze)
        assertTrue(saved.enable)
        // The first screen must finish after saving before the edit screen is opened.
        waitFor { screen.isFinishing.takeIf { it } }

        // the edit screen reads it back by id
        val intent = Intent(app, NewAlarmActivity::class.java).putExtra("alarm_id", saved.id)
        val edit = Robolectric.buildActivity(NewAlarmActivity::class.java, intent).setup().get()
        waitFor { edit.binding.edtNote.text.toString().takeIf { it == "Gym" } }
    }

    @Test
    fun addedSentenceIsReadBack() {
        val screen = Robolectric.buildActivity(SentenceActivity::class.java).setup().get()
        // The test waits for the five sentences SentenceActivity seeds, so that the added one
        // becomes the sixth.
        waitFor { runBlocking { dao().getSentence() }.takeIf { it.size == 5 } }
        screen.binding.btnAdd.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtEdit)!!.setText("Up and at them")
        dialog.findViewById<View>(R.id.btnOk)!!.performClick()
        // The new sentence is taken as the last row returned.
        val added = waitFor { runBlocking { dao().getSentence() }.takeIf { it.size == 6 }?.last() }
        assertEquals("Up and at them", added.content)
        assertTrue(added.id > 0)
        waitFor { screen.binding.recyclerView.adapter!!.itemCount.takeIf { it == 6 } }
    }

    @Test
    fun anUpdateFromVersion2KeepsTheAlarmsAndAddsSentences() {
        // The file must exist before dao() first opens the database, or the DAO would start from
        // an empty file instead of this one.
        val file = app.getDatabasePath("data.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // This is the alarm table as it stood at version 2, with no sentence table. The row
            // holds hour 6, minute 45, note Gym and id 7, the last column.
            it.execSQL("CREATE TABLE `alarm` (`hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `missions` TEXT NOT NULL, `note` TEXT NOT NULL, `repeats` TEXT NOT NULL, `soundResId` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `snooze` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `isQuickAlarm` INTEGER NOT NULL, `isEnableVibrate` INTEGER NOT NULL, `isEnableSound` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            it.execSQL("INSERT INTO alarm VALUES (6, 45, '', 'Gym', '', -1, 50, 9, 1, 0, 1, 1, 7)")
            // Setting version writes SQLite's user_version, which Room reads as the schema version
            // to upgrade from.
            it.version = 2
        }
        assertEquals(listOf(7, 6, 45, "Gym"), runBlocking { dao().getAlarms() }.single().run { listOf(id, hour, minute, note) })
        runBlocking { dao().insertSentence(SentenceModel("Rise and shine")) }
        // Only the inserted sentence is present, so the upgrade created the sentence table without
        // seeding it.
        assertEquals(listOf("Rise and shine"), runBlocking { dao().getSentence() }.map { it.content })
    }
}
