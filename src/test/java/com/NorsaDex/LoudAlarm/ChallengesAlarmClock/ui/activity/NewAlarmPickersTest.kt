/*
 * Follows the pickers NewAlarmActivity opens and checks what each one sends back: the repeat days,
 * and one mission of every kind set up on its own screen. Screens are chained by hand. Each
 * started intent is read from the caller's shadow, the next screen is built from it with open, and
 * returnResult passes the result back to the caller. The mission test repeats the grid-then-setup
 * round trip for all six kinds, then feeds the first pick back into the new-alarm screen.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.clickRow
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.idle
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.returnResult
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.RepeatAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityMathBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityMemoryBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityShakeBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityStepBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityTapBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemAddMissionBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemRepeatBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.math.MathActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.memory.MemoryActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.shake.ShakeActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.step.StepActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.tap.TapActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing.SentenceActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing.TypingActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewAlarmPickersTest {
    @Before @After
    fun reset() = TestSupport.reset()

    /**
     * Asserts that the intent targets the expected class, so a wrong destination fails here. It
     * then builds the screen and idles so that its list is laid out before any row is clicked.
     */
    private fun <A : Activity> open(intent: Intent, cls: Class<A>): A {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    @Test
    fun pickRepeatDays() {
        val alarm = Robolectric.buildActivity(NewAlarmActivity::class.java).setup().get()
        alarm.binding.llRepeat.performClick()
        val request = shadowOf(alarm).nextStartedActivity
        val repeat = open(request, RepeatActivity::class.java)
        // Monday, Tuesday, Wednesday and Friday
        listOf(0, 1, 2, 4).forEach { clickRow(repeat.binding.recyclerView, it) }

        // 101 is the result code the repeat picker sets. Rows 0, 1, 2 and 4 carry ids 1, 2, 3 and
        // 5.
        assertEquals(101, shadowOf(repeat).resultCode)
        val json = shadowOf(repeat).resultIntent.getStringExtra("repeat_model_list")
        val days: List<RepeatModel> = Gson().fromJson(json, object : TypeToken<List<RepeatModel>>() {}.type)
        assertEquals(listOf(1, 2, 3, 5), days.map { it.id })
        // Going back finishes the picker, and returnResult then hands its result intent to the
        // alarm screen.
        repeat.binding.imgBack.performClick()
        returnResult(alarm, request, repeat)
        // The consecutive days Monday to Wednesday collapse into a range, and Friday is listed on
        // its own.
        assertEquals("Mon-Wed, Fri", alarm.binding.tvRepeat.text.toString())

        // opened again, the chosen days are ticked
        alarm.binding.llRepeat.performClick()
        // Reopened from the alarm screen, the picker's repeatList holds the same ids, and row 4
        // (Friday) shows its tick.
        val again = open(shadowOf(alarm).nextStartedActivity, RepeatActivity::class.java)
        assertEquals(listOf(1, 2, 3, 5), (again.binding.recyclerView.adapter as RepeatAdapter).repeatList.map { it.id })
        val row = again.binding.recyclerView.findViewHolderForAdapterPosition(4)!!.itemView
        assertEquals(View.VISIBLE, ItemRepeatBinding.bind(row).imgTick.visibility)
    }

    @Test
    fun pickMissionOfEachKindFromTheGrid() {
        // The permission is granted before any screen is built, so the mission screens start with
        // activity recognition already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val alarm = Robolectric.buildActivity(NewAlarmActivity::class.java).setup().get()
        idle()
        // On a new alarm, row 0 is the add tile, which opens the mission grid.
        clickRow(alarm.binding.recyclerView, 0)
        val request = shadowOf(alarm).nextStartedActivity

        // grid order: step, math, memory, typing, shake, tap
        val kinds = listOf(MissionType.STEP, MissionType.MATH, MissionType.MEMORY, MissionType.TYPING, MissionType.SHAKE, MissionType.TAP)
        // Each round builds a fresh grid from the same request, so the kind's index in the list is
        // its row in the grid.
        val picked = kinds.mapIndexed { position, kind ->
            val grid = open(request, MissionActivity::class.java)
            clickRow(grid.binding.recyclerView, position)
            val setupIntent = shadowOf(grid).nextStartedActivity
            // For step, memory, shake and tap, the expected value is the picker's current value as
            // text. Math sets its seekbar to 3, and typing yields the chosen sentence's content.
            val (setup, value) = when (kind) {
                MissionType.STEP -> open(setupIntent, StepActivity::class.java).let { it to it.binding.numberStepPicker.value.toString() }
                MissionType.MATH -> open(setupIntent, MathActivity::class.java).let { it.binding.seekBar.progress = 3; it to "3" }
                MissionType.MEMORY -> open(setupIntent, MemoryActivity::class.java).let { it to it.binding.numberStepPicker.value.toString() }
                MissionType.SHAKE -> open(setupIntent, ShakeActivity::class.java).let { it to it.binding.numberStepPicker.value.toString() }
                MissionType.TAP -> open(setupIntent, TapActivity::class.java).let { it to it.binding.numberStepPicker.value.toString() }
                else -> chooseSentence(open(setupIntent, TypingActivity::class.java))
            }
            okButton(setup).performClick()
            idle()
            returnResult(grid, setupIntent, setup)
            // The grid answers RESULT_OK with a "mission" extra equal by value to the kind and the
            // value picked.
            assertEquals(Activity.RESULT_OK, shadowOf(grid).resultCode)
            val mission = shadowOf(grid).resultIntent.getSerializableExtra("mission") as MissionModel
            assertEquals(MissionModel(kind.id, value), mission)
            // The grid is kept so that its result can later be handed to the alarm screen.
            grid
        }

        // the first pick lands on the new alarm's mission list, before the add tile
        returnResult(alarm, request, picked[0])
        // One step mission plus the add tile gives "1/3", two items and "Step" at position 0.
        assertEquals("1/3", alarm.binding.tvCountMission.text.toString())
        val tile = ItemAddMissionBinding.bind(alarm.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Step", tile.tvName.text.toString())
        assertEquals(2, alarm.binding.recyclerView.adapter!!.itemCount)
    }

    /** The typing mission's setup: its sentence is chosen on SentenceActivity, which seeds the defaults. */
    private fun chooseSentence(typing: TypingActivity): Pair<BaseActivity<*>, String> {
        typing.binding.tvChooseSentences.performClick()
        val request = shadowOf(typing).nextStartedActivity
        val sentences = open(request, SentenceActivity::class.java)
        // Waiting for row 0 ensures the seeded sentences are shown before done is pressed with no
        // row tapped.
        waitFor { sentences.binding.recyclerView.findViewHolderForAdapterPosition(0) }
        sentences.binding.done.performClick()
        returnResult(typing, request, sentences)
        // The returned sentence is read back and must appear on the typing screen.
        val chosen = shadowOf(sentences).resultIntent.getSerializableExtra("sentence") as SentenceModel
        assertEquals(chosen.content, typing.binding.tvContent.text.toString())
        return typing to chosen.content
    }

    /**
     * binding is untyped on BaseActivity<*>, so the OK button is found by binding class. The
     * typing screen is reached through the else branch by a cast.
     */
    private fun okButton(setup: BaseActivity<*>) = when (val b = setup.binding) {
        is ActivityStepBinding -> b.btnOk
        is ActivityMathBinding -> b.btnOk
        is ActivityMemoryBinding -> b.btnOk
        is ActivityShakeBinding -> b.btnOk
        is ActivityTapBinding -> b.btnOk
        else -> (setup as TypingActivity).binding.btnOk
    }
}
