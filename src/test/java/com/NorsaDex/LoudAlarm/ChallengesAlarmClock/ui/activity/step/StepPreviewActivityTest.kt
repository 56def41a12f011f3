/*
 * A Robolectric test for the step preview screen. Before the activity is built, a step detector
 * and an accelerometer are registered on the application's SensorManager. The test then sends
 * three detector events spaced by real sleeps. The screen must finish with RESULT_OK exactly on
 * the third event.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.step

import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class StepPreviewActivityTest {
    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun endsOnStepDetectorEvents() {
        // Sensors are added to the application's manager before the activity is built, so they
        // already exist when its setup runs.
        val sensorManager = shadowOf(app.getSystemService(SensorManager::class.java))
        val detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR)
        sensorManager.addSensor(detector)
        // An accelerometer is also present, although only step detector events are sent.
        sensorManager.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val intent = Intent(app, StepPreviewActivity::class.java).putExtra("number_step", 3)
        val step = Robolectric.buildActivity(StepPreviewActivity::class.java, intent).setup().get()
        // number_step is 3, and the not-finishing check before each event proves the screen closes
        // on the third step and not earlier.
        repeat(3) {
            assertFalse(step.isFinishing)
            Thread.sleep(600) // the detector counts steps at least 500 ms apart, on the wall clock
            // Each event has the same timestamp of 1, so only the real time between sends can
            // space the steps apart.
            sensorManager.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(detector).setValues(floatArrayOf(1f)).setTimestamp(1).build()
            )
        }
        // After three sends about 600 ms apart, the required count is reached.
        assertTrue(step.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(step).resultCode)
    }
}
