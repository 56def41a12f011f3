/*
 * Drives the ringing screen end to end: each test saves an alarm, fires it through AlarmReceiver,
 * builds the PreviewActivity it starts, then plays missions in the challenge screens the preview
 * launches for result and hands their results back. The helpers carry that shared path: ring
 * yields the controller and alarm id, nextMission reads the launched challenge intent and checks
 * its extra, openMath parses the shown sum, and answer submits a value through the editor's done
 * action. AlarmService is expected to start on ringing, stop on dismissal or snooze, and reopen
 * the screen if it is destroyed early.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.alarmManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.returnResult
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.saveAlarm
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.visibleTexts
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.receiver.AlarmReceiver
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.service.AlarmService
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.math.MathActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.math.MathPreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.shake.ShakePreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.tap.TapPreviewActivity
import com.google.gson.Gson
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun mathAlarmRingsAndOnlyTheRightAnswerDismissesIt() {
        val missions = listOf(MissionModel(MissionType.MATH.id, "4"))
        // With snooze set to 0 the snooze button is expected to be hidden.
        val (controller, _) = ring(AlarmModel(missions = Gson().toJson(missions), note = "Wake up", snooze = 0))
        val preview = controller.get()
        assertTrue(visibleTexts(preview.window.decorView).contains("Wake up"))
        assertFalse(preview.binding.btnSnooze.isShown)
        // Robolectric only records service starts, so after checking that ringing asked for
        // AlarmService the service is built and started by hand to see its foreground
        // notification.
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val service = Robolectric.buildService(AlarmService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        preview.binding.btnStartMission.performClick()
        // The mission value "4" must arrive as the math_level extra of the challenge intent.
        val request = nextMission(preview, "math_level", 4)
        val (math, n) = openMath(request)
        // Level 4 shows a product plus a term, so for "3 x 4 + 5" n is [3, 4, 5], the right answer
        // is 17 and this sends 18, which must show the incorrect hint and keep the challenge open.
        answer(math, n[0] * n[1] + n[2] + 1)
        assertEquals(View.VISIBLE, math.binding.tvIncorrect.visibility)
        assertFalse(math.isFinishing)
        answer(math, n[0] * n[1] + n[2])

        // With only one mission, returning the solved challenge is expected to finish the preview
        // and stop the service.
        returnResult(preview, request, math)
        assertTrue(preview.isFinishing)
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        controller.pause().stop().destroy()
        assertFalse(PreviewActivity.isDestroy())
    }

    @Test
    fun snoozeSchedulesTheAlarmSnoozeMinutesAhead() {
        // Missions "[]" means nothing to play, so only the snooze path is exercised.
        val (controller, id) = ring(AlarmModel(missions = "[]", note = "Nap", snooze = 5))
        val preview = controller.get()
        preview.binding.btnSnooze.performClick()
        val now = System.currentTimeMillis()
        val alarm = alarmManager(preview).scheduledAlarms.single()
        // The snoozed pending intent must carry the saved alarm's id under alarm_id.
        assertEquals(id, shadowOf(alarm.operation).savedIntent.getIntExtra("alarm_id", 0))
        // The trigger must be 5 minutes (300000 ms) after now, within 2000 ms, because now is read
        // after the click has already scheduled the alarm.
        assertEquals((now + 5 * 60_000).toDouble(), alarm.triggerAtTime.toDouble(), 2000.0)
        assertTrue(preview.isFinishing)
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun ringingScreenDestroyedBeforeDismissalIsBroughtBackByAlarmService() {
        val (controller, id) = ring(AlarmModel(missions = "[]", note = "Up"))
        val service = Robolectric.buildService(AlarmService::class.java).create().startCommand(0, 1)
        controller.pause().stop().destroy()
        // Advances the main looper 600 ms so a delayed relaunch posted by the service gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val back = shadowOf(app).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, back.component!!.className)
        assertEquals(id, back.getIntExtra("alarm_id", 0))
        assertFalse(back.getBooleanExtra("is_preview_alarm", true))
        service.destroy()
    }

    @Test
    fun missionsRunOneAfterAnotherEachEndingOnItsInput() {
        // An accelerometer is added to the shadow SensorManager so the shake challenge finds one
        // to listen to.
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)
        val missions = listOf(MissionModel(MissionType.SHAKE.id, "2"), MissionModel(MissionType.TAP.id, "3"))
        val preview = ring(AlarmModel(missions = Gson().toJson(missions), note = "Move")).first.get()
        preview.binding.btnStartMission.performClick()

        val shakeRequest = nextMission(preview, "number_shake", 2)
        val shake = Robolectric.buildActivity(ShakePreviewActivity::class.java, shakeRequest).setup().get()
        // Each round lets 600 ms of main-looper time pass and then sends one strong reading (30 on
        // x, 9.8 on z); two rounds must reach the count of 2, and the screen must not finish
        // before.
        repeat(2) {
            assertFalse(shake.isFinishing)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            val reading = SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(floatArrayOf(30f, 0f, 9.8f)).setTimestamp(1).build()
            shadowOf(sensorManager).sendSensorEventToListeners(reading)
        }
        returnResult(preview, shakeRequest, shake)
        // After the first of two missions the preview stays open and starts the next one.
        assertFalse(preview.isFinishing)

        val tapRequest = nextMission(preview, "number_tap", 3)
        val tap = Robolectric.buildActivity(TapPreviewActivity::class.java, tapRequest).setup().get()
        repeat(3) {
            assertFalse(tap.isFinishing)
            tap.binding.flTap.performClick()
        }
        returnResult(preview, tapRequest, tap)
        // Only when the last mission returns does the preview finish.
        assertTrue(preview.isFinishing)
    }

    @Test
    fun previewFromMathSetupOpensTheChallengeAndClosesWhenSolved() {
        val setup = Robolectric.buildActivity(MathActivity::class.java).setup().get()
        // Seek bar progress 1 is expected to arrive as math_level 1 in the challenge the preview
        // starts.
        setup.binding.seekBar.progress = 1
        setup.binding.btnPreview.performClick()
        val intent = shadowOf(setup).nextStartedActivity
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        // A preview started from setup must not start AlarmService, unlike a ringing alarm.
        assertNull(shadowOf(app).nextStartedService)

        preview.binding.btnStartMission.performClick()
        val request = nextMission(preview, "math_level", 1)
        val (math, n) = openMath(request)
        // Level 1 shows a plain sum of two numbers, so "12 + 7" gives n = [12, 7] and the answer
        // 19.
        answer(math, n[0] + n[1])
        returnResult(preview, request, math)
        assertTrue(preview.isFinishing)
    }

    /** Saves the alarm, fires it through AlarmReceiver and opens the screen it starts. */
    private fun ring(alarm: AlarmModel): Pair<ActivityController<PreviewActivity>, Int> {
        val id = saveAlarm(alarm)
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java).putExtra("alarm_id", id))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup()
        // Waits until the note view has text, because the alarm is filled in after setup and
        // checks made earlier would see an empty screen.
        waitFor { controller.get().binding.tvNote.text.takeIf { it.isNotEmpty() } }
        return controller to id
    }

    /** The challenge the ringing screen starts next, carrying [value] under [extra]. */
    private fun nextMission(preview: PreviewActivity, extra: String, value: Int): Intent =
        shadowOf(preview).nextStartedActivityForResult.intent.also { assertEquals(value, it.getIntExtra(extra, -1)) }

    /** Opens the math challenge and reads the numbers of its sum. */
    private fun openMath(request: Intent): Pair<MathPreviewActivity, List<Int>> {
        val math = Robolectric.buildActivity(MathPreviewActivity::class.java, request).setup().get()
        // Collects every run of digits in the shown expression in order; operators and spaces are
        // skipped, so "3 x 4 + 5" gives [3, 4, 5].
        return math to Regex("\\d+").findAll(math.binding.tvCal.text).map { it.value.toInt() }.toList()
    }

    /**
     * Types the value and fires the done editor action, the path the math screen checks answers
     * on; no button is pressed.
     */
    private fun answer(math: MathPreviewActivity, value: Int) {
        math.binding.edtResult.setText(value.toString())
        math.binding.edtResult.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }
}
