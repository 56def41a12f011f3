/*
 * Robolectric tests for the sentence list used by the typing mission, driven through its
 * RecyclerView rows, dialogs and stored DAO data. A first open shows five default sentences from
 * string resources together with a tutorial. Adding, editing and deleting go through dialogs, and
 * each change is persisted. The selected row is returned as a SentenceModel and carried back into
 * TypingActivity's mission. Later opens neither reseed the list nor show the tutorial again.
 * Selection tracks the rows after a delete.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.dao
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.returnResult
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class SentenceActivityTest {
    @Before @After
    fun reset() = TestSupport.reset()

    /**
     * A fresh SentenceActivity taken through the full lifecycle; each call creates a new instance
     * over the same stored data.
     */
    private fun open(): SentenceActivity = Robolectric.buildActivity(SentenceActivity::class.java).setup().get()

    /**
     * Reads only the child views that are currently attached, in screen order, so it reflects the
     * rows laid out right now rather than the adapter's full data.
     */
    private fun rowTexts(screen: SentenceActivity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvContent).text.toString() }
    }

    /**
     * single throws when no row or several rows show the text, so the texts used here must be
     * unique among the visible rows.
     */
    private fun row(screen: SentenceActivity, text: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvContent).text.toString() == text }
    }

    /**
     * Reads the DAO synchronously and keeps only each sentence's text, in the order the DAO
     * returns them.
     */
    private fun stored() = runBlocking { dao().getSentence().map { it.content } }

    @Test
    fun chosenSentenceBecomesTypingMission() {
        val typing = Robolectric.buildActivity(TypingActivity::class.java).setup().get()
        typing.findViewById<View>(R.id.tvChooseSentences).performClick()
        // The screen is built from the very intent TypingActivity started, so it receives the same
        // extras it would receive in the app.
        val request = shadowOf(typing).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(SentenceActivity::class.java, request).setup().get()
        val defaults = listOf(R.string.sentence1, R.string.sentence2, R.string.sentence3, R.string.sentence4, R.string.sentence5)
            .map { screen.getString(it) }
        // The list fills asynchronously; the poll ends only when the rows equal the five defaults
        // in resource order.
        waitFor { rowTexts(screen).takeIf { it == defaults } }
        val tutorial = screen.findViewById<View>(R.id.tutorial)
        assertTrue(tutorial.isShown)
        // One tap dismisses the tutorial overlay.
        tutorial.performClick()
        assertFalse(tutorial.isShown)

        screen.findViewById<View>(R.id.btnAdd).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val ok = dialog.findViewById<View>(R.id.btnOk)
        dialog.findViewById<EditText>(R.id.edtEdit).setText("ab")
        // A two-letter text keeps OK disabled, while the longer sentence below enables it.
        assertFalse(ok.isEnabled)
        dialog.findViewById<EditText>(R.id.edtEdit).setText("Rise and shine")
        assertTrue(ok.isEnabled)
        ok.performClick()
        waitFor { rowTexts(screen).takeIf { "Rise and shine" in it } }
        // The new sentence is stored after the five defaults, so the store holds six texts.
        assertEquals(defaults + "Rise and shine", stored())

        // Tapping the content area of the third default row selects it; the checkbox shows this
        // through isSelected.
        row(screen, defaults[2]).findViewById<View>(R.id.content).performClick()
        waitFor { row(screen, defaults[2]).findViewById<View>(R.id.checkbox).takeIf { it.isSelected } }
        screen.findViewById<View>(R.id.done).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        // Only the content is compared, because that is all TypingActivity displays and sends on.
        assertEquals(defaults[2], (result.getSerializableExtra("sentence") as SentenceModel).content)

        // Feeds the sentence screen's result back to the waiting TypingActivity for the original
        // request.
        returnResult(typing, request, screen)
        assertEquals(defaults[2], typing.findViewById<TextView>(R.id.tvContent).text.toString())
        typing.findViewById<View>(R.id.btnOk).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(typing).resultCode)
        // The mission value is the chosen sentence text, under MissionType.TYPING.id.
        assertEquals(MissionModel(MissionType.TYPING.id, defaults[2]), shadowOf(typing).resultIntent.getSerializableExtra("mission"))
    }

    @Test
    fun editAndDeleteWithConfirmationAndNoSecondSeeding() {
        val screen = open()
        // waitFor returns the block's non-null value, so the defaults are the five texts once they
        // are all shown.
        val defaults = waitFor { rowTexts(screen).takeIf { it.size == 5 } }

        row(screen, defaults[0]).findViewById<View>(R.id.llEdit).performClick()
        val edit = ShadowDialog.getLatestDialog()
        // The edit dialog opens prefilled with the row's current text.
        assertEquals(defaults[0], edit.findViewById<EditText>(R.id.edtEdit).text.toString())
        edit.findViewById<EditText>(R.id.edtEdit).setText("")
        // Clearing the text disables OK, so an empty sentence cannot be saved.
        assertFalse(edit.findViewById<View>(R.id.btnOk).isEnabled)
        edit.findViewById<EditText>(R.id.edtEdit).setText("Up")
        edit.findViewById<View>(R.id.btnOk).performClick()
        waitFor { rowTexts(screen).takeIf { it.firstOrNull() == "Up" } }
        // The edited row keeps its first place in storage, while the other four are unchanged.
        assertEquals(listOf("Up") + defaults.drop(1), stored())

        row(screen, defaults[1]).findViewById<View>(R.id.llDelete).performClick()
        // Cancel in the confirmation dialog must leave the row in place; the second tap below
        // confirms the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        row(screen, defaults[1]).findViewById<View>(R.id.llDelete).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.btnDelete).performClick()
        // Waits for both the shrunken list and the closed confirmation dialog, since the two need
        // not happen at once.
        waitFor { (rowTexts(screen).size == 4 && !confirm.isShowing).takeIf { it } }
        val left = listOf("Up") + defaults.drop(2)
        assertEquals(left, stored())

        // A second instance over the same data must neither reseed the five defaults nor show the
        // tutorial again.
        val again = open()
        waitFor { rowTexts(again).takeIf { it == left } }
        assertFalse(again.findViewById<View>(R.id.tutorial).isShown)
        assertEquals(left, stored())
    }

    @Test
    fun selectionFollowsTheRowsAfterADelete() {
        val screen = open()
        val defaults = waitFor { rowTexts(screen).takeIf { it.size == 5 } }
        // Presses done and reads the returned sentence's text from the result intent.
        fun done() = screen.findViewById<View>(R.id.done).performClick().let {
            (shadowOf(screen).resultIntent.getSerializableExtra("sentence") as SentenceModel).content
        }

        row(screen, defaults[0]).findViewById<View>(R.id.llDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        // After the first row is deleted, the selection lands on the row that now comes first, and
        // the list shows four rows.
        waitFor { row(screen, defaults[1]).findViewById<View>(R.id.checkbox).takeIf { it.isSelected && rowTexts(screen).size == 4 } }
        assertEquals(defaults[1], done())

        row(screen, defaults[3]).findViewById<View>(R.id.content).performClick()
        waitFor { row(screen, defaults[3]).findViewById<View>(R.id.checkbox).takeIf { it.isSelected } }
        // Choosing another row afterwards moves the returned sentence to that row.
        assertEquals(defaults[3], done())
    }
}
