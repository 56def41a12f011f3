/*
 * Draws a 24-hour sleep dial: a stroked ring, 24 hour ticks inside it and a highlighted arc from
 * bedtime to wake-up. Each setter stores an hour and minute and calls invalidate. Because of that,
 * onDraw recomputes the whole dial from the current view size and times on every pass. The getters
 * return the stored pairs unchanged. Hours and minutes are not range-checked anywhere.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A 24-hour dial with midnight at the top. The arc from bedtime to wake-up is drawn over the
 * ring clockwise, so 22:00 to 06:00 crosses midnight.
 */
class SleepClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Pixels per dp, used to scale the stroke widths and tick lengths below.
     */
    private val density = resources.displayMetrics.density

    private val dialPaint = Paint().apply {
        color = 0xFF554466.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 12 * density
        isAntiAlias = true
    }

    private val tickPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        isAntiAlias = true
    }

    private val sleepPaint = Paint().apply {
        color = 0xFFFFDA19.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 12 * density
        isAntiAlias = true
    }

    private val dialRectF = RectF()

    private var bedHour = 22
    private var bedMinute = 0
    private var wakeHour = 6
    private var wakeMinute = 0

    fun setBedTime(hour: Int, minute: Int) {
        bedHour = hour
        bedMinute = minute
        invalidate()
    }

    fun setWakeTime(hour: Int, minute: Int) {
        wakeHour = hour
        wakeMinute = minute
        invalidate()
    }

    fun getBedTime(): Pair<Int, Int> = bedHour to bedMinute

    fun getWakeTime(): Pair<Int, Int> = wakeHour to wakeMinute

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        // Subtracting one stroke width keeps the outer half of the ring's stroke inside the view.
        // Example: a 300 px square at density 2 gives 150 - 24 = 126 px.
        val radius = min(width, height) / 2f - dialPaint.strokeWidth
        dialRectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        canvas.drawCircle(centerX, centerY, radius, dialPaint)

        // One tick per hour inside the ring, longer at 0, 6, 12 and 18.
        for (hour in 0 until 24) {
            // Each hour is 15 degrees. Canvas angle 0 points right, so subtracting 90 puts hour 0
            // at the top; hour 6 gives 90 - 90 = 0, the right side.
            val angle = Math.toRadians(hour * 15.0 - 90)
            val outer = radius - dialPaint.strokeWidth
            // Ticks start one stroke width inside the ring's centre line and run 12 dp inward at
            // the quarter hours, 6 dp elsewhere.
            val inner = outer - (if (hour % 6 == 0) 12 else 6) * density
            canvas.drawLine(
                centerX + outer * cos(angle).toFloat(),
                centerY + outer * sin(angle).toFloat(),
                centerX + inner * cos(angle).toFloat(),
                centerY + inner * sin(angle).toFloat(),
                tickPaint
            )
        }

        // Minutes of the day turn into degrees at 0.25 per minute, measured from the top.
        val bedMinutes = bedHour * 60 + bedMinute
        val wakeMinutes = wakeHour * 60 + wakeMinute
        // Adding a full day before the modulo keeps the span positive across midnight. Bed 22:00
        // (1320) and wake 06:00 (360) give (360 - 1320 + 1440) % 1440 = 480 minutes, a 120-degree
        // sweep. Equal times give a sweep of 0, not a full day.
        val sleepMinutes = (wakeMinutes - bedMinutes + 24 * 60) % (24 * 60)
        // The start angle for 22:00 is 1320 / 4 - 90 = 240 canvas degrees, matching the hour
        // ticks.
        canvas.drawArc(dialRectF, bedMinutes / 4f - 90, sleepMinutes / 4f, false, sleepPaint)
    }
}
