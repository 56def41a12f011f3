/*
 * Robolectric tests for the shake challenge preview. Each test builds the activity with a required
 * shake count and registers a shadow accelerometer on the activity's SensorManager between create
 * and start. It then sends synthetic readings and moves the main looper's clock forward between
 * them. The first test checks that the screen finishes with RESULT_OK only on the last required
 * shake. The second checks three rules: weak readings are ignored, strong readings close together
 * count once, and readings after pause do not count.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.shake

import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShakePreviewActivityTest {

    /**
     * Runs both before and after every test, so each test starts from, and leaves behind, the
     * state TestSupport.reset sets up.
     */
    @Before @After
    fun reset() = TestSupport.reset()

    /**
     * One sensor instance is shared by open and reading, so the events sent carry the same sensor
     * the activity's manager lists.
     */
    private val accelerometer: Sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private lateinit var sensorManager: SensorManager

    /**
     * Builds the screen in steps rather than with setup(), so the sensor can be added after create
     * and before start and resume run.
     */
    private fun open(numberShake: Int): ActivityController<ShakePreviewActivity> {
        val intent = Intent(app, ShakePreviewActivity::class.java)
            .putExtra("number_shake", numberShake)
        val controller = Robolectric.buildActivity(ShakePreviewActivity::class.java, intent).create()
        // Taken from the activity itself, so the shadow that later delivers readings is the one
        // the activity's listeners are registered with.
        sensorManager = controller.get().getSystemService(SensorManager::class.java)!!
        shadowOf(sensorManager).addSensor(accelerometer)
        return controller.start().resume().visible()
    }

    /** One accelerometer reading, in m/s² along x, with gravity along z. */
    private fun reading(x: Float) {
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(floatArrayOf(x, 0f, SensorManager.GRAVITY_EARTH)).build()
        )
    }

    /**
     * Advances the paused main looper's clock by ms and runs whatever falls due in that span;
     * readings sent without a call in between share one clock time.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun endsAfterSetNumberOfShakes() {
        val activity = open(3).get()
        // A 40 m/s² push on x, next to gravity on z, is far above a step or tilt; the 600 ms gaps
        // place each of these readings in its own counting window.
        reading(40f)
        later(600)
        reading(40f)
        later(600)
        // Two of three shakes counted, so the screen must still be open.
        assertFalse(activity.isFinishing)
        reading(40f)
        // The third strong reading alone ends it, with no further looper time needed.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun onlyStrongReadingsCountAtMostOncePerInterval() {
        val controller = open(5)
        // The on-screen remaining count is the observable counter: it starts at the requested 5
        // and drops by one per counted shake.
        val count = controller.get().binding.tvNumberShake
        reading(0f) // at rest
        reading(15f) // about 1.8 g, a tilt or a step
        assertEquals("5", count.text.toString())
        // Worked timing: a count at t=0, a repeat at t=100 ms that is ignored (5→4 only once),
        // then one at t=600 ms that counts (4→3), so the minimum spacing lies somewhere between
        // 100 and 600 ms.
        reading(40f)
        later(100)
        reading(40f) // the same shake
        assertEquals("4", count.text.toString())
        later(500)
        reading(40f)
        assertEquals("3", count.text.toString())
        // The controller is paused, and a reading well past the spacing window must still leave
        // the count at 3.
        controller.pause()
        later(600)
        reading(40f) // not counted while another screen is in front
        assertEquals("3", count.text.toString())
    }
}
