/*
 * A ConstraintLayout with rounded corners. Corner radii are read at construction from
 * android:radius and the four per-corner radius attributes, each defaulting to 0 when absent. The
 * values go into a CornerHelper once. On every draw, the helper receives the current size and the
 * canvas before super.draw paints the background and children.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R

class UIConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val cornersHelper = CornerHelper()

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.UIConstraintLayout, 0, 0
        )
        val radius =
            typedArray.getDimension(R.styleable.UIConstraintLayout_android_radius, 0f)
        val topLeftRadius =
            typedArray.getDimension(R.styleable.UIConstraintLayout_android_topLeftRadius, 0f)
        val topRightRadius =
            typedArray.getDimension(R.styleable.UIConstraintLayout_android_topRightRadius, 0f)
        val bottomLeftRadius =
            typedArray.getDimension(R.styleable.UIConstraintLayout_android_bottomLeftRadius, 0f)
        val bottomRightRadius =
            typedArray.getDimension(R.styleable.UIConstraintLayout_android_bottomRightRadius, 0f)
        // The TypedArray is recycled once all five values are read, and it must not be touched
        // afterwards.
        typedArray.recycle()
        cornersHelper.setCorners(
            CornerRadiusModel(
                radius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius
            )
        )
    }

    override fun draw(canvas: Canvas) {
        // Runs ahead of super.draw on every frame, passing the current size as a (width, height)
        // pair.
        cornersHelper.draw(width.toFloat() to height.toFloat(), canvas)
        super.draw(canvas)
    }
}
