/*
 * Clips everything this LinearLayout draws, background and children alike, to a rounded outline
 * whose top and bottom edges dip inward in a shallow wave between 30% and 70% of the width. The
 * path is rebuilt from the current size on every draw, so it follows any resize.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.DimensionUtils

class LinearLayoutIntroView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val path = Path()

    /**
     * Corner size in pixels (32 dp). It also sets the wave's depth: the wave's ends sit 0.3 ×
     * radius in from the edge, and its middle control point sits a full radius in.
     */
    private val radius = DimensionUtils.dpToPx(context, 32f)
    override fun draw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        path.apply {
            // The path is reused across draws, so it must be reset first or each frame's outline
            // would be appended to the last one.
            reset()
            moveTo(0f, radius)
            quadTo(0f, 0f, radius, 0f)
            quadTo(width * 0.2f, 0f, width * 0.3f, radius * 0.3f)
            quadTo(width * 0.5f, radius, width * 0.7f, radius * 0.3f)
            quadTo(width * 0.8f, 0f, width - radius, 0f)
            quadTo(width, 0f, width, radius)
            lineTo(width, height - radius)
            quadTo(width, height, width - radius, height)
            quadTo(width * 0.8f, height, width * 0.7f, height - radius * 0.3f)
            quadTo(width * 0.5f, height - radius, width * 0.3f, height - radius * 0.3f)
            quadTo(width * 0.2f, height, radius, height)
            quadTo(0f, height, 0f, height - radius)
            close()
        }

        // The clip has to be set before super.draw. Anything painted outside the path is then
        // dropped.
        canvas.clipPath(path)
        super.draw(canvas)
    }
}
