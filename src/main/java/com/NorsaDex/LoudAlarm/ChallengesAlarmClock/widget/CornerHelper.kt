package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

/**
 * Clips a canvas to a rounded rectangle. With every radius at 0 the canvas is left as it is.
 */
class CornerHelper {
    private var cornerRadiusModel = CornerRadiusModel(0f, 0f, 0f, 0f, 0f)
    private val path = Path()
    private val rectF = RectF()

    fun setCorners(cornerRadiusModel: CornerRadiusModel) {
        this.cornerRadiusModel = cornerRadiusModel
    }

    fun draw(size: Pair<Float, Float>, canvas: Canvas) {
        val radii = with(cornerRadiusModel) {
            if (radius > 0) {
                FloatArray(8) { radius }
            } else {
                // Path takes x and y radii per corner, clockwise from the top left.
                floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                )
            }
        }
        if (radii.all { it == 0f }) return
        rectF.set(0f, 0f, size.first, size.second)
        path.reset()
        path.addRoundRect(rectF, radii, Path.Direction.CW)
        canvas.clipPath(path)
    }
}
