// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (not served): the front (second) child slides sideways to show the back (first) child.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * The children stack as in a FrameLayout. Opened, the front moves by the back's width toward the
 * side away from the back: a back at the end (layout_gravity="end") opens by sliding the front to
 * the start.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isOpened = false
    private var isDragging = false
    private var downX = 0f
    private var downY = 0f
    private var downTranslationX = 0f

    // Told of every open and close; ViewBinderHelper keeps the state by it.
    internal var onStateChanged: ((Boolean) -> Unit)? = null

    private val backView: View? get() = getChildAt(0)
    private val frontView: View? get() = getChildAt(1)

    fun open(animate: Boolean) {
        isOpened = true
        moveFront(openTranslationX(), animate)
        onStateChanged?.invoke(true)
    }

    fun close(animate: Boolean) {
        isOpened = false
        moveFront(0f, animate)
        onStateChanged?.invoke(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // open() before the first layout knows no width yet; the front takes its place here.
        if (changed && !isDragging) moveFront(if (isOpened) openTranslationX() else 0f, false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startTouch(ev)
            MotionEvent.ACTION_MOVE -> checkDragStart(ev)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
        }
        return isDragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val front = frontView ?: return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startTouch(ev)
            MotionEvent.ACTION_MOVE -> {
                checkDragStart(ev)
                if (isDragging) {
                    val openX = openTranslationX()
                    front.translationX = (downTranslationX + ev.x - downX)
                        .coerceIn(minOf(openX, 0f), maxOf(openX, 0f))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    // Released past half the way, it opens; otherwise it closes.
                    if (abs(front.translationX) > abs(openTranslationX()) / 2) open(true) else close(true)
                }
            }
        }
        return true
    }

    private fun startTouch(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        isDragging = false
        frontView?.let {
            it.animate().cancel()
            downTranslationX = it.translationX
        }
    }

    private fun checkDragStart(ev: MotionEvent) {
        if (isDragging) return
        val dx = abs(ev.x - downX)
        if (dx > touchSlop && dx > abs(ev.y - downY)) {
            isDragging = true
            // A list around the row no longer takes the gesture as a scroll.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }

    private fun openTranslationX(): Float {
        val back = backView ?: return 0f
        val backWidth = back.width.toFloat()
        return if (back.left + back.width / 2 >= width / 2) -backWidth else backWidth
    }

    private fun moveFront(translationX: Float, animate: Boolean) {
        val front = frontView ?: return
        front.animate().cancel()
        if (animate) {
            front.animate().translationX(translationX).setDuration(200).start()
        } else {
            front.translationX = translationX
        }
    }
}
