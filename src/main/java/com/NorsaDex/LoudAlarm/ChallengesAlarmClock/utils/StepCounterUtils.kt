package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import kotlin.math.sqrt

/**
 * Step counter utility based on the step detector and accelerometer sensors
 */
class StepCounterUtils(context: Context) : SensorEventListener {

    /**
     * Callback interface for step count updates
     */
    interface StepCountCallback {
        /**
         * Receives -1 when a sensor is missing, otherwise the running total.
         */
        fun onStepCountUpdated(stepCount: Int)
    }

    private val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val stepDetectorSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
    private val accelerometerSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    /**
     * Only step-detector events increment this. Nothing shown resets it, so the total carries over
     * a stop and start.
     */
    private var stepCount = 0
    private var lastStepTime = 0L
    /**
     * One flag covers both sensors. When the step detector registers, the accelerometer block
     * skips registering. The accelerometer is used only on devices without a step detector.
     */
    private var isRegistered = false
    private var callback: StepCountCallback? = null
    private var lastAccelPeakTime = 0L
    private val gravity = FloatArray(3)
    private val linearAcceleration = FloatArray(3)

    /**
     * Set callback for step count updates
     */
    fun setStepCountCallback(callback: StepCountCallback) {
        this.callback = callback
    }

    /**
     * Start step counting
     */
    fun startStepCounting() {
        // Try using the step detector sensor first
        stepDetectorSensor?.let {
            if (!isRegistered) {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
                isRegistered = true
            }
        } ?: run {
            // The callback must be set before startStepCounting, or this -1 goes nowhere. A device
            // missing both sensors gets -1 twice.
            callback?.onStepCountUpdated(-1) // Signal that no step detector is available
        }

        // Also register the accelerometer if nothing is registered yet
        accelerometerSensor?.let {
            if (!isRegistered) {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
                isRegistered = true
            }
        } ?: run {
            callback?.onStepCountUpdated(-1) // Signal that no accelerometer is available
        }
    }

    /**
     * Stop step counting
     */
    fun stopStepCounting() {
        if (isRegistered) {
            // Removes this listener from every sensor it was registered on.
            sensorManager.unregisterListener(this)
            isRegistered = false
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_STEP_DETECTOR -> {
                val currentTime = System.currentTimeMillis()

                // Make sure we don't count steps too rapidly
                if (currentTime - lastStepTime > 500) { // Minimum 500ms between steps
                    // Events within 500 ms are dropped without moving lastStepTime. With a step at
                    // 1000, an event at 1300 is ignored and one at 1600 counts.
                    stepCount++
                    callback?.onStepCountUpdated(stepCount)
                    lastStepTime = currentTime
                }
            }
            Sensor.TYPE_ACCELEROMETER -> {
                // Using low-pass filter to isolate gravity
                val alpha = 0.8f
                // Each sample contributes 20% to the gravity estimate. Starting from 0, a steady
                // 9.8 reading gives 1.96 after one sample. The first readings after start
                // therefore show large linear acceleration.
                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0]
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1]
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2]

                // Remove gravity contribution to get linear acceleration
                linearAcceleration[0] = event.values[0] - gravity[0]
                linearAcceleration[1] = event.values[1] - gravity[1]
                linearAcceleration[2] = event.values[2] - gravity[2]

                // Calculate magnitude of linear acceleration
                val magnitude = sqrt(
                    (linearAcceleration[0] * linearAcceleration[0] +
                    linearAcceleration[1] * linearAcceleration[1] +
                    linearAcceleration[2] * linearAcceleration[2]).toDouble()
                )

                // Simple acceleration peak detection, only logged
                if (magnitude > 2.0) {
                    val currentTime = System.currentTimeMillis()
                    // At most one logged peak per 200 ms.
                    if (currentTime - lastAccelPeakTime > 200) { // Minimum 200ms between peaks
                        lastAccelPeakTime = currentTime
                        Log.d("StepCounterUtils", "Potential step detected with magnitude: $magnitude")
                    }
                }
            }
        }
    }

    /**
     * Accuracy changes are ignored. Readings are used whatever their accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not needed for our use case
    }
}
