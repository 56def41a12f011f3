/*
 * A LinearLayout whose drawing is clipped to rounded corners declared in XML. The init block reads
 * the five radius attributes once and passes them to a CornerHelper. draw then clips the canvas
 * before the superclass paints the background and children, so both are cut at the corners. A
 * single radius above 0 overrides the four per-corner values.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R

/**
 * Corner radii come from the android radius attributes; each one is 0 when it is absent.
 */
class UILinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val cornersHelper = CornerHelper()

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.UILinearLayout, 0, 0
        )
        val radius =
            typedArray.getDimension(R.styleable.UILinearLayout_android_radius, 0f)
        val topLeftRadius =
            typedArray.getDimension(R.styleable.UILinearLayout_android_topLeftRadius, 0f)
        val topRightRadius =
            typedArray.getDimension(R.styleable.UILinearLayout_android_topRightRadius, 0f)
        val bottomLeftRadius =
            typedArray.getDimension(R.styleable.UILinearLayout_android_bottomLeftRadius, 0f)
        val bottomRightRadius =
            typedArray.getDimension(R.styleable.UILinearLayout_android_bottomRightRadius, 0f)
        // The values have already been copied into locals, so the typed array can be returned to
        // the pool here.
        typedArray.recycle()
        cornersHelper.setCorners(
            CornerRadiusModel(
                radius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius
            )
        )
    }

    override fun draw(canvas: Canvas) {
        // The clip must be set before super.draw; set afterwards, the content would already be
        // painted unclipped.
        cornersHelper.draw(width.toFloat() to height.toFloat(), canvas)
        super.draw(canvas)
    }
}
