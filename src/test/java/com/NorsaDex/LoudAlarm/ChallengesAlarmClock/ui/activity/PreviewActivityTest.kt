package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.app.AlarmManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.AppStartTest.Companion.visibleTexts
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.receiver.AlarmReceiver
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.service.AlarmService
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.math.MathActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.math.MathPreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.shake.ShakePreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.tap.TapPreviewActivity
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetDatabase()

    @Test
    fun mathAlarmRingsAndOnlyTheRightAnswerDismissesIt() {
        val missions = listOf(MissionModel(MissionType.MATH.id, "4"))
        val (controller, _) = ring(AlarmModel(missions = Gson().toJson(missions), note = "Wake up", snooze = 0))
        val preview = controller.get()
        assertTrue(visibleTexts(preview.window.decorView).contains("Wake up"))
        assertFalse(preview.binding.btnSnooze.isShown)
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val service = Robolectric.buildService(AlarmService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        preview.binding.btnStartMission.performClick()
        val request = shadowOf(preview).nextStartedActivityForResult
        assertEquals(4, request.intent.getIntExtra("math_level", -1))
        val math = Robolectric.buildActivity(MathPreviewActivity::class.java, request.intent).setup().get()
        val n = Regex("\\d+").findAll(math.binding.tvCal.text).map { it.value.toInt() }.toList()
        answer(math, n[0] * n[1] + n[2] + 1)
        assertEquals(View.VISIBLE, math.binding.tvIncorrect.visibility)
        assertFalse(math.isFinishing)
        answer(math, n[0] * n[1] + n[2])
        assertTrue(math.isFinishing)

        shadowOf(preview).receiveResult(request.intent, shadowOf(math).resultCode, null)
        assertTrue(preview.isFinishing)
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        controller.pause().stop().destroy()
        assertFalse(PreviewActivity.isDestroy())
    }

    @Test
    fun snoozeSchedulesTheAlarmSnoozeMinutesAhead() {
        val (controller, id) = ring(AlarmModel(missions = "[]", note = "Nap", snooze = 5))
        val preview = controller.get()
        preview.binding.btnSnooze.performClick()
        val now = System.currentTimeMillis()
        val alarm = shadowOf(preview.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(id, shadowOf(alarm.operation).savedIntent.getIntExtra("alarm_id", 0))
        assertEquals((now + 5 * 60_000).toDouble(), alarm.triggerAtTime.toDouble(), 2000.0)
        assertTrue(preview.isFinishing)
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun ringingScreenDestroyedBeforeDismissalIsBroughtBackByAlarmService() {
        val (controller, id) = ring(AlarmModel(missions = "[]", note = "Up"))
        val service = Robolectric.buildService(AlarmService::class.java).create().startCommand(0, 1)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val back = shadowOf(app).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, back.component!!.className)
        assertEquals(id, back.getIntExtra("alarm_id", 0))
        assertFalse(back.getBooleanExtra("is_preview_alarm", true))
        service.destroy()
    }

    @Test
    fun missionsRunOneAfterAnotherEachEndingOnItsInput() {
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)
        val missions = listOf(MissionModel(MissionType.SHAKE.id, "2"), MissionModel(MissionType.TAP.id, "3"))
        val preview = ring(AlarmModel(missions = Gson().toJson(missions), note = "Move")).first.get()
        preview.binding.btnStartMission.performClick()

        val shakeRequest = shadowOf(preview).nextStartedActivityForResult
        assertEquals(2, shakeRequest.intent.getIntExtra("number_shake", 0))
        val shake = Robolectric.buildActivity(ShakePreviewActivity::class.java, shakeRequest.intent).setup().get()
        repeat(2) {
            assertFalse(shake.isFinishing)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            val reading = SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(floatArrayOf(30f, 0f, 9.8f)).setTimestamp(1).build()
            shadowOf(sensorManager).sendSensorEventToListeners(reading)
        }
        assertTrue(shake.isFinishing)
        shadowOf(preview).receiveResult(shakeRequest.intent, shadowOf(shake).resultCode, null)
        assertFalse(preview.isFinishing)

        val tapRequest = shadowOf(preview).nextStartedActivityForResult
        assertEquals(3, tapRequest.intent.getIntExtra("number_tap", 0))
        val tap = Robolectric.buildActivity(TapPreviewActivity::class.java, tapRequest.intent).setup().get()
        repeat(3) {
            assertFalse(tap.isFinishing)
            tap.binding.flTap.performClick()
        }
        assertTrue(tap.isFinishing)
        shadowOf(preview).receiveResult(tapRequest.intent, shadowOf(tap).resultCode, null)
        assertTrue(preview.isFinishing)
    }

    @Test
    fun previewFromMathSetupOpensTheChallengeAndClosesWhenSolved() {
        val setup = Robolectric.buildActivity(MathActivity::class.java).setup().get()
        setup.binding.seekBar.progress = 1
        setup.binding.btnPreview.performClick()
        val intent = shadowOf(setup).nextStartedActivity
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        assertNull(shadowOf(app).nextStartedService)

        preview.binding.btnStartMission.performClick()
        val request = shadowOf(preview).nextStartedActivityForResult
        assertEquals(1, request.intent.getIntExtra("math_level", -1))
        val math = Robolectric.buildActivity(MathPreviewActivity::class.java, request.intent).setup().get()
        val n = Regex("\\d+").findAll(math.binding.tvCal.text).map { it.value.toInt() }.toList()
        answer(math, n[0] + n[1])
        shadowOf(preview).receiveResult(request.intent, shadowOf(math).resultCode, null)
        assertTrue(preview.isFinishing)
    }

    private fun answer(math: MathPreviewActivity, value: Int) {
        math.binding.edtResult.setText(value.toString())
        math.binding.edtResult.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    companion object {
        /** Each test gets a fresh application; the database singleton must not outlive it. */
        fun resetDatabase() {
            val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
            (field.get(null) as AppDatabase?)?.close()
            field.set(null, null)
        }

        fun saveAlarm(alarm: AlarmModel): Int = runBlocking {
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).dao().insertAlarm(alarm).toInt()
        }

        fun idleUntil(done: () -> Boolean) {
            repeat(250) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }

        /** Saves the alarm, fires it through AlarmReceiver and opens the screen it starts. */
        fun ring(alarm: AlarmModel): Pair<ActivityController<PreviewActivity>, Int> {
            val app = RuntimeEnvironment.getApplication()
            val id = saveAlarm(alarm)
            AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java).putExtra("alarm_id", id))
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(PreviewActivity::class.java.name, intent.component!!.className)
            val controller = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup()
            idleUntil { controller.get().binding.tvNote.text.isNotEmpty() }
            return controller to id
        }
    }
}
