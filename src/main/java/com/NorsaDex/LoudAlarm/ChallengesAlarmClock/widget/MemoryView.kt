/*
 * Runs a memory challenge over nine cells. start picks six distinct target indices and blinks them
 * every 500 ms while a CountDownTimer counts down. When the timer ends it stops the blinking,
 * clears the highlight and enables the cells for picking. Each tap toggles a cell in
 * selectedCells. Once six are picked, the cells are disabled and the picks are compared with the
 * targets as sorted lists. A match calls the Callback. A mismatch vibrates the device and shakes
 * the grid, and the end of the shake calls restart for a fresh round.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.MemoryLayoutBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.invisible
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.visible

class MemoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding =
        MemoryLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val cells = listOf(
        binding.view1,
        binding.view2,
        binding.view3,
        binding.view4,
        binding.view5,
        binding.view6,
        binding.view7,
        binding.view8,
        binding.view9
    )
    /**
     * Number of target cells, and the pick count that triggers a check. It cannot exceed 9,
     * because targets are taken from indices 0..8.
     */
    private val valueSize = 6
    /**
     * Countdown length in seconds. It is read only by start, so setTimer affects the next round.
     */
    private var countDownTime = 5
    /**
     * Target indices into cells. handleSelectCell replaces the list with a sorted copy.
     */
    private var numbers = emptyList<Int>()
    private var callback: Callback? = null
    /**
     * Runs the blink loop on the main thread. The timer's onFinish removes every message it holds
     * to stop the loop.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Indices the user has picked, in tap order. A second tap on the same cell removes its index
     * again.
     */
    private val selectedCells = mutableListOf<Int>()
    private var vibrator: Vibrator? = null

    fun setTimer(time: Int) {
        this.countDownTime = time
    }

    interface Callback {
        fun onCompleted()
    }

    init {
        // Cells stay disabled until a countdown ends, so taps before or during memorising are
        // ignored. Listeners are attached only once, here.
        setEnableCell(false)
        initEvents()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }


    @SuppressLint("MissingPermission")
    private fun vibrate() {
        // runCatching swallows any exception from the vibrator service, so a failed vibration
        // never stops the shake and restart that follow.
        runCatching {
            // API 31+ goes through VibratorManager, API 26–30 uses VibrationEffect on Vibrator,
            // and older versions use the millisecond overload. Each path gives one 300 ms pulse.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator.vibrate(
                    VibrationEffect.createOneShot(
                        300,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        300,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(300)
            }
        }
    }

    private fun setEnableCell(value: Boolean) {
        cells.forEach { it.isEnabled = value }
    }

    fun start() {
        numbers = generateRandomNumbers()
        binding.tvCountDown.text = countDownTime.toString()
        binding.tvMessage.text = context.getString(R.string.remember)
        startAnimation(true)
        // For example, countDownTime 5 gives a 5000 ms timer that ticks about once per second.
        object : CountDownTimer(countDownTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDown.visible()
                // Integer division floors the remaining time, so 1 is added. For example, 4600 ms
                // left shows 5 rather than 4.
                binding.tvCountDown.text = (millisUntilFinished / 1000 + 1).toInt().toString()
            }

            override fun onFinish() {
                binding.tvCountDown.invisible()
                binding.tvMessage.text = context.getString(R.string.detect_6_colored_cells)
                // Clearing the handler ends the startAnimation loop. setSelectCell(false) then
                // clears whichever cells the last blink left lit.
                mHandler.removeCallbacksAndMessages(null)
                setSelectCell(false)
                setEnableCell(true)
            }

        }.start()
    }

    // Blinks the target cells every 500 ms until the countdown clears the handler
    private fun startAnimation(value: Boolean) {
        // value flips on each call, so the targets light on one 500 ms step and all cells clear on
        // the next.
        mHandler.postDelayed({
            setSelectCell(value)
            startAnimation(!value)
        }, 500)
    }

    fun restart() {
        // Drops the old targets and picks, disables and clears every cell, then start draws new
        // targets and starts a new countdown.
        numbers = emptyList()
        selectedCells.clear()
        setEnableCell(false)
        setSelectCell(false)
        start()
    }

    private fun setSelectCell(value: Boolean) {
        // true lights only the target cells and leaves the others as they are; false clears every
        // cell. The colour follows isSelected as just set.
        if (value) {
            numbers.forEach { index ->
                cells[index].isSelected = true
                cells[index].setBackgroundColor(
                    if (cells[index].isSelected) 0xFFD7A6FF.toInt()
                    else 0xFF554466.toInt()
                )
            }
        } else {
            cells.forEach {
                it.isSelected = false
                it.setBackgroundColor(
                    if (it.isSelected) 0xFFD7A6FF.toInt()
                    else 0xFF554466.toInt()
                )

            }
        }
    }

    private fun generateRandomNumbers(): List<Int> {
        // Shuffling 0..8 and taking the first six gives six distinct indices. For example,
        // [4,0,7,2,8,1,3,6,5] yields [4,0,7,2,8,1].
        val numbers = (0..8).toMutableList()
        numbers.shuffle()
        return numbers.take(valueSize)
    }

    private fun initEvents() {
        cells.forEachIndexed { index, uiView ->
            uiView.setOnClickListener {
                uiView.isSelected = !uiView.isSelected
                if (uiView.isSelected) {
                    selectedCells.add(index)
                } else {
                    selectedCells.remove(index)
                }
                handleSelectCell()
                uiView.setBackgroundColor(
                    if (uiView.isSelected) 0xFFD7A6FF.toInt()
                    else 0xFF554466.toInt()
                )
            }
        }
    }

    private fun handleSelectCell() {
        // The check runs only at exactly six picks. Disabling the cells then prevents a seventh
        // pick.
        if (selectedCells.size == valueSize) {
            setEnableCell(false)
            numbers = numbers.sorted()
            // Sorting makes tap order irrelevant. For example, picks [2,0,8,1,7,4] match targets
            // [0,1,2,4,7,8].
            val selectedCells = selectedCells.sorted()
            println("numbers: $numbers selectedCells: $selectedCells")
            if (numbers == selectedCells) {
                callback?.onCompleted()
            } else {
                vibrate()
                // The shake's end triggers restart. A wrong answer leaves the cells disabled until
                // then.
                vibrateView(binding.llCells)
            }
        }
    }

    private fun vibrateView(view: View) {
        val translateX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -20f, 20f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, translateX)

        animator.apply {
            // Each run lasts 100 ms, and repeatCount 6 adds six reversed runs to the first. That
            // makes seven runs, about 700 ms of back-and-forth between -20 and 20 px.
            duration = 100
            repeatCount = 6
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                restart()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

}
