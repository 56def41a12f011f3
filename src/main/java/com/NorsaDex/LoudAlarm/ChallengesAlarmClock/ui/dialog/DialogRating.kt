/*
 * Shows five stars with the fourth preselected; tapping a star selects it and every star before
 * it, and the 1-based count is kept in star. The rate button passes that count to the parent
 * callback, opens the store listing for a fixed app id, then dismisses the dialog. The binding is
 * assigned in onCreateView and stars is built lazily from it, so stars must not be read before the
 * view exists.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.DialogRatingBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.enable

/**
 * The parent supplies the rating callback, which receives the chosen star count from 1 to 5. The
 * default gives the no-argument constructor the fragment manager uses to restore the dialog, which
 * then has no callback.
 */
class DialogRating(private val onClickRatingListener: (Int) -> Unit = {}) : DialogFragment() {

    private lateinit var binding: DialogRatingBinding
    // List order maps index i to the star showing i + 1, which the index arithmetic below relies
    // on.
    private val stars by lazy {
        listOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5
        )
    }

    private val mHandler = Handler(Looper.getMainLooper())
    // Holds the chosen count as 1-based, unlike the 0-based indices passed to setStarSelected; the
    // default of 4 opens with four stars lit.
    private var star = 4

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Converts the count to an index: with star = 4 this passes 3, lighting indices 0 through
        // 3.
        setStarSelected(star - 1)
        // Tapping the star at index 2 lights indices 0–2 and stores a count of 3.
        stars.forEachIndexed{ index, view ->view.setOnClickListener {
                setStarSelected(index)
                star = index+1
            }}

        binding.btnRate.setOnClickListener {
            // The callback runs before the store is opened and before dismiss, so it still sees
            // the dialog attached.
            onClickRatingListener.invoke(star)
            openGooglePlay(requireContext(), "com.NorsaDex.LoudAlarm.ChallengesAlarmClock")
            dismiss()
        }
    }

    private fun openGooglePlay(context: Context, applicationId: String) {
        try {
            // Any Throwable from building or starting this market intent, such as no app handling
            // the scheme, drops into the web URL branch below.
            val uri = Uri.parse("market://details?id=$applicationId")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
            // The new-task flag lets the activity start from whatever context is passed, not only
            // an activity context.
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(myAppLinkToMarket)
        } catch (e: Throwable) {
            // Fall back to the web store page when no market app handles the link
            val uri2 =
                Uri.parse("https://play.google.com/store/apps/details?id=$applicationId")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri2)
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(myAppLinkToMarket)
        }
    }

    // Selects and animates stars one after another until index 3, then enables all stars
    private fun setStarRating() {
        mHandler.postDelayed({
            val view = stars[star]
            view.isSelected = true
            animScale(view)
            if (star == 3) {
                stars.forEach { it.enable() }
            } else {
                star++
                setStarRating()
            }
        }, 200)
    }

    // Both axes grow from 80% to full size over 200 ms, started together so the star scales
    // evenly.
    private fun animScale(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f).apply {
            duration = 200
        }
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f).apply {
            duration = 200
        }
        scaleX.start()
        scaleY.start()
    }

    // Lights every star whose index is at most num: -1 clears all, 4 or more lights all five.
    private fun setStarSelected(num: Int) {
        stars.forEachIndexed { index, view ->
            view.isSelected = index <= num
        }
    }
}
