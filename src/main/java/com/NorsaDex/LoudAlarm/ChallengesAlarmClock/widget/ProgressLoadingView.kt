/*
 * Draws a pill-shaped progress bar. It paints a white rounded background, a grey track inset by
 * progressMargin, a yellow fill whose right edge follows progress, and a centred percentage label.
 * setProgress animates progress from 0 to a target fraction over 5 s with one shared
 * ValueAnimator. setProgressToComplete cancels that animator, runs a separate 1 s animation from
 * 0.8 to 1, and then calls the listener. Every animation frame calls invalidate, so onDraw
 * repaints from the current progress.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.DimensionUtils

class ProgressLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val backgroundProgressPaint = Paint().apply {
        color = 0xFFBEBEBE.toInt()
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val backgroundCorner = DimensionUtils.dpToPx(context, 20f)

    private val backgroundRectF = RectF()

    private val backgroundProgressRectF = RectF()
    private val progressPaint = Paint().apply {
        color = 0xFFFFDA19.toInt()
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val textPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
        textSize = DimensionUtils.spToPx(context, 12f)
        typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
    }

    private val progressMargin = DimensionUtils.dpToPx(context, 3f)

    private val progressRectF = RectF()

    /**
     * Pixel x of the fill's right edge, recomputed on each draw from progress.
     */
    private var currentProgress = 0f

    /**
     * Fraction shown, 0 to 1. The label prints it times 100.
     */
    private var progress = 0f

    private val animatorProgress = ValueAnimator.ofFloat(0f, 1f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundRectF.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(backgroundRectF, backgroundCorner, backgroundCorner, backgroundPaint)

        // For example, with width 300 and progressMargin 9 px, progress 0.5 gives 150. Progress 0
        // gives 9, an empty fill, and progress 1 gives 291, which matches the track's right edge.
        currentProgress = (width * progress).coerceIn(progressMargin, width - progressMargin)

        progressRectF.set(
            progressMargin,
            progressMargin,
            currentProgress,
            height - progressMargin
        )

        backgroundProgressRectF.set(
            progressMargin,
            progressMargin,
            width - progressMargin,
            height - progressMargin
        )

        canvas.drawRoundRect(
            backgroundProgressRectF,
            backgroundCorner,
            backgroundCorner,
            backgroundProgressPaint
        )

        canvas.drawRoundRect(progressRectF, backgroundCorner, backgroundCorner, progressPaint)

        val text = "${(progress * 100).toInt()}%"
        val x = (width / 2).toFloat() - textPaint.measureText(text) / 2
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down.
        // This centres the glyph box vertically.
        val y = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, x, y, textPaint)
    }

    fun setProgress(progress: Float) {
        animatorProgress.apply {
            duration = 5000
            // The animator is shared, so an earlier call's listener is dropped first.
            removeAllUpdateListeners()
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                // The target is scaled by the animation fraction. For example, setProgress(0.6)
                // shows 0.3 halfway through the 5 s.
                this@ProgressLoadingView.progress = progress * animatedValue
                this@ProgressLoadingView.invalidate()
            }
            // start restarts from 0 even if an earlier call is still running.
            start()
        }
    }

    fun setProgressToComplete(onCompleteListener: () -> Unit) {
        // Cancelling stops the shared animator, so it no longer writes progress alongside the new
        // animation.
        animatorProgress.cancel()
        currentProgress = currentProgress.coerceIn(0f, 1f)
        // Always starts from 0.8, whatever progress was showing.
        val animator = ValueAnimator.ofFloat(0.8f, 1f).apply {
            duration = 1000
        }
        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            this.progress = animatedValue
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The caller's listener runs once the bar has reached 1.
                onCompleteListener()
            }
        })
        animator.start()
    }
}
